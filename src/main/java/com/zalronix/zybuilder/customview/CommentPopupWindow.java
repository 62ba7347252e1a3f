/*
 * Rating popup with two choice rows and a cancel row, shown centred over the activity while the
 * activity window is dimmed to 40 percent opacity. showAtLocation applies the dim and the dismiss
 * listener restores full opacity, so each opening through showAtLocation or showAtCenter is paired
 * with the reset on close.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity; // 上下文
    public OnCommentSelectedListener listener;

    private TextView haopingView;
    private TextView tucaoView;
    private TextView cancelView;

    public interface OnCommentSelectedListener {
        void onCommentSelected(int index);
    }

    /**
     * Defaults to filling the whole window in both directions.
     */
    public CommentPopupWindow(Activity activity) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public CommentPopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comment, null);
        setContentView(view);
        haopingView = (TextView) view.findViewById(R.id.str_haoping);
        haopingView.setOnClickListener(this);

        tucaoView = (TextView) view.findViewById(R.id.str_tucao);
        tucaoView.setOnClickListener(this);

        cancelView = (TextView) view.findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(this);
        setAnimationStyle(R.style.AnimBottom);
        setFocusable(true);
        // With outside touch off, the popup closes through its rows or, because it is focusable,
        // through the back key.
        setOutsideTouchable(false); // 设置点击外部时是否消失

        //当消失时重置透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setOnCommentListener(OnCommentSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 相对于window居中
     */
    public void showAtCenter() {
        // Anchors to the decor view so the popup is centred on the whole window, and goes through
        // the overridden showAtLocation so the dim is applied.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.str_haoping:
                // The codes are 1 for the first choice row and 2 for the second.
                // setOnCommentListener must be called before either row is tapped, because the
                // listener is used without a check.
                listener.onCommentSelected(1);
                dismiss();
                break;
            case R.id.str_tucao:
                listener.onCommentSelected(2);
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (isShowing()) {
            // Checked after the super call so the dim is applied only when the popup is on screen.
            setWindowAlpha(0.4f);
        }
    }
}
