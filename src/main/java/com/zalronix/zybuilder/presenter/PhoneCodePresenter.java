/*
 * Sends a verification code to a mobile number and submits a verification request, reporting each
 * to its own view. Network errors are turned into a ZYPhoneCodeBean whose result is "false". Each
 * view therefore receives the same kind of object on success and on error, and it must read the
 * result to tell them apart.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.PhoneCodeApi;
import com.zalronix.zybuilder.contract.PhoneCodeContract;
import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 获取验证码接口
 */
public class PhoneCodePresenter implements PhoneCodeContract.VerifyCodePresenter, PhoneCodeContract.PhoneCodePresenter {
    private PhoneCodeContract.VerifyCodeModel bindModel;
    private PhoneCodeContract.VerifyCodeView bindView;
    private PhoneCodeContract.PhoneCodeModel sendModel;
    private PhoneCodeContract.PhoneCodeView sendView;

    /**
     * Two separate PhoneCodeApi instances back the bind and send models. Each flow calls only its
     * own view, so either view may be used without the other receiving calls.
     */
    public PhoneCodePresenter(PhoneCodeContract.VerifyCodeView bindView, PhoneCodeContract.PhoneCodeView sendView) {
        this.bindView = bindView;
        this.bindModel = new PhoneCodeApi();
        this.sendView = sendView;
        this.sendModel = new PhoneCodeApi();
    }

    /**
     * 发送验证码
     */
    @Override
    public void requestPhoneCode(String mobile, String type) {
        sendView.showLoading();
        sendModel.loadPhoneCode(mobile, type, new BaseCallback<ZYPhoneCodeBean>() {
            @Override
            public void onError(String ex) {
                // The view gets a failed result carrying the message, so it can tell the user.
                sendView.hideLoading();
                sendView.showPhoneCode(failure(ex));
            }

            @Override
            public void onSuccess(ZYPhoneCodeBean response) {
                sendView.hideLoading();
                // The reply is forwarded unchecked, so showPhoneCode must handle a null reply
                // itself.
                sendView.showPhoneCode(response);
            }

            @Override
            public Object getView() {
                return sendView;
            }
        });
    }

    /**
     * A failed result for a request that got no answer; the views read Result and errMsg.
     */
    private static ZYPhoneCodeBean failure(String msg) {
        // The bean carries only result "false" and the message, and errCode and any other fields
        // stay at their defaults.
        ZYPhoneCodeBean bean = new ZYPhoneCodeBean();
        bean.setResult("false");
        bean.setErrMsg(msg);
        return bean;
    }

    /**
     * 绑定
     *
     * @param type 验证码类型
     */
    @Override
    public void requestVerifyCode(String subjectCode, String productLine, String mobile, String type) {
        bindView.showLoading();
        // This follows the same flow as sending, with the mobile and the code type submitted
        // together.
        bindModel.verifyPhoneCode(subjectCode, productLine, mobile, type, new BaseCallback<ZYPhoneCodeBean>() {
            @Override
            public void onError(String ex) {
                bindView.hideLoading();
                bindView.showVerifyResult(failure(ex));
            }

            @Override
            public void onSuccess(ZYPhoneCodeBean response) {
                bindView.hideLoading();
                bindView.showVerifyResult(response);
            }

            @Override
            public Object getView() {
                return bindView;
            }
        });
    }
}
