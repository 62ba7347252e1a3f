/*
 * Loads the user's orders for a given state from Order.OrderInfo.GetOrderList for the my-order
 * contract. MyOrderNewBean is delivered to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.MyOrderContract;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class OrderListApi implements MyOrderContract.Model {
    @Override
    public void requestMyOrders(String state, BaseCallback<MyOrderNewBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        // The state filter goes under the lowercase key state, whereas OrderDetailApi sends its
        // state under State.
        jsonParams.putString("state", state);
        String json = jsonParams.toJsonString(jsonParams);

        // A fresh service is created per call from the fixed base URL.
        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getMyOrders("Order.OrderInfo.GetOrderList", "4", String.valueOf(System.currentTimeMillis()),
                json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<MyOrderNewBean>(callback));
    }
}
