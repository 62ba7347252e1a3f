package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zalronix.zybuilder.R;

/**
 * Loading dialog: a spinner with a message. The message view is hidden while the message is
 * empty.
 */
public class CustomProgressDialog extends AppCompatDialog {
    private TextView messageView;

    /**
     * Back cancels only when cancelable is true, and a touch outside never cancels. cancelListener
     * runs on cancel, not on a plain dismiss.
     */
    public CustomProgressDialog(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.NiceDialog);
        setContentView(R.layout.dialog_custom_progress);
        // Colour 0 is fully transparent, so only the layout's rounded box shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        messageView = (TextView) findViewById(R.id.custom_progress_message);
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
    }

    public void setMessage(String message) {
        // messageView is null only when the layout has no custom_progress_message view. The
        // message is then ignored, not an error.
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        // A null or empty message hides the view, so no blank line takes space under the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public boolean isProgressShowing() {
        return isShowing();
    }
}
