/*
 * Abstract two-button prompt. The message and both button labels come from the constructor and are
 * set in onCreate, and only the determine button reaches the subclass's onConfirm; unlike
 * PayDetailsPromptDialog, it has no title view.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public abstract class PromptDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private final String message;
    private final String cancelText;
    private final String determineText;
    private TextView messageView;
    private TextView cancelButton;
    private TextView determineButton;

    public PromptDialog(Activity activity, String message, String cancelText, String determineText) {
        super(activity, R.style.FeedBackDialogTheme);
        this.activity = activity;

        this.message = message;
        this.cancelText = cancelText;
        this.determineText = determineText;
    }

    @Override
    public void onClick(View v) {
        // Other ids are ignored; determine runs onConfirm before cancel().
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
        this.setContentView(R.layout.dialog_prompt);
        // A fully transparent window background leaves only the dialog_prompt layout's own drawing
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        messageView = (TextView) findViewById(R.id.dialog_prompt_message);
        cancelButton = (TextView) findViewById(R.id.dialog_prompt_cancel);
        determineButton = (TextView) findViewById(R.id.dialog_prompt_determine);

        messageView.setText(message);
        cancelButton.setText(cancelText);
        determineButton.setText(determineText);

        cancelButton.setOnClickListener(this);
        determineButton.setOnClickListener(this);

        // An outside touch cancels the dialog without onConfirm.
        setCanceledOnTouchOutside(true);
    }

    public abstract void onConfirm();
}
