/*
 * Fetches the current user's consultation record list. loadConsultationHistory sends only
 * UserGroupId, UserAuthKey and AppId, serialized with toJsonString, to ApiService2.getHistroyInfo.
 * RequestObserver then hands the ZYConsultationHistroy result to baseCallback on the Android main
 * thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.ConsultationHistoryContract;
import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 *  咨询记录API
 */
public class ConsultationApi implements ConsultationHistoryContract.ConsultationHistoryModel {

    @Override
    public void loadConsultationHistory(final BaseCallback<ZYConsultationHistroy> baseCallback) {

        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String req=params.toJsonString(params);
        // subscribeOn puts the network work on the io scheduler wherever it appears in the chain,
        // so this method returns before the response arrives. Callers must wait for baseCallback.
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getHistroyInfo("JianZaoApi.JZSUserInfoV4.GetZiXunRecordList","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYConsultationHistroy>(baseCallback));

    }
}
