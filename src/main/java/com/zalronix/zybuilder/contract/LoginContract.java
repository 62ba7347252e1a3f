package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for normal and SF login.
 */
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
         * Both login paths take the same four strings in the same order: deviceToken, channel,
         * username and password.
         */
        void login(String deviceToken, String channel, String mUsername, String mPassword);

        void sfLogin(String deviceToken, String channel, String mUsername, String mPassword);


    }

    public interface Model {
        void requestLogin(String deviceToken, String channel, String mUsername, String mPassword, BaseCallback<ZYLoginBean> callback);

        /**
         * The SF variant returns ZYSFLogin instead of ZYLoginBean.
         */
        void requestSFLogin(String deviceToken, String channel, String mUsername, String mPassword, BaseCallback<ZYSFLogin> callback);
    }

}
