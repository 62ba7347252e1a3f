package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for changing the password.
 */
public class UserInfoContract2 {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

        void showSaveUserInfo(ZYSaveUserInfo saveUserInfo);

    }

    public interface Presenter {
        void changePassword();

    }

    public interface Model {
        /**
         * The original, new and confirmation passwords travel as strings; the result arrives as
         * ZYSaveUserInfo.
         */
        void requestChangePassword(String orginPwd, String newPwd, String confirmPwd, BaseCallback<ZYSaveUserInfo> callback);

    }

}
