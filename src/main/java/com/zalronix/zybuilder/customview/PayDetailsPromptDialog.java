/*
 * Abstract confirmation dialog with a fixed title, a message from the caller and two buttons whose
 * labels the caller also sets. The constructor stores the texts and onCreate applies them;
 * subclasses implement onConfirm, which runs only for the determine button.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public abstract class PayDetailsPromptDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private final String message;
    private final String cancelText;
    private final String determineText;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView determineButton;

    public PayDetailsPromptDialog(Activity activity, String message, String cancelText, String determineText) {
        super(activity, R.style.FeedBackDialogTheme);
        this.activity = activity;

        this.message = message;
        this.cancelText = cancelText;
        this.determineText = determineText;
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the dialog. Determine calls onConfirm first and then closes, so the
        // subclass runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.dialog_prompt_cancel:
                cancel();
                break;
            case R.id.dialog_prompt_determine:
                onConfirm();
                cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_details_pay);
        // Replaces the theme's window background with a fully transparent one, so only the
        // layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        titleView = (TextView) findViewById(R.id.dialog_prompt_title);
        messageView = (TextView) findViewById(R.id.dialog_prompt_message);
        cancelButton = (TextView) findViewById(R.id.dialog_prompt_cancel);
        determineButton = (TextView) findViewById(R.id.dialog_prompt_determine);

        titleView.setText("确认要离开?");
        messageView.setText(message);
        cancelButton.setText(cancelText);
        determineButton.setText(determineText);

        cancelButton.setOnClickListener(this);
        determineButton.setOnClickListener(this);

        // Touching outside closes the dialog without calling onConfirm.
        setCanceledOnTouchOutside(true);
    }

    public abstract void onConfirm();
}
