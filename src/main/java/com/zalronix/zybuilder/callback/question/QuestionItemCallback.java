package com.zalronix.zybuilder.callback.question;

import com.zalronix.zybuilder.httpbean.QuestionsBean;

/**
 * 题目条目的回调。
 */
public interface QuestionItemCallback {

    /**
     * 题目条目回调
     *
     * @param questionBean 题目对象
     * @param flag         标志
     */
    void onQuestionItem(QuestionsBean questionBean, int flag);
}
