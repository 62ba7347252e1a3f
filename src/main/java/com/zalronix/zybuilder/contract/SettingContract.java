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
     * Presenter 层：负责直播预约、观看记录与推荐网校。
     */
    public interface SettingPresenter {
        /**
         * examId is an int here, while reserveLive and recordLiveWatch take the live class id as a
         * String.
         */
        void loadRecommendedShops(int examId, boolean needLoading);

        void reserveLive(String liveClassId, int typeId);

        void recordLiveWatch(String liveClassId, int typeId);
    }
}
