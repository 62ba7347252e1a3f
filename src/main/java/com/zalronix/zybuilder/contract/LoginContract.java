/*
 * Declares view, presenter and model interfaces for two login paths: one by username and password,
 * the other by open type and open id. Each presenter method has a model request that takes the
 * same four strings plus a callback. Each path's result bean, ZYLoginBean or ZYSFLogin, has its
 * own view method.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.net.BaseCallback;

public class LoginContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLogin(ZYLoginBean bean);

        void showSFLogin(ZYSFLogin topicList);
    }

    public interface Presenter {
        /**
         * Both login paths take four strings: two that identify the account, then the phone model
         * and the login type id.
         */
        void login(String userName, String password, String phoneModel, String loginTypeId);

        void sfLogin(String openType, String openId, String phoneModel, String loginTypeId);


    }

    public interface Model {
        void requestLogin(String userName, String password, String phoneModel, String loginTypeId, BaseCallback<ZYLoginBean> callback);

        void requestSFLogin(String openType, String openId, String phoneModel, String loginTypeId, BaseCallback<ZYSFLogin> callback);
    }

}
