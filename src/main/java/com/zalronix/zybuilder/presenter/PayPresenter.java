/*
 * Sends three order-related requests through CoursePackageRequest: fetching an alert bean,
 * requesting payment for an order and checking an order's pay status. Each callback hides loading
 * and either forwards the reply body unchecked to one view method or toasts the error message.
 * Only checkAlert calls showLoading; cancelPay and checkPay call hideLoading without showing it
 * first.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CoursePackageRequest;
import com.zalronix.zybuilder.contract.PayContract;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYPayBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.Model model;
    private PayContract.View2 view;

    public PayPresenter(PayContract.View2 view) {
        this.view = view;
        this.model = new CoursePackageRequest();
    }

    /**
     * Calls requestAlert with no arguments and delivers the AlertGuangGaoBean reply to
     * onDataLoaded.
     */
    @Override
    public void cancelPay() {
        model.requestAlert(new BaseCallback<AlertGuangGaoBean>() {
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
            public void onSuccess(AlertGuangGaoBean data) {
                view.hideLoading();
                view.onDataLoaded(data);
            }
        });
    }

    /**
     * Sends requestPay for orderId and passes the ZYPayBean, even a null one, to showPayResult.
     */
    @Override
    public void checkAlert(String orderId) {
        view.showLoading();
        model.requestPay(orderId, new BaseCallback<ZYPayBean>() {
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
            public void onSuccess(ZYPayBean data) {
                view.hideLoading();
                view.showPayResult(data);
            }
        });

    }

    /**
     * Sends requestPayCheck for orderId; the EmptyBean reply goes to showEmptyResult with no
     * result or error-code check.
     */
    @Override
    public void checkPay(String orderId) {
        model.requestPayCheck(orderId, new BaseCallback<EmptyBean>() {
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
            public void onSuccess(EmptyBean data) {
                view.hideLoading();
                view.showEmptyResult(data);
            }
        });
    }
}
