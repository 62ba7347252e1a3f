/*
 * Shows a SignDialog with the gold count over an activity and dims that activity's window to half
 * opacity while the dialog is open. The dialog cannot be cancelled by back or an outside touch, so
 * its own close callback is the only way out. That callback first runs dismiss, which closes the
 * dialog and restores the window, and then runs the caller's listener.
 */
package com.zalronix.zybuilder.sign;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 签到弹窗：在页面上弹出本次签到得到的金币（SignDialog），弹窗期间页面变暗，关闭后恢复并回调。
 */
public class SignDialogTask {
    private Activity activity;
    private SignDialog dialog;

    public SignDialogTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when the activity is null or finishing, so no dialog is attached to a window
     * that is going away.
     */
    public void show(String goldNum, final SignDialog.OnCloseListener closeListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setWindowAlpha(0.5f);
        dialog = new SignDialog(activity, goldNum);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setOnCloseListener(new SignDialog.OnCloseListener() {
            @Override
            public void onClose() {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
