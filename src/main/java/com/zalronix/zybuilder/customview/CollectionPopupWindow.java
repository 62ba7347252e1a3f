/*
 * Drop-down popup offering four category rows, where the row that matches the current category
 * starts disabled and greyed. A tap on an enabled row reports its index, two fixed codes and its
 * trimmed text to the registered listener, marks that row as the selected one and dismisses the
 * popup. The popup shares a shadow view with its host: showAsDropDown makes it visible and the
 * dismiss listener hides it again, so the overlay stays in step with the popup.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class CollectionPopupWindow extends android.widget.PopupWindow implements View.OnClickListener{

    private Activity activity;
    private OnTitleSelectedListener listener;
    private TextView titleOneView;
    private TextView titleTwoView;
    private TextView titleThreeView;
    private TextView dryView;
    //在这里得到要展示蒙层的布局
    private final String category;
    /**
     * Overlay view owned by the host layout, shown while the popup is up and hidden on dismiss.
     */
    private final View shadowView;


    /**
     * Receives index 0 to 3 for the tapped row, plus two per-row codes and the row's label.
     */
    public interface OnTitleSelectedListener{
        void onTitleSelected(int index,int parm, String title, int selectTag);
    }

    public CollectionPopupWindow(Activity activity, String category, View shadowView){
        // Full screen width, with the height sized to the inflated content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity=activity;
        this.category=category;
        this.shadowView=shadowView;
        initView();
    }

    private void initView(){
        View inflate = LayoutInflater.from(activity).inflate(R.layout.window_collection, null);
        this.setContentView(inflate);

        titleOneView = (TextView) inflate.findViewById(R.id.questions_titleOne);
        titleOneView.setOnClickListener(this);
        titleTwoView = (TextView) inflate.findViewById(R.id.questions_titleTwo);
        titleTwoView.setOnClickListener(this);
        titleThreeView = (TextView) inflate.findViewById(R.id.questions_titleThree);
        titleThreeView.setOnClickListener(this);
        dryView = (TextView) inflate.findViewById(R.id.collection_dialog_dry);
        dryView.setOnClickListener(this);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Focusable lets the popup take touch and key events, and with outside touch enabled a tap
        // beyond it dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Only the first three category names map to a row; any other value greys out and disables
        // the fourth row. A null category throws here, since equals is called on it.
        if(category.equals("历年真题")){
            titleOneView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleOneView.setEnabled(false);
        }else if (category.equals("考点练习")){
            titleTwoView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleTwoView.setEnabled(false);
        }else if (category.equals("模考大赛")){
            titleThreeView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleThreeView.setEnabled(false);
        }else{
            dryView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            dryView.setEnabled(false);
        }

        //添加 popwindow 消失监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, whether by a row tap or an outside touch, so the
                // overlay is hidden after every dismissal.
                shadowView.setVisibility(View.GONE);
            }
        });
    }

    private void setWindowAlpha(float alpha){
        WindowManager.LayoutParams layoutParams=activity.getWindow().getAttributes();
        layoutParams.alpha=alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Without a listener, taps still dismiss the popup but neither notify anyone nor change which
     * row is marked.
     */
    public void setOnSelectListener(OnTitleSelectedListener listener){
        this.listener=listener;
    }

    /**
     * Codes per tap: the first row sends (0, 2, text, 3), the second (1, 1, text, 1), the third
     * (2, 4, text, 2) and the fourth (3, 3, text, 4). The tapped row is then disabled and drawn in
     * the activity background colour, while the other three are re-enabled in the title colour.
     * Because the views are reused, that marking carries over to the next time the popup is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.questions_titleOne:
                if(listener!=null){
                    listener.onTitleSelected(0,2,titleOneView.getText().toString().trim(),3);
                    titleOneView.setEnabled(false);
                    titleTwoView.setEnabled(true);
                    titleThreeView.setEnabled(true);
                    dryView.setEnabled(true);
                    titleOneView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThreeView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryView.setTextColor(activity.getResources().getColor(R.color.title_color));

                }
                // Dismissed even when no listener is set, so every enabled row closes the popup.
                dismiss();
                break;
            case R.id.questions_titleTwo:
                if(listener!=null){
                    listener.onTitleSelected(1,1,titleTwoView.getText().toString().trim(),1);
                    titleTwoView.setEnabled(false);
                    titleOneView.setEnabled(true);
                    titleThreeView.setEnabled(true);
                    dryView.setEnabled(true);
                    titleTwoView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThreeView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryView.setTextColor(activity.getResources().getColor(R.color.title_color));

                }
                dismiss();
                break;
            case R.id.questions_titleThree:
                if(listener!=null){
                    listener.onTitleSelected(2,4,titleThreeView.getText().toString().trim(),2);
                    titleThreeView.setEnabled(false);
                    titleTwoView.setEnabled(true);
                    titleOneView.setEnabled(true);
                    dryView.setEnabled(true);
                    titleThreeView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryView.setTextColor(activity.getResources().getColor(R.color.title_color));

                }
                dismiss();
                break;
            case R.id.collection_dialog_dry:
                if(listener!=null){
                    listener.onTitleSelected(3,3,dryView.getText().toString().trim(),4);
                    dryView.setEnabled(false);
                    titleTwoView.setEnabled(true);
                    titleOneView.setEnabled(true);
                    titleThreeView.setEnabled(true);
                    dryView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThreeView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    //重写showAsDropDown
    @Override
    public void showAsDropDown(View anchor) {
        // The overlay is shown only if the popup actually opened.
        super.showAsDropDown(anchor);
        if(isShowing()){
            shadowView.setVisibility(View.VISIBLE);
        }

    }
}
