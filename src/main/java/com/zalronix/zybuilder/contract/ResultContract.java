package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 结果相关契约接口。
 */
public class ResultContract {

    /**
     * View：展示结果。
     */
    public interface ResultView extends BaseView {
    }

    /**
     * 结果回调。
     */
    public interface ResultListener {
        /**
         * subjectId is the subject whose before-mode data is loaded.
         */
        void loadBeforeMode(int subjectId);
    }
}
