/*
 * Queries an order's state. loadOrderState sends the credentials, OrderId and YouHuiJuanId to
 * ApiService2.getOrderState. RequestObserver passes the ZYGetOrderState reply to baseCallback on
 * the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.OrderStateContract;
import com.zalronix.zybuilder.httpbean.ZYGetOrderState;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 订单状态API
 */
public class OrderStateApi implements OrderStateContract.OrderStateModel {
    @Override
    public void loadOrderState(String youHuiJuanId,String orderId, final BaseCallback<ZYGetOrderState> baseCallback) {

        // The parameter order is youHuiJuanId then orderId, the reverse of the order the keys are
        // put. Both are Strings, so swapped arguments compile and send each id under the other
        // key.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("OrderId", orderId);
        params.putString("YouHuiJuanId", youHuiJuanId);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getOrderState("JianZaoApi.JZSUserInfoV4.GetOrderState","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYGetOrderState>(baseCallback));

    }
}
