package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * 首页 Banner / 轮播图契约（ZYInformationCarousel / BannerAdBean /
 * EmptyBean），统一 Model / Presenter / View 接口定义。
 */
public class HomeBannerContract {

    /**
     * View：首页 Banner 页面的 UI 接口。
     */
    public interface HomeBannerView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示轮播图数据。
         *
         * @param bean {@link ZYInformationCarousel}
         */
        void showInformationCarousel(List<ZYInformationCarousel.DataBean> bean);

        /**
         * 展示广告。
         *
         * @param bean {@link BannerAdBean}
         */
        void showBannerAd(BannerAdBean bean);

        /**
         * 展示"记录点击"结果。
         *
         * @param bean {@link EmptyBean}
         */
        void showBannerClickResult(EmptyBean bean);
    }

    /**
     * Presenter：首页 Banner 页面的业务接口。
     */
    public interface HomeBannerPresenter {

        /**
         * No weiZhi is passed here, though loadInformationCarousel needs one, so the presenter
         * must supply it.
         */
        void requestBannerSlides();

        /**
         * examId is forwarded as the same int to loadBannerAd.
         */
        void requestBannerAd(int examId);

        /**
         * The click record returns an EmptyBean, so its only use is as a signal that recording
         * succeeded.
         */
        void requestRecordClick(String tableId);
    }

    /**
     * Model：首页 Banner 页面的数据接口。
     */
    public interface HomeBannerModel {

        /**
         * weiZhi has no counterpart in the presenter, which must choose it itself.
         */
        void loadInformationCarousel(String weiZhi, BaseCallback<ZYInformationCarousel> callback);

        void loadBannerAd(int examId, BaseCallback<BannerAdBean> callback);

        void recordBannerClick(String tableId, BaseCallback<EmptyBean> callback);
    }
}
