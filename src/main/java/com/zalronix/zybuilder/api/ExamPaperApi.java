/*
 * Fetches one page of exam papers for a lesson through ApiService rather than ApiService2.
 * getExamPaperList sends the credentials, LessonId, the caller's page index and a fixed page size.
 * RequestObserver hands the PlaySubjectBean to the ResultCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.PlaySubjectBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * 按课程获取试卷列表API
 */
public class ExamPaperApi {
    public void getExamPaperList(String lessonId, int pageIndex, final ResultCallback<PlaySubjectBean> ResultCallbackj) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        params.putString("LessonId", lessonId);
        params.putInt("PageIndex", pageIndex);
        // Page size is fixed at 10, so callers move through results only by changing pageIndex.
        // For example, 25 papers span three pages at this size.
        params.putInt("PageSize", 10);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService.class)
                .getPlaySubject("JianZaoApi.JZSTiKuV4.GetTExamPaperListByLessonClassId", "4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<PlaySubjectBean>(ResultCallbackj));
    }
}
