/*
 * Two payment lookups. loadWxPayInfo fetches a ZYOrderPayWxInfo for an order id, and
 * loadOrderPayInfo fetches an OrderPayInfoNew for a payment trade record. Both send the stored
 * auth key and group id with AppId and serialize with toEncodedJson. They pass "3" rather than the
 * "4" used by the other calls in these files, and deliver the response to the callback on the
 * Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.OrderPayContract;
import com.zalronix.zybuilder.httpbean.OrderPayInfoNew;
import com.zalronix.zybuilder.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderPayApi implements OrderPayContract.OrderPayModel {

    /**
     * The method names here come from the Common and Order namespaces rather than the JianZaoApi
     * one used by most calls.
     */
    @Override
    public void loadWxPayInfo(String orderId, BaseCallback<ZYOrderPayWxInfo> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("OrderId", orderId);
        // toEncodedJson is used here, as in CityApi, while most other requests use
        // toEncryptedJson.
        String params = jsonParams.toEncodedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getWxPayInfo("Common.AppPay.GetWeiXinPay", "3",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Unlike the capitalized keys above, paymentTradeRecordId and aggregatePay start lower case,
     * and aggregatePay is sent as an int; keep their spelling exactly when editing.
     */
    @Override
    public void loadOrderPayInfo(String paymentTradeRecordId, int aggregatePay, BaseCallback<OrderPayInfoNew> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("paymentTradeRecordId", paymentTradeRecordId);
        jsonParams.putInt("aggregatePay", aggregatePay);
        String params = jsonParams.toEncodedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getOrderPayInfo("Order.OrderInfo.GetAppPay", "3",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
