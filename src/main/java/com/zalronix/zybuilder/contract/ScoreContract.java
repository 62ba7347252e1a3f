package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 分数页面相关契约接口。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class ScoreContract {

    /**
     * 视图层：负责展示分数变动状态。
     */
    public interface ScoreView extends BaseView {
    }

    /**
     * Presenter 层：负责加载试卷列表。
     */
    public interface ScorePresenter {
        /**
         * The lesson id is a String and the page index an int.
         */
        void loadExamPaperList(String lessonId, int pageIndex);
    }
}
