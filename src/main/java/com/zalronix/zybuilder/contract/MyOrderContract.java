/*
 * Declares view, presenter and model interfaces for orders filtered by a status string that both
 * the presenter and the model take. The view receives the result bean's ResultDataBean list.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

public class MyOrderContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String error);

        void showMessage(String message);

        void showMyOrders(List<MyOrderNewBean.ResultDataBean> data);

    }

    public interface Presenter {
        void cancelMyOrders(String status);

    }

    public interface Model {
        void requestMyOrders(String status, BaseCallback<MyOrderNewBean> callback);

    }

}
