/*
 * Runs two login flows through LoginApiImpl: account login with a user name and password, and
 * login by an open type and open id. Each flow shows loading, then on success passes the response
 * bean unchanged to its own view method, and on error shows the message as a toast. No result or
 * error-code checks happen here, so the view decides whether a returned bean means a successful
 * login.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.LoginApiImpl;
import com.zalronix.zybuilder.contract.LoginContract;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.net.BaseCallback;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.View2 view;
    LoginContract.Model model;

    public LoginPresenter(LoginContract.View2 view) {
        this.view = view;
        model = new LoginApiImpl();
    }

    @Override
    public void login(String userName, String password, String phoneModel, String loginTypeId) {
        view.showLoading();
        model.requestLogin(userName, password, phoneModel, loginTypeId, new BaseCallback<ZYLoginBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYLoginBean zyLoginBean) {
                view.hideLoading();
                view.showLogin(zyLoginBean);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void sfLogin(String openType, String openId, String phoneModel, String loginTypeId) {
        view.showLoading();
        model.requestSFLogin(openType, openId, phoneModel, loginTypeId, new BaseCallback<ZYSFLogin>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYSFLogin zySFLogin) {
                view.hideLoading();
                view.showSFLogin(zySFLogin);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }
}
