/*
 * Implements the version-update model with two requests built the same way. Each fills a
 * JsonParams body, serializes it with toEncryptedJson and posts it through an ApiService2 proxy
 * from ApiFactory.createRetrofitForUrl, together with a method name, a version and the current
 * time in milliseconds. The work runs on the RxJava io scheduler, and RequestObserver hands the
 * result to the caller's BaseCallback on the Android main thread. recordUpdateNotice identifies
 * the user from UserPrefs, while checkVersion sends only the app id it is given.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.VersionUpdateContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class AppUpdateRequest implements VersionUpdateContract.VersionUpdateModel {
    @Override
    public void recordUpdateNotice(BaseCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // AppId is fixed at 9 here, while checkVersion takes its app id as a string from the
        // caller.
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // The service proxy is obtained afresh on every call; version "2" and a millisecond
        // timestamp go alongside the serialized body.
        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService2.class)
                .submitPlain("Common.Users.InsertYouHuiJuan", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(callback));
    }

    @Override
    public void checkVersion(String appId, BaseCallback<ZYUpdateVersion> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("AppId", appId);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // Same pipeline with version "3"; subscribeOn places the network work on the io scheduler
        // whatever its position relative to observeOn.
        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService2.class)
                .checkUpdateVersion("Common.app.AppUpdate", "3", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

}
