/*
 * Two user lookups through ApiService2 with ResultCallback: getMessageCount returns a MsgCountBean
 * and getPlannerInfo returns a PlannerBean. Both send the stored group id and auth key with AppId,
 * serialized with toEncryptedJson, along with "4" and the current time. Each delivers its result
 * to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.MsgCountBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserMessageApi {

    /**
     * The request carries nothing but the stored credentials and AppId, so it reflects whichever
     * ids UserPrefs holds at call time.
     */
    public void getMessageCount(ResultCallback<MsgCountBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getMsgCount("JianZaoApi.JZSProductV4.MessAgeCount", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * laiYuan is sent under LaiYuan, and the request goes through getWeiXinImage, whose result is
     * parsed as PlannerBean.
     */
    public void getPlannerInfo(String laiYuan, ResultCallback<PlannerBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("LaiYuan", laiYuan);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getWeiXinImage("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

}
