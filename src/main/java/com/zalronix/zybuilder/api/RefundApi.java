/*
 * Refund requests sent through ApiService rather than ApiService2 and typed with ResultCallback.
 * editRefund submits bank account details for an order, and sureRefund sends an order id with a
 * table id; both expect EmptyBean through the shared getEmpty service method. getRefundOrderIds
 * fetches an OrderRefundMyBean. Each adds the stored group id, auth key and AppId, serializes with
 * toEncryptedJson, sends with "4" and the current time, and delivers to the callback on the
 * Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.OrderRefundMyBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RefundApi {

    /**
     * All six arguments are put as strings under lower camel case keys, in the order of the
     * parameter list; none is checked before being put.
     */
    public void editRefund(String orderId, String bankBranch, String bankName, String bankProvince,
                           String cnapsCode, String refundAccount, ResultCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("orderId", orderId);
        jsonParams.putString("bankBranch", bankBranch);
        jsonParams.putString("bankName", bankName);
        jsonParams.putString("bankProvince", bankProvince);
        jsonParams.putString("cnapsCode", cnapsCode);
        jsonParams.putString("refundAccount", refundAccount);
        // Serialization happens after every field is put, so a field added to this request must be
        // put before this line to be sent.
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService.class)
                .getEmpty("Order.OrderInfo.EditRefundSingle", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Shares getEmpty with editRefund, so the server tells the two apart only by their method-name
     * strings.
     */
    public void sureRefund(String orderId, String tableId, ResultCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("orderId", orderId);
        jsonParams.putString("tableId", tableId);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService.class)
                .getEmpty("Order.OrderInfo.SureRefundSingle", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Sends only the stored group id, auth key and AppId, and parses the reply as
     * OrderRefundMyBean.
     */
    public void getRefundOrderIds(ResultCallback<OrderRefundMyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService.class)
                .getOrderRefundMy("Order.OrderInfo.GetRefundSingleOrderIdsUsingPOST", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
