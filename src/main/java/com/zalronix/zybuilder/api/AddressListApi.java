package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressListContract;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import d.a.e1.b_2;
import d.a.s0.d.a_2;

/**
 * Only the stored user fields and AppId are sent; the result arrives through the BaseCallback.
 */
public class AddressListApi implements AddressListContract.AddressListModel {

    @Override
    public void loadAddressList(BaseCallback<ZYGetAddressList> callback) {
        // The address list is tied to the user group and auth key read from UserPrefs at call
        // time.
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // AppId is always 9 here.
        jsonParams.putInt("AppId", 9);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").g(ApiService2.class)
                .getAddressList("JianZaoApi.JZSUserInfoV4.GetAddressList", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .O3(a_2.b())
                .w5(b_2.d())
                .e(new RequestObserver<>(callback));
    }
}
