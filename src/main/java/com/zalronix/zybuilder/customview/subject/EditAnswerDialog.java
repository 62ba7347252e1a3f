/*
 * Shows a bottom-anchored, full-width dialog with a text field for editing an answer, plus confirm
 * and cancel buttons. Callers set the starting text with setAnswer and a listener before show.
 * Show copies the text into the field, opens the soft keyboard and focuses the field. Confirm
 * hands the trimmed text to the listener, and both buttons dismiss the dialog.
 */
package com.zalronix.zybuilder.customview.subject;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zalronix.zybuilder.R;

public class EditAnswerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private EditText answerEdit;
    private String answer;
    private AnswerListener listener;

    public EditAnswerDialog(@NonNull Context context) {
        super(context, R.style.EditUserAnswerStyle);
        this.context = context;
        // The views and button listeners are built here, so they exist before setAnswer or show is
        // called.
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_answer, null);
        setContentView(rootView);
        answerEdit = findViewById(R.id.user_answer_edittext);
        findViewById(R.id.user_answer_confirmview).setOnClickListener(this);
        findViewById(R.id.user_answer_cancelview).setOnClickListener(this);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_answer_confirmview:
                if (listener != null) {
                    // Trimming means whitespace-only input arrives as an empty string.
                    listener.onConfirm(answerEdit.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.user_answer_cancelview:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Reloads the field from answer on every show, discarding text left from a cancelled edit;
        // a null answer shows an empty field.
        answerEdit.setText(answer);
        if (!TextUtils.isEmpty(answer)) {
            // Puts the cursor after the last character, for example at 5 for a five-character
            // answer.
            answerEdit.setSelection(answer.length());
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Clearing these flags lets the window take focus and input-method interaction, so the
            // keyboard can serve the EditText.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
        answerEdit.setFocusable(true);
        answerEdit.setFocusableInTouchMode(true);
        // Focus is requested after super.show(), once the window is visible.
        answerEdit.requestFocus();
    }

    public interface AnswerListener {
        void onConfirm(String userAnswer);
    }

}
