/*
 * Sends the stored session values, the table id and a fixed app number, encoded with encodeParams,
 * to an ApiService2 endpoint. The ZYAddressDelete result is delivered to the callback on the
 * Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressDetailContract.AddressDetailModel;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Deletes the address with the given tableId.
 */
public class DeleteAddressApi implements AddressDetailModel {

    @Override
    public void deleteAddress(String tableId, BaseCallback<ZYAddressDelete> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // tableId goes into the params unchanged, with no check here, so the server receives
        // whatever string the caller passes.
        jsonParams.putString("TableId", tableId);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        // The action name, version "4" and a fresh timestamp are separate arguments. The io
        // scheduler runs the subscription, and results are observed on the main thread.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .deleteAddress("JianZaoApi.JZSUserInfoV4.DeleteAddress", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
