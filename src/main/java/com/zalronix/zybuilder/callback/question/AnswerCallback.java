package com.zalronix.zybuilder.callback.question;

/**
 * 携带答案数据的回调接口。
 */
public interface AnswerCallback {

    /**
     * 答案回调方法
     *
     * @param questionId 题目ID
     * @param answer     回答内容
     * @param itemType   类型
     */
    void onAnswerSubmitted(int itemType, String questionId, String answer);
}
