/*
 * Sends exam results to the server in two forms. uploadExamAnswers packs the user's credentials,
 * the paper id, formatted start and stop times, timing and progress values and the answer array
 * into plain JSON. It then wraps that JSON as a multipart part alongside the method name, version
 * and timestamp for ApiService.uploadExamAnswers. uploadSubjectError reports one subject of a
 * paper with an encrypted JSON body passed as ordinary arguments. Both run on the io scheduler and
 * deliver results to a ResultCallback on the Android main thread via RequestObserver; the only
 * state they share is the date formatter field.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.MultipartBuilder;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public class ExamAnswerUploader {
    /**
     * Turns epoch milliseconds into "yyyy-MM-dd HH:mm:ss" text in the JVM's default time zone with
     * Locale.CHINA as the formatting locale; one formatter serves every call on this instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public void uploadExamAnswers(int paperId, long startTime,
                                  long endTime, JSONArray answerList,
                                  int elapsedSeconds, int completionFlag,
                                  int modeIndex, int answeredCount,
                                  ResultCallback<ZYUploadExamAnswersBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("PaperId", paperId);
        // startTime and endTime are epoch milliseconds; an endTime 90000 larger than startTime
        // shows up as a StopTime one minute thirty seconds later, and leftover milliseconds are
        // dropped, so 1999 ms past a second formats as that second.
        jsonParams.putString("StartTime", dateFormat.format(new Date(startTime)));
        jsonParams.putString("StopTime", dateFormat.format(new Date(endTime)));
        jsonParams.putInt("AppId", 9);
        // elapsedSeconds is sent as given and is not checked against the gap between StartTime and
        // StopTime.
        jsonParams.putInt("KaoShiTime", elapsedSeconds);
        jsonParams.putInt("IsBaoCun", completionFlag);
        jsonParams.putInt("ZuoTiMoShi", modeIndex);
        jsonParams.putInt("YiZuoTiMuShu", answeredCount);
        // answerList goes in as a JSONArray, so each answer keeps whatever structure the caller
        // built.
        jsonParams.putJsonArray("AnswerList", answerList);
        jsonParams.putInt("AppId", 9);
        // This body uses plain toJsonString, unlike uploadSubjectError below, and travels inside
        // the "req" multipart part.
        String json = jsonParams.toJsonString();

        Map<String, okhttp3.RequestBody> map = MultipartBuilder.getInstance()
                .addPart("method", "JianZaoApi.JZSTiKuV4.UpLoadExamAnswer")
                .addPart("v", "4")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("req", json).getParts();

        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService.class)
                .uploadExamAnswers(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(callback));
    }

    /**
     * Reports one subject of a paper. paperId and subjectId go out as PaperId and SbjId with the
     * user's credentials, are serialized with toEncryptedJson, and are passed as arguments to
     * uploadSubjectError with version "3"; the reply is typed EmptyBean.
     */
    public void uploadSubjectError(int paperId, int subjectId, ResultCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("PaperId", paperId);
        jsonParams.putInt("AppId", 9);
        jsonParams.putInt("SbjId", subjectId);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService.class)
                .uploadSubjectError("JianZaoApi.JZSTiKuV4.UpLoadTExamSubjectError", "3", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(callback));
    }
}
