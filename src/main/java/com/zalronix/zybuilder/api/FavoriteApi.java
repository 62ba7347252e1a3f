/*
 * Adds an item to the user's favorites. addFavorite sends the credentials with FenLei, RelationId
 * and TableType to ApiService2.addFavorite. The reply, typed as ZYAddressDelete, reaches
 * baseCallback on the Android main thread through RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressDeleteContract;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 添加收藏API
 */
public class FavoriteApi implements AddressDeleteContract.AddressDeleteModel {

    @Override
    public void addFavorite(String fenLei,String relationId,String tableType, final BaseCallback<ZYAddressDelete> baseCallback) {

        // All three item fields are Strings placed by position, so fenLei, relationId and
        // tableType must be passed in that order. Swapped values still compile and are sent under
        // the wrong keys.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("FenLei", fenLei);
        params.putString("RelationId", relationId);
        params.putString("TableType", tableType);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .addFavorite("JianZaoApi.JZSProductV4.AddShouCang","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYAddressDelete>(baseCallback));
    }
}
