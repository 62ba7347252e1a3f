/*
 * Declares the interfaces for the home page. requestHomePage takes no arguments, yet loadHomePage
 * needs an Android Context, so the presenter must hold one. The ZYHomePage result reaches the view
 * as a list of ZYHomePage.DataBean through showHomePage.
 */
package com.zalronix.zybuilder.contract;

import android.content.Context;

import com.zalronix.zybuilder.httpbean.ZYHomePage;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * 首页（ZYHomePage）契约，统一 Model / Presenter / View 接口定义。
 */
public class HomePageContract {

    /**
     * View：首页页面的 UI 接口，负责加载状态与数据展示。
     */
    public interface HomePageView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        /**
         * 展示首页数据列表。
         *
         * @param data 首页数据
         */
        void showHomePage(List<ZYHomePage.DataBean> data);
    }

    /**
     * Presenter：首页页面的业务接口，暴露加载入口。
     */
    public interface HomePagePresenter {
        void requestHomePage();
    }

    /**
     * Model：首页页面的数据接口。
     */
    public interface HomePageModel {
        /**
         * Apart from the callback, the Context is the only input.
         */
        void loadHomePage(Context context, BaseCallback<ZYHomePage> callback);
    }
}
