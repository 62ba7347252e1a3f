/*
 * Runs the password recovery steps through PasswordApi and reports each successful reply to one
 * view method, showPasswordRecovery, tagged with a step number: 0 for the recovery options, 1 for
 * code verification and 2 for the reset. The view tells the replies apart only by that number, so
 * the numbers must match what the view expects. The reset and options requests turn error code
 * "100" into a long toast of getMessage(), and toast errors only when the message is non-empty.
 */
package com.zalronix.zybuilder.presenter;

import android.text.TextUtils;

import com.zalronix.zybuilder.api.PasswordApi;
import com.zalronix.zybuilder.contract.PasswordRecoveryContract;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 找回密码
 */
public class RetrievePasswordPresenter implements PasswordRecoveryContract.PasswordRecoveryPresenter {

    private PasswordRecoveryContract.PasswordRecoveryView view;
    private PasswordRecoveryContract.PasswordRecoveryModel model;

    public RetrievePasswordPresenter(PasswordRecoveryContract.PasswordRecoveryView view) {
        this.view = view;
        this.model = new PasswordApi();
    }

    /**
     * type and mobile are sent to verifyRecoveryCode; the reply, null or not, is tagged 1 with no
     * error-code check.
     */
    @Override
    public void requestVerifyCode(int type, String mobile) {
        view.showLoading();
        model.verifyRecoveryCode(type, mobile, new BaseCallback<ZYZhaoHuiPassword>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYZhaoHuiPassword data) {
                view.hideLoading();
                view.showPasswordRecovery(data, 1);
            }

        });

    }

    /**
     * code and mobile are sent to resetPassword, and a reply that is not handled as code "100" is
     * tagged 2.
     */
    @Override
    public void requestResetPassword(String code, String mobile) {
        view.showLoading();
        model.resetPassword(code, mobile, new BaseCallback<ZYZhaoHuiPassword>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(msg))
                    view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYZhaoHuiPassword data) {
                view.hideLoading();
                // A null body is still passed on with step 2, so showPasswordRecovery must accept
                // null data.
                if (null == data) {
                    view.showPasswordRecovery(data, 2);
                } else {
                    // TextUtils.equals is null-safe, so a missing error code falls through to the
                    // step-2 report.
                    if (TextUtils.equals(data.geterrCode(), "100")) {
                        view.showLongToast(data.getMessage());
                    } else {
                        view.showPasswordRecovery(data, 2);
                    }
                }
            }
        });
    }

    @Override
    public void requestRecoveryOptions() {
        // Only this method guards against a null view; with no view it sends nothing.
        if (view == null) {
            return;
        }
        view.showLoading();
        model.loadRecoveryOptions(new BaseCallback<ZYZhaoHuiPassword>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(msg))
                    view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYZhaoHuiPassword data) {
                view.hideLoading();
                if (null == data) {
                    view.showPasswordRecovery(data, 0);
                } else {
                    if (TextUtils.equals(data.geterrCode(), "100")) {
                        view.showLongToast(data.getMessage());
                    } else {
                        view.showPasswordRecovery(data, 0);
                    }
                }
            }
        });
    }
}
