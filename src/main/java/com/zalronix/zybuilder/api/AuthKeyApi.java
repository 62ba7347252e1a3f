/*
 * Sends a request for an SMS code for a user name. The stored group id and auth key, a timestamp,
 * a fixed app number and the user name are gathered into JsonParams and encoded with
 * encodeParamsV1. The call goes through an ApiService2 built by ApiFactory, and the result reaches
 * the BaseCallback through RequestObserver on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.SmsCodeContract.SmsCodeModel;
import com.zalronix.zybuilder.httpbean.ZYSmsBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthKeyApi implements SmsCodeModel {

    @Override
    public void sendSmsCode(String userName, int userNameType, BaseCallback<ZYSmsBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        // The timestamp travels only inside the encoded params, because sendSms is called with no
        // separate timestamp argument.
        jsonParams.putString("TimeStamp", String.valueOf(System.currentTimeMillis()));
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("UserName", userName);

        String params = jsonParams.encodeParamsV1(jsonParams);

        // subscribeOn puts the subscription on the computation scheduler even though it is written
        // after observeOn; observeOn moves only the delivery of results to the main thread.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .sendSms("Android.Auth.GetAuthKey","1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
