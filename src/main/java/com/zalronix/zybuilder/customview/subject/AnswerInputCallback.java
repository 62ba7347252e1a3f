/*
 * Receives the text confirmed in the answer dialog, shows it in the owner's answer field and
 * passes it to the owner's answer listener under the position captured by the click listener.
 */
package com.zalronix.zybuilder.customview.subject;

import android.text.TextUtils;

class AnswerInputCallback implements EditAnswerDialog.AnswerListener {
    final AnswerClickListener clickListener;

    AnswerInputCallback(AnswerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String answer) {
        clickListener.owner.answerEdit.setText(answer);
        // The test holds for any non-null answer, including an empty one, so the cursor moves to
        // the end of the text and the listener is called for every such answer.
        if (!TextUtils.isEmpty(answer) || answer.equals(""))
            clickListener.owner.answerEdit.setSelection(answer.length());
        if ((!TextUtils.isEmpty(answer) || answer.equals("")) && clickListener.owner.choiceListener != null) {
            clickListener.owner.choiceListener.onAnswerSubmitted(clickListener.position,answer,"");
        }
    }
}
