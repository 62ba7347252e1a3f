/*
 * Defines the order-payment interfaces. requestOrderPay sends courseId and an int payType to
 * loadOrderPayInfo. showOrderPayInfo then receives the OrderPayInfoNew result together with a
 * payType. The WeChat parameters arrive separately through loadWxPayInfo and showWxPayInfo.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.OrderPayInfoNew;
import com.zalronix.zybuilder.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * MVP契约：订单支付（下单 + 微信支付参数回显）。
 * Model 负责请求，Presenter 编排，View 回显。
 */
public class OrderPayContract {

    public interface OrderPayView {
        void showLoading();

        void hideLoading();

        void showLongToast(String message);

        void showToast(String message);

        void showOrderPayInfo(OrderPayInfoNew data, int payType);

        void showWxPayInfo(ZYOrderPayWxInfo data);
    }

    public interface OrderPayModel {
        void loadOrderPayInfo(String courseId, int payType, BaseCallback<OrderPayInfoNew> callback);

        /**
         * The pay type is a String here but an int in loadOrderPayInfo, so the value must be
         * converted between the two calls.
         */
        void loadWxPayInfo(String payType, BaseCallback<ZYOrderPayWxInfo> callback);
    }

    public interface OrderPayPresenter {
        void requestOrderPay(String courseId, int payType);

        void retryOrderPay();
    }
}
