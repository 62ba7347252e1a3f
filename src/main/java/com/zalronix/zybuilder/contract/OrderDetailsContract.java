/*
 * Declares view, presenter and model interfaces for order details and refused-order data. Each
 * presenter loader has a model request that takes the same two strings plus a callback, and each
 * result bean has its own show method on the view.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.net.BaseCallback;

public class OrderDetailsContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showOrderDetails(ZYOrderDetails details);

        void showOrderRefused(OrderRefusedBean refusedBean);
    }

    public interface Presenter {
        void loadOrderDetails(String orderId, String status);

        void loadOrderRefused(String mId, String mIp);
    }

    public interface Model {
        void requestOrderDetails(String orderId, String status, BaseCallback<ZYOrderDetails> callback);

        void requestOrderRefused(String mId, String mIp, BaseCallback<OrderRefusedBean> listener);
    }

}
