package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 设置页面相关契约接口。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class SettingContract {

    /**
     * 视图层：负责展示设置状态与弹出操作提示。
     */
    public interface SettingView extends BaseView {
    }

    /**
     * Presenter 层：负责设置的读写。
     */
    public interface SettingPresenter {
        /**
         * key is an int here but a String in saveSetting and updateSetting, so the two key kinds
         * cannot be mixed.
         */
        void toggleSetting(int key, boolean shouldEnable);

        void saveSetting(String key, int value);

        void updateSetting(String key, int position);
    }
}
