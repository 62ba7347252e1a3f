/*
 * Asks the user to log in through a popup centred over an activity, dimming the activity while it
 * shows. showAtLocation lowers the host window's alpha to 0.4, and the dismiss listener set in
 * initView restores it to 1, so every way of closing the popup undims the screen. The login button
 * dismisses first and then starts ZYLoginActivity.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYLoginActivity;

public class LoginPromptPopup extends PopupWindow {
    private Activity activity;

    /**
     * Sizes the popup to its content in both directions.
     */
    public LoginPromptPopup(Activity activity) {
        this(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public LoginPromptPopup(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.popuwindow_mainlogin, null);
        setContentView(rootView);
        TextView cancelTV = (TextView) rootView.findViewById(R.id.cancel_login);
        TextView goLoginTV = (TextView) rootView.findViewById(R.id.go_login);

        setAnimationStyle(R.style.AnimBottom);
        setFocusable(true);
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goLoginTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, ZYLoginActivity.class);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Writes alpha into the activity window's attributes and applies them again, which fades the
     * whole activity behind the popup.
     */
    private void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = f;
        activity.getWindow().setAttributes(attributes);
    }

    public void showAtCenter(){
        View contentView = activity.getWindow().getDecorView();
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only if the super call actually showed the popup, so a failed show leaves the
        // activity at full opacity.
        if (isShowing()) {
            setBackgroundAlpha(0.4f);
        }
    }
}
