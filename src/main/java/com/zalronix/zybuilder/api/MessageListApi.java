/*
 * Fetches the message list for the message-list contract from GetXiaoXiList, sending only the
 * stored credentials and AppId 9. ZYMessageList is delivered to the callback after the request is
 * subscribed on the io scheduler and observed on the main thread, so the callback runs where
 * Android views may be touched.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.MessageListContract;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class MessageListApi implements MessageListContract.Model {
    @Override
    public void requestMessageListing(BaseCallback<ZYMessageList> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        // toJson is handed the same instance it is called on. The resulting String is fixed at
        // this point, so nothing put afterwards would be sent.
        String json = jsonParams.toJson(jsonParams);
        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getMessageList("JianZaoApi.JZSUserInfoV4.GetXiaoXiList", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYMessageList>(callback));
    }
}
