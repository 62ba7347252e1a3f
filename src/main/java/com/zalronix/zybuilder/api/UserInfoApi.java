/*
 * Reads the logged-in user's profile and message count. Both methods send the UserPrefs group id
 * and auth key with AppId through ApiService2 and deliver parsed beans to baseCallback on the
 * Android main thread via RequestObserver. They share no state, so they can be called in any
 * order.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.UserInfoContract;
import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 用户信息API
 */
public class UserInfoApi implements UserInfoContract.UserInfoModel {

    @Override
    public void loadUserInfo(final BaseCallback<ZYGetUserInfo> baseCallback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        // This body is serialized with toJsonString, while loadMessageCount uses toJson.
        String req=params.toJsonString(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getUserInfo("JianZaoApi.JZSUserInfoV4.GetUserInfor","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYGetUserInfo>(baseCallback));
    }


    @Override
    public void loadMessageCount(final BaseCallback<ZYMessAgeCountBean> baseCallback) {

        // Adds Objects as the int 2 and calls with "3" rather than "4" as the second argument;
        // both values are fixed for every call.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("Objects",2);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        // Subscription happens on the io scheduler, so this returns before the count arrives;
        // callers can read it only inside baseCallback.
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getMessageCount("JianZaoApi.JZSProductV4.MessAgeCount", "3", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYMessAgeCountBean>(baseCallback));

    }
}
