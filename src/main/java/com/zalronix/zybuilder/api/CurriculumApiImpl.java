/*
 * Fetches the course list for one exam. requestCurriculum builds a body from the stored
 * UserGroupId and UserAuthKey, the exam id, the two package values and AppId 9, converts it with
 * toEncryptedJson and posts it with getCurriculum, passing the current time as a separate
 * argument.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.CurriculumContract;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;

public class CurriculumApiImpl implements CurriculumContract.Model {

    /**
     * Loads all courses for an exam. packageIndex and packageSite are passed through as strings.
     */
    @Override
    public void requestCurriculum(String examId, String packageIndex, String packageSite, BaseCallback<ZYCurriculumBean> callback) {
        JsonParams jsonParams = new JsonParams();
        // Both credentials are read from UserPrefs each time the method runs, so a change of
        // stored account shows up in the next request without rebuilding this object.
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("ExamID", examId);
        jsonParams.putString("PackageIndex", packageIndex);
        jsonParams.putString("PackageSite", packageSite);
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // The request runs on the io scheduler, and the RequestObserver wrapping the callback
        // receives the ZYCurriculumBean result on the main thread.
        service.getCurriculum("JianZaoApi.JZSCourseV4.JZKeChengAll", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
