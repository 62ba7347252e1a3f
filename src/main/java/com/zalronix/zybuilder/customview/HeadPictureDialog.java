/*
 * Abstract bottom dialog with two labelled actions whose behaviour a subclass supplies. The
 * constructor keeps both labels; onCreate puts them on the upload and cancel views and registers
 * this dialog as their click listener; onClick runs the matching hook and then cancels.
 * setBottomWindow docks the window across the full width at the bottom once the content is set.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public abstract class HeadPictureDialog extends Dialog implements View.OnClickListener{
    private FrameLayout topLayout;
    private TextView hintView;
    private FrameLayout bottomLayout;
    private Button uploadButton;
    private TextView titleView;
    private Activity activity;
    private String secondaryText;
    private String primaryText;

    public HeadPictureDialog(String primaryText, String secondaryText, Activity activity) {
        super(activity, R.style.BottomDialogTheme);
        this.activity = activity;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Sets y to the screen height and makes the width fill the screen, then applies the change
     * through onWindowAttributesChanged.
     */
    private void setBottomWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = height;// 显示在屏幕底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置dialog宽度为屏幕的
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    @Override
    public void onClick(View view) {
        // Each hook runs before cancel(), so the subclass sees the dialog still open; clicks from
        // any other id are ignored.
        switch (view.getId()) {
            case R.id.btn_cancel:
                onCancelClick();
                cancel();
                break;
            case R.id.flt_amble_upload:
                onUploadClick();
                cancel();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_get_head_picture);
        // The primary text labels the upload button and the secondary one the cancel button.
        TextView uploadView = findViewById(R.id.flt_amble_upload);
        TextView cancelView = findViewById(R.id.btn_cancel);
        uploadView.setText(primaryText);
        cancelView.setText(secondaryText);
        uploadView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setBottomWindow();
        setCanceledOnTouchOutside(true);

    }

    /**
     * onClick calls this for the cancel view, and onUploadClick for the upload view.
     */
    public abstract void onCancelClick();
    public abstract void onUploadClick();
    public abstract void onOptionThree();
}
