package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.UserInfoContract2;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class UpdatePwdRepoImpl implements UserInfoContract2.Model {
    @Override
    public void requestChangePassword(String orginPwd, String newPwd, String confirmPwd,
                                    BaseCallback<ZYSaveUserInfo> callback) {
        // Sends a password change request. The stored user group id and auth key, the original,
        // new and confirmation passwords, and a fixed app id go into a JSON body. That body passes
        // through toEncryptedJson before a Retrofit service posts it, and the reply reaches the
        // callback on the Android main thread.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("OrginPwd", orginPwd);
        params.putString("NewPwd", newPwd);
        params.putString("ConfirmPwd", confirmPwd);
        params.putInt("AppId", 9);
        // Unlike a body built with toJsonString, this one goes through toEncryptedJson, with the
        // params object passed in as its own argument.
        String jsondata = params.toEncryptedJson(params);
        String fun = "JianZaoApi.JZSUserInfoV4.UpdateUserPwd";
        // The service here is ApiService2 and its saveUserInfo call. The request runs on the io
        // scheduler and is observed on the main thread.
        ApiFactory.createRetrofitForUrl("https://api.service.example/api/").create(
                ApiService2.class)
                .saveUserInfo(fun, "4", String.valueOf(System.currentTimeMillis()), jsondata)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
