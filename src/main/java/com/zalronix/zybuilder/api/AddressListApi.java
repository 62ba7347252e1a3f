/*
 * Requests the address list for the user whose group id and auth key are stored in UserPrefs.
 * loadAddressList puts those two values and AppId into a JsonParams and turns them into one string
 * with toEncryptedJson. It passes that string to ApiService2.getAddressList with a method-name
 * string, "4" and the current time, and a RequestObserver carries the result to the callback.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressListContract;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressListApi implements AddressListContract.AddressListModel {

    /**
     * The request runs on the io scheduler and its result is observed on the Android main thread,
     * so the callback can touch views.
     */
    @Override
    public void loadAddressList(BaseCallback<ZYGetAddressList> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getAddressList("JianZaoApi.JZSUserInfoV4.GetAddressList", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
