/*
 * Makes two requests to ApiService2 for the current session: one returning ZYStudyTime from only
 * the session values and app number, and one returning StudyReportUrlBean that also sends an exam
 * id. Both encode with encodeParams and pass version "4" and a fresh timestamp. Both subscribe on
 * the io scheduler and deliver to their BaseCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.StudyTimeContract.StudyTimeModel;
import com.zalronix.zybuilder.httpbean.StudyReportUrlBean;
import com.zalronix.zybuilder.httpbean.ZYStudyTime;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StudyTimeApi implements StudyTimeModel {

    @Override
    public void loadStudyTime(BaseCallback<ZYStudyTime> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getStudyTime("JianZaoApi.JZSUserInfoV4.GetXueXiShiChang", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    @Override
    public void loadStudyReportUrl(int examId, BaseCallback<StudyReportUrlBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId", 9);
        // The key is sent as "ExamID", spelled differently from the "ExamId" key in HomeAdApi's
        // banner request; keys go out exactly as written.
        jsonParams.putInt("ExamID", examId);

        String params = jsonParams.encodeParams(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getStudyReportUrl("JianZaoApi.JZSTiKuV4.GetXueXiBaoGaoUrl", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
