package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 标记页面相关契约接口。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class FlagContract {

    /**
     * 视图层：负责展示标记操作反馈提示。
     */
    public interface FlagView extends BaseView {
    }

    /**
     * Presenter 层：负责标记的保存。
     */
    public interface FlagPresenter {
        /**
         * 保存标记状态。
         *
         * @param cid          课程 ID
         * @param position     标记位置
         * @param shouldEnable 标记状态
         */
        void saveFlag(String cid, int position, boolean shouldEnable);
    }
}
