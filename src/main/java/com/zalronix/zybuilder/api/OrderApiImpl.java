/*
 * Order operations. requestOrderId posts a package id, coupon id and Gold amount to
 * CreateOrderInfo. requestCreateOrder posts to InsertOrder_New. requestCancelOrder posts a TableId
 * and order id to AdOrderTrack. Each builds a body with the stored UserGroupId, UserAuthKey and
 * AppId 9, converts it with toEncryptedJson and subscribes a RequestObserver around the callback,
 * with results arriving on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.OrderCreateContract;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.httpbean.CreateOrderId;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.IsCreateOrderBean;

/**
 * Function:  订单操作相关API
 */
public class OrderApiImpl implements OrderCreateContract.Model {
    @Override
    public void requestOrderId(String productId, String youhuiquan, int jiFenVaule, BaseCallback<CreateOrderId> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // productId goes out as PackageId, the same key requestCreateOrder uses.
        jsonParams.putString("PackageId", productId);
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("YouHuiQuanId", youhuiquan);
        // jiFenVaule is sent as Gold and youhuiquan as YouHuiQuanId. Neither is checked here, so
        // an empty coupon id or a zero value goes out as passed.
        jsonParams.putInt("Gold", jiFenVaule);

        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        service2.createOrder("JianZaoApi.JZSCourseV4.CreateOrderInfo", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));

    }

    @Override
    public void requestCreateOrder(String productId, String couponsId, int mCoin, BaseCallback<IsCreateOrderBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());

        jsonParams.putString("PackageId", productId);
        // couponsId fills both Cash and OriginalCash, so the two keys always carry the same value.
        jsonParams.putString("Cash", couponsId);
        jsonParams.putString("OriginalCash", couponsId);
        // The int mCoin is sent under ZeroOrderFlag.
        jsonParams.putInt("ZeroOrderFlag", mCoin);
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // This call uses the Common.KeCheng path with "1", unlike the "4" JianZaoApi call in
        // requestOrderId.
        service2.checkCreateOrder("Common.KeCheng.InsertOrder_New", "1", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    @Override
    public void requestCancelOrder(String productId, String orderId, BaseCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // productId is sent as TableId alongside OrderId. The request goes to AdOrderTrack through
        // submitRequest, with an EmptyBean result.
        jsonParams.putString("TableId", productId);
        jsonParams.putString("OrderId", orderId);
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 apiService2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);
        apiService2
                .submitRequest("Common.APP.AdOrderTrack", "1", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
