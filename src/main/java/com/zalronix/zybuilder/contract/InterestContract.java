/*
 * Declares the interfaces for saving the user's interest category. requestInterest passes
 * likeClass to saveInterest, and the ZYintersetBean result goes to showInterest.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYintersetBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 兴趣分类（ZYintersetBean）契约，统一 Model / Presenter / View 接口定义。
 */
public class InterestContract {

    /**
     * View：兴趣分类页面的 UI 接口，负责加载状态与列表展示。
     */
    public interface InterestView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        void showInterest(ZYintersetBean data);
    }

    /**
     * Presenter：兴趣分类页面的业务接口，暴露加载入口。
     */
    public interface InterestPresenter {
        /**
         * likeClass is forwarded unchanged to saveInterest.
         */
        void requestInterest(String likeClass);
    }

    /**
     * Model：兴趣分类页面的数据接口。
     */
    public interface InterestModel {
        /**
         * The callback type matches showInterest's parameter, so the presenter can hand the result
         * straight to the view.
         */
        void saveInterest(String likeClass, BaseCallback<ZYintersetBean> callback);
    }
}
