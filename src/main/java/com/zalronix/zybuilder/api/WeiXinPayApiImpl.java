/*
 * Fetches payment parameters for one order id. loadWxPayParams puts the stored auth key and
 * UserGroupId, the order id, AppId 9 and the current time into a body, converts it with
 * toEncodedJson and posts it with getWeixinPayParams. A RequestObserver around the callback
 * receives the ZYWeiXinPayParms result on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.WxPayContract;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.httpbean.ZYWeiXinPayParms;

/**
 * Function:  微信支付参数获取
 */
public class WeiXinPayApiImpl implements WxPayContract.WxPayModel {
    @Override
    public void loadWxPayParams(String orderId, BaseCallback<ZYWeiXinPayParms> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("OrderId", orderId);
        jsonParams.putInt("AppId", 9);
        // The timestamp goes only in the body, because getWeixinPayParams is called without a
        // separate timestamp argument.
        jsonParams.putString("TimeStamp",String.valueOf(System.currentTimeMillis()));
        String encode = jsonParams.toEncodedJson(jsonParams);

        ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class).getWeixinPayParams("JianZaoApi.JZSCourseV4.GetWeiXinParam","4",encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));

    }
}
