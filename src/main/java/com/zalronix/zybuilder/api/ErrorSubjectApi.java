/*
 * Requests ErrorSbj data for the error-subject contract, filtered by the caller's directory,
 * subject id and paper type. The ZYErrorSubject result is passed to the callback on the Android
 * main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.ErrorSubjectContract;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class ErrorSubjectApi implements ErrorSubjectContract.Model {
    @Override
    public void requestErrorSubjects(int directory, int subjectId, int paperType, BaseCallback<ZYErrorSubject> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId",UserPrefs.getUserGroupId());
        param.putString("UserAuthKey",UserPrefs.getUserAuthKey());
        // All three filters are ints sent under capitalised keys. For example, directory 2,
        // subjectId 15 and paperType 1 add Directory 2, SubjectId 15 and PaperType 1 to the body
        // beside the credentials.
        param.putInt("Directory",directory);
        param.putInt("SubjectId",subjectId);
        param.putInt("PaperType",paperType);
        param.putInt("AppId",9);
        String json = param.toJson(param);

        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getErrorSubjects("JianZaoApi.JZSUserInfoV4.ErrorSbj", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYErrorSubject>(callback));
    }
}
