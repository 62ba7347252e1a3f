package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYShouYeListBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 首页列表（ZYShouYeListBean）契约，统一 Model / Presenter / View 接口定义。
 */
public class HomeListContract {

    /**
     * View：首页列表页面的 UI 接口，负责加载状态与数据展示回调。
     */
    public interface HomeListView {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showToast(String toast);

        /**
         * 展示首页列表。
         *
         * @param data {@link ZYShouYeListBean}
         */
        void showHomeList(ZYShouYeListBean data);
    }

    /**
     * Presenter：首页列表页面的业务接口，暴露加载入口。
     */
    public interface HomeListPresenter {
        /**
         * 触发首页列表数据加载。
         *
         * @param ks 考试方向 id
         */
        void requestHomeList(int ks);
    }

    /**
     * Model：首页列表页面的数据接口。
     */
    public interface HomeListModel {
        /**
         * ks is forwarded unchanged from requestHomeList.
         */
        void loadHomeList(int ks, BaseCallback<ZYShouYeListBean> callback);
    }
}
