/*
 * Serves the order-details contract with two requests. requestOrderDetails posts an order id and
 * state to GetOrderXiangQIng and returns ZYOrderDetails. requestOrderRefused posts an order id and
 * sub-order id to Order.OrderInfo.GetRefundSingle and returns OrderRefusedBean. Both start from
 * the stored credentials and AppId 9, use ApiService2 at the fixed base URL, and deliver on the
 * Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.OrderDetailsContract;
import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class OrderDetailApi implements OrderDetailsContract.Model {
    @Override
    public void requestOrderDetails(String orderId, String state, BaseCallback<ZYOrderDetails> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putString("OrderId",orderId);
        // The state string is passed through unchanged; this class does no checking of it or of
        // orderId.
        param.putString("State",state);
        param.putInt("AppId",9);
        String json = param.toJson(param);

        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getOrderDetails("JianZaoApi.JZSUserInfoV4.GetOrderXiangQIng", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYOrderDetails>(callback));
    }

    @Override
    public void requestOrderRefused(String orderId, String subOrderId, BaseCallback<OrderRefusedBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // These keys start with lowercase letters, unlike OrderId in requestOrderDetails. They are
        // sent exactly as written, so making them match would change the request body the server
        // receives.
        param.putString("orderId",orderId);
        param.putString("subOrderId",subOrderId);
        param.putInt("AppId",9);
        String json = param.toJson(param);

        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getRefusedOrders("Order.OrderInfo.GetRefundSingle", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<OrderRefusedBean>(callback));
    }
}
