/*
 * Sends one message id to checkMessageViewed on an ApiService2 proxy. The body holds the user's
 * credentials from UserPrefs, the id under XiaoXiId and AppId 9, serialized with toEncryptedJson;
 * version "4" and a millisecond timestamp go alongside it. RequestObserver delivers the
 * ZYIsTranslate result to the callback on the Android main thread after the work runs on the io
 * scheduler.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.TranslateContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYIsTranslate;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class MessageReadRequest implements TranslateContract.Model {
    @Override
    public void requestViewed(String messageId, BaseCallback<ZYIsTranslate> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // messageId is sent as text without parsing, so an empty or null id reaches JsonParams as
        // is.
        jsonParams.putString("XiaoXiId", messageId);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class)
                .checkMessageViewed("JianZaoApi.JZSUserInfoV4.IsChaKan", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(baseCallback));
    }

}
