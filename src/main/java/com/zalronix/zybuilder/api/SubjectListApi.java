/*
 * Fetches data for an eDirectoryId and paperType from ApiService. The session values, both ints
 * and the app number are serialized with toJson and sent with the action name, version "4" and a
 * timestamp. The ZYSubjectLanMuBean result reaches a ResultCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SubjectListApi {

    /**
     * No contract interface is implemented, so callers use this class directly and pass a
     * ResultCallback.
     */
    public void getSubjectList(int eDirectoryId, int paperType, ResultCallback<ZYSubjectLanMuBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // The eDirectoryId argument is sent under the key "EDirectoryID".
        jsonParams.putInt("EDirectoryID", eDirectoryId);
        jsonParams.putInt("PaperType", paperType);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.toJson();

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService.class)
                .getSubjectLanMu("JianZaoApi.JZSTiKuV4.GetLieBiao", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
