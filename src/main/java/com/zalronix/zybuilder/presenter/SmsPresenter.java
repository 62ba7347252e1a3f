/*
 * Requests an SMS code through AuthKeyApi for a user name and name type, and reports the reply to
 * an SmsCodeView. Loading is shown before the call and hidden first in both callbacks.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.SmsCodeContract;
import com.zalronix.zybuilder.httpbean.ZYSmsBean;
import com.zalronix.zybuilder.api.AuthKeyApi;

public class SmsPresenter implements SmsCodeContract.SmsCodePresenter {
    /**
     * Typed as AuthKeyApi itself, so sendSmsCode comes from that class.
     */
    private AuthKeyApi model;
    private com.zalronix.zybuilder.contract.SmsCodeContract.SmsCodeView view;


    public SmsPresenter(com.zalronix.zybuilder.contract.SmsCodeContract.SmsCodeView view) {
        this.view = view;
        this.model = new AuthKeyApi();
    }

    @Override
    public void requestSmsCode(String userName, int userNameType) {
        view.showLoading();
        model.sendSmsCode(userName, userNameType, new BaseCallback<ZYSmsBean>() {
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
            public void onSuccess(ZYSmsBean smsBean) {
                view.hideLoading();
                // Only errCode "100" is treated specially; every other bean, a null one or one
                // with Result "false" included, is passed to showSmsCode.
                if (smsBean != null && smsBean.getErrCode() != null && smsBean.getErrCode().equals("100")) {
                    view.showLongToast(smsBean.getErrMsg());
                } else {
                    view.showSmsCode(smsBean);
                }
            }
        });
    }
}
