/*
 * Requests the GetAliPayKeyString result for one order on behalf of the order-pay contract. The
 * caller's Jian and OrderId join the stored credentials in a JSON body, and ZYOrderPayAliInfo goes
 * to the callback on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.OrderPayAliContract;
import com.zalronix.zybuilder.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class AliPayKeyApi implements OrderPayAliContract.Model {
    @Override
    public void requestOrderPayAli(String Jian, String OrderId, BaseCallback<ZYOrderPayAliInfo> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // Jian comes first in the signature but each value is bound to its key here. Swapping the
        // two arguments at a call site would send each value under the other key without any
        // error.
        param.putString("OrderId",OrderId);
        param.putString("Jian",Jian);
        param.putInt("AppId",9);
        String json = param.toJson(param);

        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getAliPayInfo("JianZaoApi.JZSUserInfoV4.GetAliPayKeyString", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYOrderPayAliInfo>(callback));
    }
}
