/*
 * Creates or recovers an account without any stored credentials. register sends the mobile number,
 * auth code and password to the FindPassWord method string. registerFull sends those plus channel,
 * loginTypeId, phoneModel, openType, openId and likeClassId to the Register method string. Both go
 * through ApiService2.registerUser, run on the io scheduler, and hand a ZYRegisterBean to
 * baseCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.contract.RegisterContract;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 注册与找回密码API
 */
public class RegisterApi implements RegisterContract.RegisterModel, RegisterContract.FullRegisterModel {

    @Override
    public void register(String userPhone, String authCode, String pwd, final BaseCallback<ZYRegisterBean> baseCallback) {
        // This request goes to the FindPassWord method string while registerFull uses Register, so
        // the two entry points differ in that string as well as in their fields.
        JsonParams params = new JsonParams();
        params.putString("Mobile", userPhone);
        params.putString("JiaoYanMa", authCode);
        params.putString("PassWord", pwd);
        params.putInt("AppId",9);
        String req=params.toJson(params);
        // Registration sends no auth key because the
        // user is not logged in yet.
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .registerUser("JianZaoApi.JZSProductV4.FindPassWord","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYRegisterBean>(baseCallback));
    }

    @Override
    public void registerFull(String likeClassId, String mobile, String code, String password, String loginTypeId, String phoneModel, String openType, String openId, String channel, final BaseCallback<ZYRegisterBean> baseCallback) {
        // Several arguments land under differently named keys: channel as QuDaoBao, code as
        // JiaoYanMa, phoneModel as Modal. The nine Strings are positional, so a swapped pair
        // compiles and sends wrong values.
        JsonParams params = new JsonParams();
        params.putString("Mobile", mobile);
        params.putString("QuDaoBao", channel);
        params.putString("JiaoYanMa", code);
        params.putString("PassWord", password);
        params.putString("LoginTypeId", loginTypeId);
        params.putString("Modal", phoneModel);
        params.putString("OpenType", openType);
        params.putString("OpenId", openId);
        params.putString("LikeClassId", likeClassId);
        params.putInt("AppId", 9);


        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .registerUser("JianZaoApi.JZSProductV4.Register", "4", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYRegisterBean>(baseCallback));
    }


}
