/*
 * Fetches a ZYFreeClassBean for an exam and submits a sign-up for a live class that is typed as
 * EmptyBean. Each method builds a JsonParams and serializes it with toEncryptedJson. It then calls
 * ApiService2 with a method-name string, "4" and the current time in milliseconds, and delivers
 * the outcome to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.FreeClassContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Both requests use the same base URL.
 */
public class FreeClassApi implements FreeClassContract.FreeClassModel {

    /**
     * Sends the stored group id but not the auth key, plus ExamID and AppId.
     */
    @Override
    public void loadFreeClass(String examId, BaseCallback<ZYFreeClassBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        // getFreeClasses is shared with FreeAuditionApi.loadFreeClass, so both yield
        // ZYFreeClassBean even though they send different fields and method names.
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getFreeClasses("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Sends both stored credentials with LiveClassId, AppId and TypeId, and goes through
     * submitAction instead of getFreeClasses, typed as EmptyBean.
     */
    @Override
    public void signUpFreeClass(String liveClassId, int typeId, BaseCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("LiveClassId", liveClassId);
        jsonParams.putInt("AppId", 9);
        jsonParams.putInt("TypeId", typeId);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .submitAction("JianZaoApi.JZSCourseV4.InsertYuYue", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
