/*
 * Sends a password for confirmation. The user's credentials, the password and AppId 9 are
 * serialized with toEncryptedJson and passed to confirmPassword on an ApiService2 proxy with
 * version "4" and a millisecond timestamp. The call runs on the io scheduler, and the
 * ZYAddressDelete result is handed to the callback on the Android main thread via RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.AddressDeleteContract2;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class PasswordConfirmRequest implements AddressDeleteContract2.Model {
    @Override
    public void requestConfirmPassword(String password, BaseCallback<ZYAddressDelete> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // The password is placed in the body unchanged; the only processing before sending is the
        // toEncryptedJson call that serializes the whole body.
        jsonParams.putString("Password", password);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class)
                .confirmPassword("JianZaoApi.JZSUserInfoV4.ConfirmThePassword", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(baseCallback));
    }
}
