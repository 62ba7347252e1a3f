/*
 * Two course requests follow one pattern: fill a JsonParams, serialize it with toEncryptedJson,
 * and send it to an ApiService2 method with a method-name string, "4" and the current time in
 * milliseconds. Each then subscribes on the io scheduler and observes on the Android main thread,
 * so the callback runs there. loadFreeAuditions yields a ZYFreeAuditionsBean for an exam and
 * subject, and loadFreeClass yields a ZYFreeClassBean for one lesson.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.FreeAuditionContract;
import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FreeAuditionApi implements FreeAuditionContract.FreeAuditionModel {

    /**
     * SubjectID goes out as an int and ExamID as a string, alongside the stored group id and auth
     * key.
     */
    @Override
    public void loadFreeAuditions(String examId, int subjectId, BaseCallback<ZYFreeAuditionsBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("SubjectID", subjectId);
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getFreeAuditions("JianZaoApi.JZSCourseV4.ShiTingKe", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Only LessonID and AppId are sent and no UserPrefs values are read, so this call does not
     * depend on stored user data.
     */
    @Override
    public void loadFreeClass(int lessonId, BaseCallback<ZYFreeClassBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putInt("LessonID", lessonId);
        jsonParams.putInt("AppId", 9);
        // getFreeClasses is the same service method that FreeClassApi.loadFreeClass uses; the two
        // requests differ only in their method-name strings and fields.
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getFreeClasses("JianZaoApi.JZSCourseV4.ShiTingCiShuAdd", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
