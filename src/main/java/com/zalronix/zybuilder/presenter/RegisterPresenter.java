package com.zalronix.zybuilder.presenter;

import android.util.Log;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.RegisterContract;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.api.RegisterApi;

/**
 * One presenter serves both the full and the short registration contracts. Each contract has its
 * own RegisterApi instance.
 */
public class RegisterPresenter implements RegisterContract.FullRegisterPresenter, RegisterContract.RegisterPresenter {
    RegisterContract.RegisterModel secondModel;
    RegisterContract.FullRegisterModel model;
    RegisterContract.RegisterView view;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        this.view = view;
        this.model = new RegisterApi();
        this.secondModel = new RegisterApi();
    }

    /**
     * Sends every registration field unchanged. No check is made here, such as whether the two
     * passwords match.
     */
    @Override
    public void requestFullRegister(String userName, String password, String confirmPassword, String phone, String validateCode,
                                    String userNickName, String userEMail, String userProvince, String userCity) {
        model.registerFull(userName, password, confirmPassword, phone, validateCode, userNickName, userEMail, userProvince, userCity,
                new BaseCallback<ZYRegisterBean>() {
                    @Override
                    public Object getView() {
                        return view;
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors only go to the log under the tag "log". The view gets no notice,
                        // so the user sees nothing on failure.
                        Log.e("log", msg);
                    }

                    @Override
                    public void onSuccess(ZYRegisterBean zyRegisterBean) {
                        // The bean goes to the view as it arrives, possibly null or a failed
                        // result. The view must inspect it.
                        view.showRegisterResult(zyRegisterBean);

                    }
                });


    }

    @Override
    public void requestRegister(String requestTime, String phone, String validateCode) {
        secondModel.register(requestTime, phone, validateCode, new BaseCallback<ZYRegisterBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(ZYRegisterBean zyRegisterBean) {
                view.showRegisterResult(zyRegisterBean);
            }
        });


    }
}
