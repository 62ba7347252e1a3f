/*
 * Sends a password reset. resetPassword puts the user name, the XiaoYanMa value, the new password,
 * a fixed AppId of 9 and the current time into a JsonParams body, converts it with toEncodedJson
 * and posts it with resetPasswordByPhone, then subscribes a RequestObserver built around the
 * callback.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.contract.PasswordResetContract;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;

/**
 * Function:  忘记密码--修改密码
 */
public class ChangePasswordApiImpl implements PasswordResetContract.PasswordResetModel {
    @Override
    public void resetPassword(String userName, String xiaoYanMa, String password, BaseCallback<ZYZhaoHuiPassword> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserName", userName);
        jsonParams.putString("XiaoYanMa",xiaoYanMa);
        jsonParams.putString("Password",password);
        jsonParams.putInt("AppId",9);
        // The timestamp travels only inside the body, because resetPasswordByPhone is called here
        // with no separate timestamp argument.
        jsonParams.putString("TimeStamp",String.valueOf(System.currentTimeMillis()));

        String encode = jsonParams.toEncodedJson(jsonParams);

        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // subscribeOn moves the request onto the RxJava io scheduler and observeOn delivers its
        // result on the Android main thread, so RequestObserver is never called from the network
        // thread.
        service.resetPasswordByPhone("Android.Auth.ChangePassword","1",encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
