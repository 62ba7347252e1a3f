/*
 * Loads the state of one order for the order-state view. The order id is fixed at construction,
 * while the token is passed on each call, and both go to loadOrderState. Loading is shown before
 * the request and hidden on each callback path. Errors and null replies become toasts, a "false"
 * result shows errMsg (long for errCode "100"), and anything else goes to showOrderState.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.OrderStateApi;
import com.zalronix.zybuilder.contract.OrderStateContract;
import com.zalronix.zybuilder.httpbean.ZYGetOrderState;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 物流信息
 */
public class OrderStatePresenter implements OrderStateContract.OrderStatePresenter {
    OrderStateContract.OrderStateModel model;
    OrderStateContract.OrderStateView view;
    private String orderId;

    public OrderStatePresenter(OrderStateContract.OrderStateView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        this.model = new OrderStateApi();
    }

    @Override
    public void requestOrderState(String token) {
        view.showLoading();
        // The token comes first, then the stored orderId, so callers can repeat requestOrderState
        // with a fresh token without building a new presenter.
        model.loadOrderState(token, orderId, new BaseCallback<ZYGetOrderState>() {

            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYGetOrderState response) {
                view.hideLoading();
                if (response!=null){
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showOrderState(response);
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
