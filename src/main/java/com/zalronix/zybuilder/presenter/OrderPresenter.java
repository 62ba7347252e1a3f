/*
 * Sends three order requests through OrderApiImpl and reports each outcome to the View2.
 * loadOrderId calls requestCreateOrder, createOrder calls requestOrderId, and cancelOrder calls
 * requestCancelOrder. Each request method and each callback checks view for null, and detach sets
 * it to null. After detach, no new request starts and any response still arriving is dropped
 * without touching the UI. Response beans go to the view unchanged, and errors become toasts.
 */
package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.api.OrderApiImpl;
import com.zalronix.zybuilder.contract.OrderCreateContract;
import com.zalronix.zybuilder.httpbean.CreateOrderId;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.IsCreateOrderBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class OrderPresenter implements OrderCreateContract.Presenter {
    /**
     * Package-private and may be null. detach clears it, and every callback below checks for that.
     */
    OrderCreateContract.View2 view;
    OrderCreateContract.Model model;
    private String goodsId;
    private String payType;
    private String productId;
    private Context context;

    public OrderPresenter(OrderCreateContract.View2 view, String productId) {
        this.view = view;
        this.goodsId = goodsId;
        this.payType = payType;
        this.productId = this.productId;
        model = new OrderApiImpl();
        this.context = context;
    }

    @Override
    public void loadOrderId(String goodId, String productId, int stage) {
        if (view != null) {
            view.showLoading();
            // This method sends requestCreateOrder and delivers the result as an IsCreateOrderBean
            // to onDataLoaded.
            model.requestCreateOrder(goodId, productId, stage, new BaseCallback<IsCreateOrderBean>() {
                @Override
                public Object getView() {
                    // Returns the current field value, so after detach the callback sees null.
                    return view;
                }

                @Override
                public void onSuccess(IsCreateOrderBean isCreateOrderBean) {
                    // Checked again because detach may run while the request is in flight. Without
                    // this check, calling the cleared view would throw a NullPointerException.
                    if (view != null) {
                        view.hideLoading();
                        view.onDataLoaded(isCreateOrderBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void createOrder(String goodId, String productId, int stage) {
        if (view != null) {
            view.showLoading();
            model.requestOrderId(goodId, productId, stage, new BaseCallback<CreateOrderId>() {
                @Override
                public Object getView() {
                    return view;
                }

                @Override
                public void onSuccess(CreateOrderId createOrderId) {
                    if (view != null) {
                        view.hideLoading();
                        view.showOrderId(createOrderId);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void cancelOrder(String product, String orderNum) {
        if (view != null) {
            view.showLoading();
            model.requestCancelOrder(product, orderNum, new BaseCallback<EmptyBean>() {
                @Override
                public Object getView() {
                    return view;
                }

                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    if (view != null) {
                        view.hideLoading();
                        view.showOrderResult(emptyBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }
            });
        }
    }

    /**
     * Call this before the view is discarded. After it, no new requests start and later callbacks
     * skip the UI.
     */
    public void detach() {
        this.view = null;
    }
}
