/*
 * Declares two registration flows: a full one whose model and presenter take nine String
 * arguments, and a short one that uses mobile, code and password. Both produce a ZYRegisterBean,
 * which RegisterView shows through showRegisterResult. No separate view is declared for the full
 * flow.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class RegisterContract {

    /**
     * Full registration sends the liked class and the login details with the mobile number, separate
     * from the mobile, code and password request below.
     */
    public interface FullRegisterModel {
        void registerFull(String likeClassId, String mobile, String code, String password,
                           String loginTypeId, String phoneModel, String openType, String openId,
                           String channel, BaseCallback<ZYRegisterBean> callback);
    }

    public interface FullRegisterPresenter {
        /**
         * All nine parameters are Strings, so their order must match registerFull exactly, or
         * values land in the wrong fields without a compile error.
         */
        void requestFullRegister(String likeClassId, String mobile, String code, String password,
                                  String loginTypeId, String phoneModel, String openType,
                                  String openId, String channel);
    }

    public interface RegisterView {
        void showRegisterResult(ZYRegisterBean bean);
        void showLoading();
        void hideLoading();
    }

    public interface RegisterModel {
        void register(String mobile, String code, String password, BaseCallback<ZYRegisterBean> callback);
    }

    public interface RegisterPresenter {
        void requestRegister(String mobile, String code, String password);
    }
}
