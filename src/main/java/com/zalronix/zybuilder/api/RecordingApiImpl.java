/*
 * requestRecording posts the stored UserGroupId and UserAuthKey, the exam id as ExamID and AppId
 * 9, converted with toEncryptedJson, to getRecordingList with the current time as a separate
 * argument. The request runs on the io scheduler, and the RequestObserver wrapping the callback
 * receives the ZYRecordingBean result on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.RecordingContract2;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;

/**
 * Function:  课程回放
 */
public class RecordingApiImpl implements RecordingContract2.Model {
    /**
     * Loads the replay list for one exam.
     */
    @Override
    public void requestRecording(String examId, BaseCallback<ZYRecordingBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // examId is a String and goes out under ExamID as given, the same key and type
        // CurriculumApiImpl uses.
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);
        service.getRecordingList("JianZaoApi.JZSCourseV4.MyKeChengZhiBoHuiFang", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
