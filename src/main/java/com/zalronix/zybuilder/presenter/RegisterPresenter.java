/*
 * Registers a user through RegisterApi and reports every outcome to one RegisterView method,
 * showRegisterResult. The full form and the short mobile, code and password form each go through
 * their own RegisterApi instance. Network errors are turned into a failed bean by failure(), so
 * the view handles both cases the same way. No loading indicator is shown.
 */
package com.zalronix.zybuilder.presenter;

import android.util.Log;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.RegisterContract;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.api.RegisterApi;

public class RegisterPresenter implements RegisterContract.FullRegisterPresenter, RegisterContract.RegisterPresenter {
    /**
     * Serves only the short registration form; the full form uses model.
     */
    RegisterContract.RegisterModel secondModel;
    RegisterContract.FullRegisterModel model;
    RegisterContract.RegisterView view;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        this.view = view;
        this.model = new RegisterApi();
        this.secondModel = new RegisterApi();
    }

    /**
     * Sends every registration field unchanged. No check is made here.
     */
    @Override
    public void requestFullRegister(String likeClassId, String mobile, String code, String password, String loginTypeId,
                                    String phoneModel, String openType, String openId, String channel) {
        model.registerFull(likeClassId, mobile, code, password, loginTypeId, phoneModel, openType, openId, channel,
                new BaseCallback<ZYRegisterBean>() {
                    @Override
                    public Object getView() {
                        return view;
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors go to the log under the tag "log", and the view gets a failed
                        // result carrying the message so it can tell the user.
                        Log.e("log", msg);
                        view.showRegisterResult(failure(msg));
                    }

                    @Override
                    public void onSuccess(ZYRegisterBean zyRegisterBean) {
                        // The server's bean is passed on without a Result or null check, so the
                        // view must tell success from failure itself.
                        view.showRegisterResult(zyRegisterBean);

                    }
                });


    }

    /**
     * A failed result for a request that got no answer; the views read Result and errMsg.
     */
    private static ZYRegisterBean failure(String msg) {
        // errCode is not set here, so a view checking for "100" or other codes finds none on a
        // network failure.
        ZYRegisterBean bean = new ZYRegisterBean();
        bean.setResult("false");
        bean.setErrMsg(msg);
        return bean;
    }

    @Override
    public void requestRegister(String mobile, String code, String password) {
        secondModel.register(mobile, code, password, new BaseCallback<ZYRegisterBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                // Unlike the full form, this error is not logged before the failed bean is sent.
                view.showRegisterResult(failure(msg));
            }

            @Override
            public void onSuccess(ZYRegisterBean zyRegisterBean) {
                view.showRegisterResult(zyRegisterBean);
            }
        });


    }
}
