package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class RegisterContract {

    /**
     * Full registration uses a mobile number and captchaId, separate from the account and password
     * register below.
     */
    public interface FullRegisterModel {
        void registerFull(String mobile, String code, String captchaId, String invitedRoute,
                           String invitedCode, String subject, String realName, String studyRoute,
                           String sign, BaseCallback<ZYRegisterBean> callback);
    }

    /**
     * This has the same nine Strings in the same order as registerFull, so any swap compiles
     * unnoticed.
     */
    public interface FullRegisterPresenter {
        void requestFullRegister(String mobile, String code, String captchaId, String invitedRoute,
                                  String invitedCode, String subject, String realName,
                                  String studyRoute, String sign);
    }

    /**
     * One view serves both registration flows, since both models return ZYRegisterBean.
     */
    public interface RegisterView {
        void showRegisterResult(ZYRegisterBean bean);
        void showLoading();
        void hideLoading();
    }

    public interface RegisterModel {
        void register(String account, String password, String verificationCode, BaseCallback<ZYRegisterBean> callback);
    }

    public interface RegisterPresenter {
        void requestRegister(String account, String password, String verificationCode);
    }
}
