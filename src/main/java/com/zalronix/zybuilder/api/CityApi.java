/*
 * Requests city data with the same three fields as the address list call: stored group id, stored
 * auth key and AppId. The response reaches the callback through a RequestObserver on the Android
 * main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.CityContract;
import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CityApi implements CityContract.CityModel {

    /**
     * UserPrefs is read inside the call, so each request uses whatever ids are stored at that
     * moment.
     */
    @Override
    public void loadCities(BaseCallback<ZYGetCity> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        // Serialized with toEncodedJson, whereas AddressListApi sends the same fields through
        // toEncryptedJson.
        String params = jsonParams.toEncodedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getCities("JianZaoApi.JZSUserInfoV4.GetCityData", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
