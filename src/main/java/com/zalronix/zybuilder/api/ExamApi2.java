/*
 * Two exam queries that follow one pattern. getBackTime requests DownTimeBean data for one exam,
 * and getExamList requests ZYZhangJieExamListBean data for an EDirID and SubjectID pair. Each
 * builds a JsonParams body with the stored UserGroupId, UserAuthKey and AppId 9, turns it into a
 * string with toJsonString, and posts it through ApiFactory.getApiService() with the current time.
 * Results come back on the main thread through a RequestObserver built around the ResultCallback.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.httpbean.DownTimeBean;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;

public class ExamApi2 {
    // 倒计时
    public void getBackTime(int examId, ResultCallback<DownTimeBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("ExamId", examId);
        jsonParams.putInt("AppId", 9);

        String encode = jsonParams.toJsonString();

        // Unlike the classes that build ApiService2 from getInstance, this uses the service
        // returned by getApiService() and sends the toJsonString() body.
        ApiFactory.getApiService()
                .getDownTime("JianZaoApi.JZSTiKuV4.BackTime", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
    public void getExamList(int eDirId, int subjectId, ResultCallback<ZYZhangJieExamListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("EDirID", eDirId);
        jsonParams.putInt("SubjectID", subjectId);
        // PaperType is sent as an empty string rather than left out, so the key is always present
        // in the body.
        jsonParams.putString("PaperType", "");
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toJsonString();

        ApiFactory.getApiService()
                .getZhangJieExamList("JianZaoApi.JZSTiKuV4.KaoDianLianXiList", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

}
