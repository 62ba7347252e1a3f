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

/**
 * Sign-in and invite contract: the view the presenter reports to, the presenter the screens call
 * and the remote API the presenter uses.
 */
public class SignContract {

    /**
     * Every reply goes to the same onSuccess, so the view tells the results apart by bean type.
     */
    public interface BaseView {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void onSuccess(Object data);
    }

    /**
     * Implemented by the screens that show sign-in or invite data.
     */
    public interface SignRequestCallback extends BaseView {
        /**
         * Failure path; unlike onSuccess it takes two untyped values whose meaning the presenter
         * sets.
         */
        void onDataError(Object result, Object extra);
    }

    /**
     * Every method returns void, so results reach the screen only through the view callbacks.
     */
    public interface SignPresenter {
        void checkSignIn();

        void getSignMainInfo(int year, int month);

        void useInviteCode(String inviteCode);

        void getGoldNum();

        void getAwardDetail();

        void getInviteCode();

        void uploadTrackEvents(Context context);

        void useSignIn();

        void getInviteDetail();

        void getSignDetail();
    }

    /**
     * Each call reports its result through a BaseCallback typed with that call's reply bean, which
     * is the type the view later checks in onSuccess.
     */
    public interface SignRemoteApi {
        void getInviteCode(BaseCallback<ZYInviteCodeBean> callback);

        void getSignDetail(BaseCallback<ZYSignDetail> callback);

        /**
         * The only call that needs a Context from the caller.
         */
        void uploadTrackEvents(Context context, BaseCallback<EmptyBean> callback);

        void getGoldNum(BaseCallback<ZYGoldNumBean> callback);

        void getSignInUsage(BaseCallback<ZYUseSignIn> callback);

        void getInviteDetail(BaseCallback<ZYInviteDetail> callback);

        void useInviteCode(String inviteCode, BaseCallback<ZYUseInviteCodeBean> callback);

        void checkSignIn(BaseCallback<ZYIsSignIn> callback);

        void getSignMainInfo(int year, int month, BaseCallback<ZYSignMainInfo> callback);

        void getAwardDetail(BaseCallback<ZYAwardDetail> callback);
    }
}
