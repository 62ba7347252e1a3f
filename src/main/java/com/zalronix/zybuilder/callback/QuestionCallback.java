package com.zalronix.zybuilder.callback;

import com.zalronix.zybuilder.httpbean.QuestionsBean;

/**
 * Generic question callback; the meaning of type and extra is fixed by each caller.
 */
public interface QuestionCallback {
    /**
     * 题目相关回调
     *
     * @param questionBean 题目对象
     * @param type         类型
     * @param extra        额外数据
     */
    void onQuestionAction(QuestionsBean questionBean, int type, String extra);

}
