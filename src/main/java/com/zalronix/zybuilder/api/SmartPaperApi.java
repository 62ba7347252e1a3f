/*
 * Requests data for an EDirID and SubjectID from ApiService. The session values, both ids and the
 * app number are serialized with toJson and sent with the action name, version "4" and a
 * timestamp. The ZYKaoDianPaperBean result reaches the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.KeyPointPaperContract.KeyPointPaperModel;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SmartPaperApi implements KeyPointPaperModel {

    @Override
    public void loadKeyPointPaper(int EDirID, String SubjectID, BaseCallback<ZYKaoDianPaperBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // EDirID goes in as an int and SubjectID as a string, following the parameter types;
        // neither is checked here.
        jsonParams.putInt("EDirID", EDirID);
        jsonParams.putString("SubjectID", SubjectID);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.toJson();

        // The subscription runs on the io scheduler even though subscribeOn is written after
        // observeOn.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService.class)
                .getKaoDianPaper("JianZaoApi.JZSTiKuV4.ZhiNengZuJuan", "4",   String.valueOf(System.currentTimeMillis()),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));

    }
}
