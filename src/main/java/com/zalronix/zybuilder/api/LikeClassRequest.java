/*
 * Saves the user's chosen interest classes. The group id from UserPrefs, the caller's likeClass
 * string and AppId 9 are serialized with toEncryptedJson and posted to setLikeClass on an
 * ApiService2 proxy with version "4". The call runs on the io scheduler, and the ZYintersetBean
 * result is handed to the callback on the Android main thread through RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.InterestContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYintersetBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;

public class LikeClassRequest implements InterestContract.InterestModel {
    @Override
    public void saveInterest(String likeClass, BaseCallback<ZYintersetBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        // likeClass is sent as one string under LikeClass; this method neither splits nor
        // validates it.
        jsonParams.putString("LikeClass", likeClass);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);

        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService2.class)
                .setLikeClass("JianZaoApi.JZSProductV4.SetLikeClass", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(callback));
    }

}
