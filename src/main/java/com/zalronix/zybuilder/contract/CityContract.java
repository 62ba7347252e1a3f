/*
 * Defines the view, presenter and model interfaces for loading cities. requestCities leads to
 * loadCities with a BaseCallback of ZYGetCity.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * 城市地址契约（ZYGetCity），统一 Model / Presenter / View 接口定义。
 */
public class CityContract {

    /**
     * View：城市地址页面的 UI 接口，负责加载状态与城市列表渲染。
     */
    public interface CityView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        /**
         * The view takes a list of ZYGetCity.DataBean rather than the whole ZYGetCity, so the
         * presenter must pull the list out of the result.
         */
        void showCities(List<ZYGetCity.DataBean> list);
    }

    /**
     * Presenter：城市地址页面的业务接口，暴露加载入口。
     */
    public interface CityPresenter {
        void requestCities();
    }

    /**
     * Model：城市地址页面的数据接口。
     */
    public interface CityModel {
        void loadCities(BaseCallback<ZYGetCity> callback);
    }
}
