/*
 * Loads course detail through one service method, getPlaybackList, under two method-name strings.
 * loadLiveRoom and loadLivePlayback fill the same fields: stored group id and auth key, SubjectID,
 * ClassType, ExamID and AppId. loadLiveRoom also adds PackageID. Each serializes with
 * toEncryptedJson, sends with "4" and the current time in milliseconds, and hands the
 * ZYPlayLuBoBean result to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.LiveContract;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveReplayApi implements LiveContract.LiveModel {

    /**
     * Matches loadLivePlayback except for PackageID and the method-name string, so a change to the
     * shared fields normally belongs in both methods.
     */
    @Override
    public void loadLiveRoom(String packageId, String subjectId, String classType, String examId, BaseCallback<ZYPlayLuBoBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // The subject id travels as a string here, where FreeAuditionApi sends SubjectID as an
        // int.
        jsonParams.putString("SubjectID", subjectId);
        jsonParams.putString("ClassType", classType);
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("PackageID", packageId);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getPlaybackList("JianZaoApi.JZSCourseV4.LuBoKeChengXiangQin", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Has no package id; the server method name alone separates this request from loadLiveRoom.
     */
    @Override
    public void loadLivePlayback(String subjectId, String classType, String examId, BaseCallback<ZYPlayLuBoBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("SubjectID", subjectId);
        jsonParams.putString("ClassType", classType);
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getPlaybackList("JianZaoApi.JZSCourseV4.ZhiBoKeChengXiangQin", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
