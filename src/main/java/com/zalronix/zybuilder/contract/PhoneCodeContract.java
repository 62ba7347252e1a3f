package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 手机验证码相关契约：统一定义 Model / Presenter / View 接口。
 */
public class PhoneCodeContract {

    /**
     * 手机验证码页面 View：收到数据后给 UI 回调。
     */
    public interface PhoneCodeView {
        /**
         * Requesting and verifying a code both report through ZYPhoneCodeBean, so one bean type
         * carries both results.
         */
        void showPhoneCode(ZYPhoneCodeBean bean);
        void showLoading();
        void hideLoading();
    }

    /**
     * 手机验证码页面 Presenter。
     */
    public interface PhoneCodePresenter {
        void requestPhoneCode(String mobile, String type);
    }

    /**
     * 手机验证码页面 Model。
     */
    public interface PhoneCodeModel {
        void loadPhoneCode(String phone, String key, BaseCallback<ZYPhoneCodeBean> callback);
    }

    /**
     * 验证码校验页面 View。
     */
    public interface VerifyCodeView {
        void showVerifyResult(ZYPhoneCodeBean bean);
        void showLoading();
        void hideLoading();
    }

    /**
     * 验证码校验 Model。
     */
    public interface VerifyCodeModel {
        /**
         * All four values are Strings, so swapping any two of them still compiles; keep this exact
         * order.
         */
        void verifyPhoneCode(String subjectCode, String productLine, String mobile, String type,
                             BaseCallback<ZYPhoneCodeBean> callback);
    }

    /**
     * 验证码校验 Presenter。
     */
    public interface VerifyCodePresenter {
        /**
         * This mirrors verifyPhoneCode without the callback, so the parameter order must stay
         * identical in both.
         */
        void requestVerifyCode(String subjectCode, String productLine, String mobile, String type);
    }
}
