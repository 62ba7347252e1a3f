/*
 * Sends a code and a mobile number, together with the session values and app number, to an
 * ApiService2 endpoint. The values are encoded with encodeParams, and the ZYAddFeedBack result is
 * delivered to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.SuggestionContract.SuggestionModel;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdateMobileApi implements SuggestionModel {

    @Override
    public void updateMobile(String code, String mobile, BaseCallback<ZYAddFeedBack> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // Code and Mobile are put as strings without checks, so an empty or malformed value is
        // sent as given.
        jsonParams.putString("Code", code);
        jsonParams.putString("Mobile", mobile);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .updateUserMobile("JianZaoApi.JZSUserInfoV4.UpdateUserMobile", "4",   String.valueOf(System.currentTimeMillis()),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
