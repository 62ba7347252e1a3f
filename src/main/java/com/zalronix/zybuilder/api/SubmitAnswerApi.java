/*
 * Submits one answer. userAnswer, sbjType, rid and sbjId are added as strings to the session
 * values and app number, encoded with encodeParams and sent to an ApiService2 endpoint. The
 * ZYSingleSubmit result is delivered to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.SingleSubmitContract.SingleSubmitModel;
import com.zalronix.zybuilder.httpbean.ZYSingleSubmit;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SubmitAnswerApi implements SingleSubmitModel {

    @Override
    public void submitSingle(String userAnswer, String sbjType, String rid, String sbjId, BaseCallback<ZYSingleSubmit> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserAnswer", userAnswer);
        jsonParams.putString("SbjType", sbjType);
        jsonParams.putString("Rid", rid);
        jsonParams.putString("SbjId", sbjId);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        // Each call makes a new subscription; the io scheduler runs it, and the result returns on
        // the main thread.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .submitAnswer("JianZaoApi.JZSTiKuV4.SbjTiJiaoAnswer", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
