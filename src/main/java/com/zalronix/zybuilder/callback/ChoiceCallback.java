/*
 * Callback for a choice-style screen to save an answer against a target, select a position and
 * push a score update.
 */
package com.zalronix.zybuilder.callback;

public interface ChoiceCallback {

    void saveAnswer(String answer, String target);

    void selectPosition(int position);

    void updateScore(String scoreAnalysis, int type);

}
