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
     * Presenter 层：负责加载推荐产品。
     */
    public interface FlagPresenter {
        /**
         * 加载推荐产品。
         *
         * @param weiZhi      位置
         * @param pageIndex   页码
         * @param needLoading 为 false 时显示加载状态
         */
        void loadRecommendedProducts(String weiZhi, int pageIndex, boolean needLoading);
    }
}
