/*
 * Connects the sign-in and invite screens to the remote API: each public method asks
 * SignRemoteApiImpl for one result and routes it back to the view. All but uploadTrackEvents
 * follow the same pattern. They show a loading indicator, issue the call, then hide the indicator
 * in both the error and the success callback, showing a toast on error or passing the bean to
 * view.onSuccess on success. The view and the API object are set once in the constructor and
 * shared by all calls; uploadTrackEvents runs silently, with no loading indicator and no feedback.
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

public class SignPresenterImpl implements SignContract.SignPresenter {
    /**
     * Held strongly for the presenter's lifetime and returned from every callback's getView.
     */
    SignContract.BaseView view;
    /**
     * One API instance serves every request; SignRemoteApiImpl has no fields, so nothing carries
     * over between calls.
     */
    SignRemoteApiImpl api;

    public SignPresenterImpl(SignContract.BaseView view) {
        this.view = view;
        api = new SignRemoteApiImpl();
    }

    @Override
    public void checkSignIn() {
        // Loading is shown before the request so it covers the whole network round trip; hiding
        // happens in whichever callback fires.
        view.showLoading();
        // The anonymous callback reads the view field, so results always go to the view given to
        // the constructor.
        api.checkSignIn(new BaseCallback<ZYIsSignIn>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                // Each failure path hides the loading indicator first, then shows the error
                // message as a toast.
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYIsSignIn bean) {
                view.hideLoading();
                // The bean is handed to the view's onSuccess; the presenter neither inspects nor
                // keeps it.
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getSignMainInfo(int Year, int Month) {
        view.showLoading();
        api.getSignMainInfo(Year, Month, new BaseCallback<ZYSignMainInfo>() {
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
            public void onSuccess(ZYSignMainInfo bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void useInviteCode(String s) {
        view.showLoading();
        api.useInviteCode(s, new BaseCallback<ZYUseInviteCodeBean>() {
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
            public void onSuccess(ZYUseInviteCodeBean bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getGoldNum() {
        view.showLoading();
        api.getGoldNum(new BaseCallback<ZYGoldNumBean>() {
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
            public void onSuccess(ZYGoldNumBean bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getAwardDetail() {
        view.showLoading();
        // Fetches the ZYAwardDetail whose ResultDataBean rows AwardDetailAdapter displays.
        api.getAwardDetail(new BaseCallback<ZYAwardDetail>() {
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
            public void onSuccess(ZYAwardDetail bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getInviteCode() {
        view.showLoading();
        api.getInviteCode(new BaseCallback<ZYInviteCodeBean>() {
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
            public void onSuccess(ZYInviteCodeBean bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void uploadTrackEvents(Context context) {
        // No showLoading here: the upload runs in the background and both callbacks ignore the
        // outcome, so the user sees nothing either way.
        api.uploadTrackEvents(context, new BaseCallback<EmptyBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(EmptyBean bean) {
            }
        });
    }

    @Override
    public void useSignIn() {
        view.showLoading();
        // useSignIn records the sign-in through getSignInUsage, which posts the UserSignIn
        // operation.
        api.getSignInUsage(new BaseCallback<ZYUseSignIn>() {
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
            public void onSuccess(ZYUseSignIn bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getInviteDetail() {
        view.showLoading();
        api.getInviteDetail(new BaseCallback<ZYInviteDetail>() {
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
            public void onSuccess(ZYInviteDetail bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }

    @Override
    public void getSignDetail() {
        view.showLoading();
        // Fetches the ZYSignDetail records whose ResultDataBean rows SignDetailAdapter displays.
        api.getSignDetail(new BaseCallback<ZYSignDetail>() {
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
            public void onSuccess(ZYSignDetail bean) {
                view.hideLoading();
                view.onSuccess(bean);
            }
        });
    }
}
