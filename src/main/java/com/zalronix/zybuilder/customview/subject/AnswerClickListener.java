/*
 * Opens an answer-editing dialog when its view is tapped, prefilled with the question's last
 * answer. It holds the owning view, the question and its position so that the AnswerInputCallback
 * it creates can write the result back and report it.
 */
package com.zalronix.zybuilder.customview.subject;

import android.view.View;

import com.zalronix.zybuilder.adapter.answercard.AnswerModes.AnswerMode;
import com.zalronix.zybuilder.httpbean.QuestionsBean;

class AnswerClickListener implements View.OnClickListener {
    final QuestionsBean bean;
    final int position;

    final SubjectAnliView owner;

    AnswerClickListener(SubjectAnliView owner, QuestionsBean bean, int position) {
        this.owner = owner;

        this.bean = bean;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // In MODE_JIEXI a tap does nothing, so the answer cannot be edited in that mode.
        if (owner.answerMode != AnswerMode.MODE_JIEXI) {
            EditAnswerDialog dialog = new EditAnswerDialog(owner.activity);
            dialog.setAnswer(bean.getLastAnswer());
            dialog.setListener(new AnswerInputCallback(this));
            dialog.show();
        }
    }
}
