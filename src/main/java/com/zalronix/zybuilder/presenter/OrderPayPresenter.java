/*
 * Fetches payment data for an order and shows it in the order-pay view. requestOrderPay loads pay
 * info for a token and pay type and hands the type back along with the reply. retryOrderPay calls
 * loadWxPayInfo for the order id fixed at construction. Both show a loading state first and hide
 * it on every callback path.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.OrderPayApi;
import com.zalronix.zybuilder.contract.OrderPayContract;
import com.zalronix.zybuilder.httpbean.OrderPayInfoNew;
import com.zalronix.zybuilder.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 支付
 */
public class OrderPayPresenter implements OrderPayContract.OrderPayPresenter {
    OrderPayContract.OrderPayModel model;
    OrderPayContract.OrderPayView view;
    private String orderId;

    public OrderPayPresenter(OrderPayContract.OrderPayView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        this.model = new OrderPayApi();
    }

    @Override
    public void requestOrderPay(String token, final int payType) {
        view.showLoading();
        model.loadOrderPayInfo(token, payType, new BaseCallback<OrderPayInfoNew>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(OrderPayInfoNew response) {
                view.hideLoading();
                // This path checks only for a null reply, so a reply whose result is "false" still
                // reaches showOrderPayInfo. retryOrderPay routes such replies to a toast instead.
                if (response!=null){
                    view.showOrderPayInfo(response,payType);
                }else {
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    @Override
    public void retryOrderPay() {
        view.showLoading();
        // orderId comes from the constructor, so a retry always targets the order this presenter
        // was created for, and no token is sent on this path.
        model.loadWxPayInfo(orderId, new BaseCallback<ZYOrderPayWxInfo>() {

            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYOrderPayWxInfo response) {
                view.hideLoading();
                if (response!=null){
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showWxPayInfo(response);
                    }
                }else {
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}
