/*
 * Loads course lists for RecordingContract: a free course list, the user's recorded courses, and
 * recorded courses for one package. Each method builds JsonParams with the user's group id, auth
 * key, ExamID and AppId, then adds its own extra fields. It serializes them with toJson and sends
 * them through ApiService2 with the current time as timestamp. Both recording methods share
 * getRecordings and ZYRecordingBean but use different method strings, with "3" versus "4" as the
 * second argument. Results reach baseCallback on the Android main thread via RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.RecordingContract;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 免费课程列表
 * 我的课程录播
 */
public class CourseApi2 implements RecordingContract.RecordingModel {

    @Override
    public void loadFreeClassRecording(String examId, String packageIndex, String packageSite, final BaseCallback<ZYFreeClassBean> baseCallback) {
        // Adds PackageIndex and PackageSite to the common fields. Both are forwarded unchanged as
        // Strings, so the caller supplies them already formatted.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("ExamID", examId);
        params.putInt("AppId", 9);
        params.putString("PackageIndex", packageIndex);
        params.putString("PackageSite", packageSite);
        String req=params.toJson(params);

        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getFreeClassList("JianZaoApi.JZSCourseV4.KeChengShouYeList","4",  String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYFreeClassBean>(baseCallback));
    }

    @Override
    public void loadRecordingList(String examId, final BaseCallback<ZYRecordingBean> baseCallback) {
        // Sends only ExamID beyond the credentials and AppId. Unlike loadRecordingByCourse, it has
        // no PackageId and uses the other method string with "3".
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("ExamID", examId);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getRecordings("JianZaoApi.JianZaoKeChengV3.MyKeChengLuBo", "3", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYRecordingBean>(baseCallback));
    }

    @Override
    public void loadRecordingByCourse(String examId, String packageId, final BaseCallback<ZYRecordingBean> baseCallback) {

        // Returns the same ZYRecordingBean type as loadRecordingList, so callers can handle both
        // with one callback type. It differs only by the added PackageId field and the method
        // string sent with "4".
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("ExamID", examId);
        params.putString("PackageId", packageId);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getRecordings("JianZaoApi.JZSCourseV4.MyKeChengLuBo", "4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYRecordingBean>(baseCallback));
    }
}
