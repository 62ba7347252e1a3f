/*
 * Asks CheckXueYuanIsGuoQi about the stored user on behalf of the expire contract. It sends the
 * credentials, AppId 9 and a timestamp, and returns ZYExpireBeen to the callback on the Android
 * main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.ExpireContract;
import com.zalronix.zybuilder.httpbean.ZYExpireBeen;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class ExpireCheckApi implements ExpireContract.Model {
    @Override
    public void requestExpire(BaseCallback<ZYExpireBeen> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putInt("AppId",9);
        // The body carries its own TimeStamp in addition to the timestamp argument below. The two
        // come from separate currentTimeMillis reads, so they can differ by a few milliseconds.
        jsonParams.putString("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String json = jsonParams.toJsonString(jsonParams);
        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        apiServer.getExpireInfo("Common.Users.CheckXueYuanIsGuoQi", "4", String.valueOf(System.currentTimeMillis()),
                json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYExpireBeen>(callback));
    }
}
