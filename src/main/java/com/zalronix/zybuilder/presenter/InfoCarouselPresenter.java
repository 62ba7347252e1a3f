/*
 * Loads banner content for the home screen through HomeAdApi and reports it to a HomeBannerView.
 * The three requests share one model and view. The carousel request uses the type fixed at
 * construction, the ad request takes an exam id, and the click record takes a table id. Carousel
 * and click requests show loading and handle failures with toasts. The ad request shows no loading
 * and reports nothing on failure.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.api.HomeAdApi;

/**
 * 功能描述:首页信息轮播
 */
public class InfoCarouselPresenter implements com.zalronix.zybuilder.contract.HomeBannerContract.HomeBannerPresenter {
    com.zalronix.zybuilder.contract.HomeBannerContract.HomeBannerModel model;
    com.zalronix.zybuilder.contract.HomeBannerContract.HomeBannerView view;
    /**
     * Set once and sent with every carousel request; the other two requests do not use it.
     */
    private String type;

    public InfoCarouselPresenter(com.zalronix.zybuilder.contract.HomeBannerContract.HomeBannerView view, String type) {
        this.view = view;
        this.type = type;
        this.model = new HomeAdApi();
    }

    @Override
    public void requestBannerSlides() {
        view.showLoading();
        model.loadInformationCarousel(type, new BaseCallback<ZYInformationCarousel>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYInformationCarousel zyInformationCarousel) {
                view.hideLoading();
                if (zyInformationCarousel != null) {
                    // Result "false" means failure: code "100" toasts errMsg long, other codes
                    // short; anything else passes getData() to the view.
                    if ("false".equals(zyInformationCarousel.getResult())) {
                        if ("100".equals(zyInformationCarousel.getErrCode())) {
                            view.showLongToast(zyInformationCarousel.getErrMsg());
                        } else {
                            view.showToast(zyInformationCarousel.getErrMsg());
                        }
                    } else {
                        view.showInformationCarousel(zyInformationCarousel.getData());
                    }

                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }

    @Override
    public void requestBannerAd(int examId) {
        // No loading indicator is shown, so nothing needs hiding in either callback.
        model.loadBannerAd(examId, new BaseCallback<BannerAdBean>() {
            @Override
            public Object getView() {
                return view;
            }

            // Errors are ignored: the view gets no toast and no call.
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(BannerAdBean bannerAdBean) {
                // A null bean is dropped; a non-null one goes to the view without checking Result.
                if (bannerAdBean != null) {
                    view.showBannerAd(bannerAdBean);
                }
            }

        });
    }

    @Override
    public void requestRecordClick(String tableId) {
        view.showLoading();
        // The reply is an EmptyBean; its Result and errCode decide the branch just as for the
        // carousel.
        model.recordBannerClick(tableId, new BaseCallback<EmptyBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(EmptyBean bean) {
                view.hideLoading();
                if (bean != null) {
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else {
                            view.showToast(bean.getErrMsg());
                        }
                    } else {
                        view.showBannerClickResult(bean);
                    }
                } else {
                    // A null reply only gives the no-data toast.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
