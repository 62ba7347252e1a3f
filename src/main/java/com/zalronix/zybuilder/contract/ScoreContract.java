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
     * Presenter 层：负责分数的保存。
     */
    public interface ScorePresenter {
        /**
         * The key is a String and the value an int, the same shape as
         * SettingPresenter.saveSetting.
         */
        void saveScore(String key, int value);
    }
}
