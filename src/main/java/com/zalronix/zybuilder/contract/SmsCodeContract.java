/*
 * Declares the interfaces for sending an SMS code. The presenter passes userName and an int
 * userNameType to sendSmsCode. SmsCodeView extends BaseView and receives the ZYSmsBean through
 * showSmsCode.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYSmsBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class SmsCodeContract {

    public interface SmsCodeView extends BaseView {
        void showSmsCode(ZYSmsBean model);
    }

    public interface SmsCodeModel {
        void sendSmsCode(String userName, int userNameType, BaseCallback<ZYSmsBean> callback);
    }

    public interface SmsCodePresenter {
        /**
         * userName and userNameType are passed through to sendSmsCode in the same order.
         */
        void requestSmsCode(String userName, int userNameType);
    }
}
