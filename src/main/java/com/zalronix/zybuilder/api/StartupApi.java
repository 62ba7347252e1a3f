/*
 * Fetches two items of startup content through ApiService with version string "1". getStartupImage
 * calls Common.APP.GetKaiPinTu for an ADBean, and getAlertAd calls Common.App.GetAlertGuangGao for
 * an AlertGuangGaoBean. Both send only the stored credentials and AppId 9 and deliver on the
 * Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.ADBean;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;

public class StartupApi {
    public void getStartupImage(ResultCallback<ADBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putInt("AppId",9);
        String json = param.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        // The service name is Common.APP with capital letters, while getAlertAd uses Common.App.
        // Each string is sent exactly as written.
        apiServer.getAd("Common.APP.GetKaiPinTu", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ADBean>(callback));
    }

    /**
     * This takes a BaseCallback rather than the ResultCallback used by getStartupImage. Both kinds
     * are wrapped in RequestObserver in the same way.
     */
    public void getAlertAd(BaseCallback<AlertGuangGaoBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putInt("AppId",9);
        String json = param.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.getAlertGuangGao("Common.App.GetAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<AlertGuangGaoBean>(callback));
    }
}
