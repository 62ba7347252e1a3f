/*
 * Declares view, presenter and model interfaces for paying an order, checking a payment and
 * fetching an alert. requestPayCheck yields EmptyBean and requestPay yields ZYPayBean, and each
 * has a view method. requestAlert takes no order id and yields AlertGuangGaoBean, for which the
 * view has no method.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYPayBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class PayContract {
    public interface View2 extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showToast(String message);

        @Override
        void showLongToast(String message);

        void showEmptyResult(EmptyBean bean);

        void showPayResult(ZYPayBean bean);
    }

    public interface Presenter {
        void cancelPay();

        void checkAlert(String orderId);

        void checkPay(String orderId);


    }

    public interface Model {
        void requestPayCheck(String orderId, BaseCallback<EmptyBean> callback);

        void requestAlert(BaseCallback<AlertGuangGaoBean> callback);

        void requestPay(String orderId, BaseCallback<ZYPayBean> callback);
    }
}
