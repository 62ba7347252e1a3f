/*
 * Loads details for a tableId and sourceId pair. Both ids, the stored group id and a fixed app
 * number are encoded with encodeParams and sent to an ApiService2 endpoint. The
 * ZYInformationDetails result reaches the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.InformationDetailContract.InformationDetailModel;
import com.zalronix.zybuilder.httpbean.ZYInformationDetails;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InformationDetailsApi implements InformationDetailModel {

    @Override
    public void loadInformationDetail(String tableId, String sourceId, BaseCallback<ZYInformationDetails> requestCallback) {
        // No auth key is included, so the request depends only on the two ids and the stored group
        // id.
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("TableId", tableId);
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("SourceId", sourceId);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        // The timestamp is read when the call is built. The io scheduler runs the subscription,
        // and results switch to the main thread.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getInformationDetails("JianZaoApi.JZSProductV4.ZiXunDetails", "4",   String.valueOf(System.currentTimeMillis()),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
