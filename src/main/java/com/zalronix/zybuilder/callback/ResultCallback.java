/*
 * Callback that reports a target, the given answer and an int marking whether this was the last
 * question.
 */
package com.zalronix.zybuilder.callback;

public interface ResultCallback {
    void notifyResult(String target, String yourAnswer, int if_last_question);
}
