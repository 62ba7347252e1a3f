/*
 * Groups three callback interfaces for the sign-in and invite feature. One gives request-level UI
 * feedback, one lists the network operations, each returning a typed result through a
 * BaseCallback, and one covers view states such as progress, empty, error, sharing and the sign
 * outcome.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.zybuilder.net.BaseCallback;

public class base {
    /**
     * Feedback hooks for a single request: loading on and off, short or long toasts, and a result
     * passed as a plain Object that the receiver must cast.
     */
    public interface SignRequestCallback {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        void onSuccess(Object object);
    }

    /**
     * Each operation hands its parsed response bean to the given BaseCallback rather than
     * returning it.
     */
    public interface SignInviteCallback {
        void onSign(Context context, BaseCallback<EmptyBean> callback);

        void onGoldNum(BaseCallback<ZYGoldNumBean> callback);

        /**
         * Requests one page of sign-in data; pageIndex and pageSize are passed through as given.
         */
        void onSignMainInfo(int pageIndex, int pageSize, BaseCallback<ZYSignMainInfo> callback);

        void onAwardDetail(BaseCallback<ZYAwardDetail> callback);

        void onInviteCode(BaseCallback<ZYInviteCodeBean> callback);

        void onInviteDetail(BaseCallback<ZYInviteDetail> callback);

        void onUseInviteCode(String code, BaseCallback<ZYUseInviteCodeBean> callback);

        void onUseSignIn(BaseCallback<ZYUseSignIn> callback);

        //签到明细
        void onSignDetail(BaseCallback<ZYSignDetail> callback);


        void onIsSignIn(BaseCallback<ZYIsSignIn> callback);
    }

    /**
     * Screen-level states; showProgress takes the current amount and its maximum.
     */
    public interface SignViewCallback {
        void showLoading();

        void showProgress(int progress, int max);

        void showMessage(String message);

        void hideLoading();

        void showEmpty();

        void showError();

        void startShare(Context context);

        void onSignSuccess();

        void onSignFailure();

        void dismissDialog();
    }
}
