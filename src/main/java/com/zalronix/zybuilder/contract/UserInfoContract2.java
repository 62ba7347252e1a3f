package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for saving user info.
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
        void cancelSaveUserInfo();

    }

    public interface Model {
        /**
         * Age travels as a string along with the name and sex; the result arrives as
         * ZYSaveUserInfo.
         */
        void requestSaveUserInfo(String fullName, String sex, String age, BaseCallback<ZYSaveUserInfo> callback);

    }

}
