/*
 * Declares the interfaces for resetting a password. requestPasswordReset takes no arguments, so
 * the presenter must collect the account, password and verification code itself and pass them to
 * resetPassword in that order. The ZYZhaoHuiPassword result goes to showPasswordReset.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 重置密码契约（ZYZhaoHuiPassword），统一 Model / Presenter / View 接口定义。
 */
public class PasswordResetContract {

    /**
     * View：重置密码页面的 UI 接口，负责接收重置结果回显。
     */
    public interface PasswordResetView {
        void showLoading();

        void hideLoading();

        /**
         * This view has no toast methods, so failures reach it only through showError.
         */
        void showError(String error);

        void showPasswordReset(ZYZhaoHuiPassword data);
    }

    /**
     * Presenter：重置密码页面的业务接口，暴露提交入口。
     */
    public interface PasswordResetPresenter {
        void requestPasswordReset();
    }

    /**
     * Model：重置密码页面的数据接口。
     */
    public interface PasswordResetModel {
        void resetPassword(String account, String password, String verificationCode,
                           BaseCallback<ZYZhaoHuiPassword> callback);
    }
}
