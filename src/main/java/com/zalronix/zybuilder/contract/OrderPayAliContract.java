/*
 * Declares view, presenter and model interfaces for looking up ZYOrderPayAliInfo by order id.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zybuilder.net.BaseCallback;

public class OrderPayAliContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

        void showOrderPayAli(ZYOrderPayAliInfo payAliInfo);

    }

    public interface Presenter {
        /**
         * Takes only the order id. The model request also takes a payWay string ahead of orderID,
         * and since both are strings, their order matters.
         */
        void loadOrderPayAli(String orderID);

    }

    public interface Model {
        void requestOrderPayAli(String payWay, String orderID, BaseCallback<ZYOrderPayAliInfo> callback);
    }

}
