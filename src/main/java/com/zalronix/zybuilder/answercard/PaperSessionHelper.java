/*
 * Static shortcut that clears the paper held by the shared AnswerCardManager.
 */
package com.zalronix.zybuilder.answercard;

public class PaperSessionHelper {

    public static void clearPaper() {
        AnswerCardManager.getInstance().clear();
    }

}
