/*
 * Sends an add-or-edit-address request for the logged-in user. addAddress reads the group id and
 * auth key from UserPrefs and packs them with the address fields and AppId into JsonParams. It
 * serializes that to one JSON string and passes it, with a method string, "4" and the current
 * time, to ApiService2.addAddress. The request runs on the RxJava io scheduler, and
 * RequestObserver delivers the parsed ZYAddAddress to baseCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddAddressContract;
import com.zalronix.zybuilder.httpbean.ZYAddAddress;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 添加地址API
 */
public class AddAddressApi implements AddAddressContract.AddAddressModel {

    @Override
    public void addAddress(String userName, String userPhone, String address, String isChoose, String province,String tableId, String city, final BaseCallback<ZYAddAddress> baseCallback) {

        // Arguments map to keys by position: isChoose goes out as IsDefault, and tableId sits
        // between province and city. Swapping two of these String arguments still compiles but
        // sends values under the wrong keys.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("XingMing", userName);
        params.putString("Mobile", userPhone);
        params.putString("Address",  address);
        params.putString("Province",  province);
        params.putString("City",  city);
        params.putString("IsDefault", isChoose);
        params.putString("TableId",tableId);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .addAddress("JianZaoApi.JZSUserInfoV4.AddEditAddress", "4",String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYAddAddress>(baseCallback));
    }
}
