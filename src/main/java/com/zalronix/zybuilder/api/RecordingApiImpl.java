package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.RecordingContract2;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.RetrofitFactory;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;

/**
 * Function:  课程回放
 */
public class RecordingApiImpl implements RecordingContract2.Model {
    /**
     * Loads the replay list for one exam. This uses RetrofitFactory rather than ApiFactory, so the
     * request goes through that factory's client setup.
     */
    @Override
    public void requestRecording(String examId, BaseCallback<ZYRecordingBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("ExamID", examId);
        jsonParams.putInt("AppId", 9);
        // The body is encrypted. ExamID stays a string here, while ExamApi2 sends its exam id as
        // an int.
        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 service = RetrofitFactory.getInstance("https://server.example/api/").createService(ApiService2.class);
        // The method name, version "4" and the millisecond timestamp travel next to the encrypted
        // body, not inside it.
        service.getRecordingList("JianZaoApi.JZSCourseV4.MyKeChengZhiBoHuiFang", "4", String.valueOf(System.currentTimeMillis()), encode)
                .O3(d.a.s0.d.a_2.b())
                .w5(d.a.e1.b_2.d())
                .e(new RequestObserver<>(callback));
    }
}
