/*
 * Requests a phone code from one server method on behalf of two model interfaces. verifyPhoneCode
 * and loadPhoneCode build the same JsonParams of Mobile, Type and AppId and serialize it with
 * toEncryptedJson. Both call ApiService2.getPhoneCode with the same method-name string. No stored
 * user values are read, and the ZYPhoneCodeBean result reaches the callback on the Android main
 * thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.contract.PhoneCodeContract;
import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhoneCodeApi implements PhoneCodeContract.VerifyCodeModel, PhoneCodeContract.PhoneCodeModel {

    /**
     * The request holds mobile and type alone, so it matches what loadPhoneCode sends for the same
     * two arguments.
     */
    @Override
    public void verifyPhoneCode(String subjectCode, String productLine, String mobile, String type, BaseCallback<ZYPhoneCodeBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("Mobile", mobile);
        jsonParams.putString("Type", type);
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getPhoneCode("JianZaoApi.JZSProductV4.GetJiaoYanMa", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Any change to the fields or method name here should be mirrored in verifyPhoneCode, since
     * the two requests are identical.
     */
    @Override
    public void loadPhoneCode(String mobile, String type, BaseCallback<ZYPhoneCodeBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("Mobile", mobile);
        jsonParams.putString("Type", type);
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getPhoneCode("JianZaoApi.JZSProductV4.GetJiaoYanMa", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
