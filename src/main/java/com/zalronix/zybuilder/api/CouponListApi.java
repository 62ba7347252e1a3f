/*
 * Fetches the coupon list for the logged-in user. getCouponList takes a ResultCallback and
 * implements no contract interface. It sends the group id, auth key and AppId to
 * ApiService2.getCouponList, and RequestObserver delivers the YouHuiQBean on the Android main
 * thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.YouHuiQBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * 优惠券列表API
 */
public class CouponListApi {
    public void getCouponList( final ResultCallback<YouHuiQBean> ResultCallbackj) {
        JsonParams params = new JsonParams();
        // Credentials are read from UserPrefs at call time, so the request carries whatever values
        // UserPrefs holds at that moment.
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String req=params.toJson(params);

        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getCouponList("JianZaoApi.JZSCourseV4.YouHuiJuanList", "4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<YouHuiQBean>(ResultCallbackj));
    }
}
