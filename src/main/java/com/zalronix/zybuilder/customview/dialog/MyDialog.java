/*
 * Builds a two-button confirm dialog on top of BaseNiceDialog. newInstance stores the texts in the
 * fragment arguments, and the two callbacks are kept only in fields. When the base class inflates
 * the layout, convertView fills the four text views from those arguments and wires both buttons.
 */
package com.zalronix.zybuilder.customview.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;

/**
 * Confirm dialog with a title, a message and two buttons. An empty title or button text hides that
 * view. The right button is the confirm button; each button calls its callback, then closes the
 * dialog.
 */
public class MyDialog extends BaseNiceDialog {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LEFT = "left";
    private static final String KEY_RIGHT = "right";

    private ConfirmCallback leftCallback;
    private ConfirmCallback confirmCallback;

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * The texts go into the arguments bundle rather than fields, so the fragment still has them
     * when it is recreated and convertView runs again.
     */
    public static MyDialog newInstance(String title, CharSequence message, String leftText, String rightText) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putCharSequence(KEY_MESSAGE, message);
        bundle.putString(KEY_LEFT, leftText);
        bundle.putString(KEY_RIGHT, rightText);
        MyDialog dialog = new MyDialog();
        dialog.setArguments(bundle);
        // The margin is in dp on each side, and the width stays 0, so BaseNiceDialog sizes the
        // window to the screen width minus 80dp (1080px at density 3 gives 1080 - 240 = 840px).
        dialog.setMargin(40);
        return dialog;
    }

    public MyDialog setLeftListener(ConfirmCallback callback) {
        this.leftCallback = callback;
        return this;
    }

    public MyDialog setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_my_confirm;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
        Bundle bundle = getArguments();
        // Without arguments no view is filled or wired, so the layout shows its own defaults and
        // neither button is given a click listener here.
        if (bundle == null) {
            return;
        }
        showText(holder.<TextView>getView(R.id.my_dialog_title), bundle.getString(KEY_TITLE));
        showText(holder.<TextView>getView(R.id.my_dialog_message), bundle.getCharSequence(KEY_MESSAGE));
        showText(holder.<TextView>getView(R.id.my_dialog_left), bundle.getString(KEY_LEFT));
        showText(holder.<TextView>getView(R.id.my_dialog_right), bundle.getString(KEY_RIGHT));
        // A null callback is skipped, so the left button then only closes the dialog.
        holder.setOnClickListener(R.id.my_dialog_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftCallback != null) {
                    leftCallback.onConfirm();
                }
                dialog.dismissDialog();
            }
        });
        holder.setOnClickListener(R.id.my_dialog_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dialog.dismissDialog();
            }
        });
    }

    /**
     * null counts as empty for TextUtils.isEmpty, so a missing bundle entry also hides the view,
     * the message included.
     */
    private void showText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
