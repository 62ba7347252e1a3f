/*
 * Loads a collection for one directory. The user's credentials from UserPrefs, the caller's
 * directory id and AppId 9 are serialized with toEncryptedJson and sent to getCollections on an
 * ApiService2 proxy under version "4" with a millisecond timestamp. The request runs on the io
 * scheduler, and the ZYCollection result is delivered to the BaseCallback on the Android main
 * thread through RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.CollectionContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYCollection;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class CategoryRequest implements CollectionContract.CollectionModel {

    @Override // com.zalronix.zybuilder.contract.CollectionContract.CollectionModel
    public void loadCollection(String directoryId, BaseCallback<ZYCollection> collectionBaseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // directoryId is sent as a string without parsing, so its format is whatever the caller
        // passes.
        jsonParams.putString("DirectoryId", directoryId);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // Nothing is returned from this chain, so the caller learns of success or failure only
        // through the callback.
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getCollections("JianZaoApi.JZSUserInfoV4.SanJiLanMu", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(collectionBaseCallback));
    }
}
