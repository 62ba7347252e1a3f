/*
 * Declares view, presenter and model interfaces for creating an order, cancelling one and
 * obtaining an order id. Each presenter method has a model counterpart that takes three or two
 * arguments plus a callback. The create request yields IsCreateOrderBean, the cancel request
 * EmptyBean and the id request CreateOrderId.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.CreateOrderId;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.IsCreateOrderBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class OrderCreateContract {
    public interface View2 extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showToast(String message);

        void showOrderResult(EmptyBean createOrderBean);

        void showOrderId(CreateOrderId createOrderId);
    }

    public interface Presenter {
        void createOrder(String type, String couponID, int queryStatus);

        void cancelOrder(String goodsId, String orderId);

        void loadOrderId(String couponID, String classId, int payWay);
    }

    public interface Model {
        void requestCreateOrder(String type, String couponID, int payWay, BaseCallback<IsCreateOrderBean> listener);

        void requestCancelOrder(String goodsId, String orderId, BaseCallback<EmptyBean> callback);

        void requestOrderId(String couponID, String classId, int payWay, BaseCallback<CreateOrderId> listener);
    }

}
