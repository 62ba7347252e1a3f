/*
 * Requests the current user's collected consultation items. The group id, auth key and AppId 9
 * make up the whole body, which is sent to getConsultation on an ApiService2 proxy with version
 * "4" and a millisecond timestamp. Work runs on the io scheduler, and RequestObserver hands the
 * ZYConsultation result to the callback on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.ConsultationContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYConsultation;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 收藏咨询的网络请求具体实现事务
 *
 */

public class ConsultationCollectRequest implements ConsultationContract.Model {

    @Override // com.zalronix.zybuilder.contract.ConsultationContract.Model
    public void requestConsultation(BaseCallback<ZYConsultation> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        // Serialized with toEncodedJson rather than toEncryptedJson, so the body format is
        // whatever that method produces.
        String json = jsonParams.toEncodedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getConsultation("JianZaoApi.JZSUserInfoV4.ZiXunShouCang", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }
}
