/*
 * Adds and removes entries through ApiService, and both methods report to a ResultCallback.
 * addFavorite sends paperId, relationId, fenLei and lanMuId with a fixed TableType and encodes
 * them with encodeParams. deleteFavorite sends only shouCangId and serializes it with toJson. Both
 * methods attach the stored group id and auth key and pass a fresh timestamp. Each runs its
 * request on the io scheduler and delivers the result on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zybuilder.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FavoriteApi2 {

    /**
     * This method reports through ResultCallback rather than the BaseCallback used by most request
     * classes in this package.
     */
    public void addFavorite(int paperId, int relationId, int fenLei, int lanMuId, ResultCallback<ZYShiTiShouCangBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("FenLei", fenLei);
        jsonParams.putInt("RelationId", relationId);
        // TableType is always "TExamSubjects" for adds made through this method, whatever ids the
        // caller passes.
        jsonParams.putString("TableType", "TExamSubjects");
        jsonParams.putInt("PaperId", paperId);
        jsonParams.putInt("LanMuId", lanMuId);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService.class)
                .getShiTiShouCang("JianZaoApi.JZSTiKuV4.ShiTiShouCang", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    /**
     * shouCangId is the only item-specific value in this request.
     */
    public void deleteFavorite(int shouCangId, ResultCallback<ZYDeleteShiTiShouCangBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("ShouCangId", shouCangId);
        jsonParams.putInt("AppId", 9);

        // This body is built with toJson, not the encodeParams that addFavorite uses, so the two
        // requests serialize their params differently.
        String params = jsonParams.toJson();

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService.class)
                .deleteShiTiShouCang("JianZaoApi.JZSTiKuV4.ShiTiShouCangDelete", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
