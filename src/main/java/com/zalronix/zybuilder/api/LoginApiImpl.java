/*
 * Two login requests. requestLogin posts the user name, password, device model, login type, AppId
 * 9 and a timestamp via loginUser. requestSFLogin posts an external account's OpenType and OpenId,
 * with the same device and type fields, via loginSf. Both subscribe a RequestObserver around the
 * callback, so the ZYLoginBean or ZYSFLogin result arrives on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.contract.LoginContract;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;

/**
 * Function:  请求登录数据
 */
public class LoginApiImpl implements LoginContract.Model {

    @Override
    public void requestLogin(String userName, String password, String phoneModel, String loginTypeId, BaseCallback<ZYLoginBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserName", userName);
        jsonParams.putString("Password", password);
        jsonParams.putString("Modal", phoneModel);
        // The phoneModel argument goes out as Modal.
        jsonParams.putString("LoginTypeId", loginTypeId);
        jsonParams.putInt("AppId", 9);
        // currentTimeMillis is read twice, once for this TimeStamp and once for the loginUser
        // argument, so the two values can differ by a few milliseconds.
        jsonParams.putString("TimeStamp",String.valueOf(System.currentTimeMillis()));
        // The password login body goes through toEncodedJson, while requestSFLogin below uses
        // toEncryptedJson.
        String encode = jsonParams.toEncodedJson(jsonParams);

        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        service2.loginUser("Android.WangXiaoV2.Login", "1", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Third-party login: the OpenType and OpenId identify the external account. The phoneModel argument
     * is sent under the Modal key.
     */
    @Override
    public void requestSFLogin(String openType, String openId, String phoneModel, String loginTypeId, BaseCallback<ZYSFLogin> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("OpenType", openType);
        jsonParams.putString("OpenId", openId);
        jsonParams.putString("Modal", phoneModel);
        jsonParams.putString("LoginTypeId", loginTypeId);
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // The third-party call uses the JianZaoApi path with "4", where password login uses the
        // Android.WangXiaoV2 path with "1".
        service2.loginSf("JianZaoApi.JZSProductV4.DiSanFang", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
