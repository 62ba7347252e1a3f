/*
 * Sends one password reset using a phone number, auth code and new password, all fixed when the
 * presenter is built. requestPasswordReset passes these values to ChangePasswordApiImpl. Any
 * non-empty message in the response is treated as an error and shown through showError, and only a
 * response without a message reaches showPasswordReset. Calling the method again resends the same
 * three values.
 */
package com.zalronix.zybuilder.presenter;

import android.text.TextUtils;

import com.zalronix.zybuilder.api.ChangePasswordApiImpl;
import com.zalronix.zybuilder.contract.PasswordResetContract;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.net.BaseCallback;

public class PasswordRecoveryPresenter implements PasswordResetContract.PasswordResetPresenter {

    private PasswordResetContract.PasswordResetView view;
    private PasswordResetContract.PasswordResetModel model;
    private String phone;
    private String code;
    private String newPassword;

    /**
     * The authCode argument is stored as code. The fields are private with no setters, so
     * resetting with different values needs a new presenter.
     */
    public PasswordRecoveryPresenter(String phone, String authCode, String newPassword, PasswordResetContract.PasswordResetView view) {
        this.view = view;
        this.phone = phone;
        this.code = authCode;
        this.newPassword = newPassword;
        this.model = new ChangePasswordApiImpl();
    }

    @Override
    public void requestPasswordReset() {
        view.showLoading();
        model.resetPassword(this.phone, this.code, this.newPassword, new BaseCallback<ZYZhaoHuiPassword>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYZhaoHuiPassword zyZhaoHuiPassword) {
                view.hideLoading();
                // A null or empty message means success. Any non-empty message, whatever its text,
                // is shown as an error.
                if (zyZhaoHuiPassword.getMessage() != null && !TextUtils.isEmpty(zyZhaoHuiPassword.getMessage())) {
                    view.showError(zyZhaoHuiPassword.getMessage());
                } else {
                    view.showPasswordReset(zyZhaoHuiPassword);
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

}
