/*
 * Sends a tableId and an isDefault string, together with the session values and app number, to an
 * ApiService2 endpoint. The values are encoded with encodeParams, and the ZYAddressDelete result
 * is delivered to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressSetDefaultContract.AddressSetDefaultModel;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetDefaultAddressApi implements AddressSetDefaultModel {

    @Override
    public void setDefaultAddress(String tableId, String isDefault, BaseCallback<ZYAddressDelete> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("TableId", tableId);
        // isDefault is sent exactly as given, with no conversion or check here, so the caller
        // decides which string values it holds.
        jsonParams.putString("IsDefault", isDefault);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        // This call shares the ZYAddressDelete response type with DeleteAddressApi, while using
        // its own action name.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .setDefaultAddress("JianZaoApi.JZSUserInfoV4.SetDefaultAddress", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
