/*
 * Loads two order views through OrderDetailApi, one returning an OrderRefusedBean and one a
 * ZYOrderDetails, each for an order number and user id passed per call. Each method shows loading
 * and both callbacks hide it. Errors go to showToast. A "false" result goes to showLongToast for
 * code "100" and to showToast otherwise, and any other result goes to the matching view method.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.OrderDetailApi;
import com.zalronix.zybuilder.contract.OrderDetailsContract;
import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.net.BaseCallback;

public class OrderPresenterImpl implements OrderDetailsContract.Presenter {

    OrderDetailsContract.Model model;
    OrderDetailsContract.View2 view;
    private String orderId;
    private String userId;

    public OrderPresenterImpl(OrderDetailsContract.View2 view, String orderId, String userId) {
        this.view = view;
        this.orderId = orderId;
        this.userId = userId;
        model = new OrderDetailApi();
    }

    @Override
    public void loadOrderDetails(String OrderNo, String UserId) {
        view.showLoading();
        model.requestOrderRefused(OrderNo, UserId, new BaseCallback<OrderRefusedBean>() {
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
            public void onSuccess(OrderRefusedBean orderDetails) {
                view.hideLoading();
                if (orderDetails != null) {
                    if ("false".equals(orderDetails.getResult())) {
                        // Code 100 goes to showLongToast; any other code with a "false" result goes
                        // to showToast.
                        if ("100".equals(orderDetails.getErrCode())) {
                            view.showLongToast(orderDetails.getErrMsg());
                        } else {
                            view.showToast(orderDetails.getErrMsg());
                        }
                    } else {
                        view.showOrderRefused(orderDetails);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }

    /**
     * Sends requestOrderDetails and shows a successful ZYOrderDetails through showOrderDetails.
     * Its error routing matches the request above.
     */
    @Override
    public void loadOrderRefused(String OrderNo, String UserId) {
        view.showLoading();
        model.requestOrderDetails(OrderNo, UserId, new BaseCallback<ZYOrderDetails>() {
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
            public void onSuccess(ZYOrderDetails orderDetails) {
                view.hideLoading();
                if (orderDetails != null) {
                    // Example: result "false" with code "100" shows errMsg as a long toast, and
                    // code "300" as a normal toast. A result of "true", or a null result, passes
                    // the bean to showOrderDetails.
                    if ("false".equals(orderDetails.getResult())) {
                        if ("100".equals(orderDetails.getErrCode())) {
                            view.showLongToast(orderDetails.getErrMsg());
                        } else {
                            view.showToast(orderDetails.getErrMsg());
                        }
                    } else {
                        view.showOrderDetails(orderDetails);
                    }
                } else {
                    // A null body shows the fixed no-data text.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
