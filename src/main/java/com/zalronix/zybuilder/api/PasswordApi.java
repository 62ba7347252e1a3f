/*
 * Makes three requests on ApiService2, all encoded with encodeParamsV1 and sent with version "1".
 * loadRecoveryOptions and resetPassword both call recoverPassword, with the actions
 * Common.APP.CheckUserId and Common.APP.DeleteUserId, and both include the session values and a
 * timestamp. verifyRecoveryCode sends only a mobile number and a type to the Android.Users.SendSMS
 * action. Each result reaches a BaseCallback of ZYZhaoHuiPassword on the Android main thread, with
 * the subscription on the io scheduler.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.PasswordRecoveryContract.PasswordRecoveryModel;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordApi implements PasswordRecoveryModel {

    @Override
    public void loadRecoveryOptions(BaseCallback<ZYZhaoHuiPassword> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        // The TimeStamp inside the params and the timestamp argument below come from two separate
        // clock reads, so they can differ by a millisecond or more.
        jsonParams.putString("TimeStamp", String.valueOf(System.currentTimeMillis()));
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParamsV1(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .recoverPassword("Common.APP.CheckUserId", "1", String.valueOf(System.currentTimeMillis()),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    @Override
    public void verifyRecoveryCode(int type, String mobile, BaseCallback<ZYZhaoHuiPassword> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("Mobile", mobile);
        jsonParams.putInt("Type", type);

        String params = jsonParams.encodeParamsV1(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .resetPasswordByPhone("Android.Users.SendSMS", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    @Override
    public void resetPassword(String code, String mobile, BaseCallback<ZYZhaoHuiPassword> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("Mobile", mobile);
        jsonParams.putString("Code", code);
        jsonParams.putString("TimeStamp", String.valueOf(System.currentTimeMillis()));
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParamsV1(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .recoverPassword("Common.APP.DeleteUserId", "1", String.valueOf(System.currentTimeMillis()),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));

    }
}
