/*
 * Fetches the home page advertisement. loadHomePage sends a JSON body with no UserPrefs
 * credentials to ApiService2.getDefaultAd. RequestObserver delivers the ZYHomePage reply to
 * baseCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import android.content.Context;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.contract.HomePageContract;
import com.zalronix.zybuilder.httpbean.ZYHomePage;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 首页广告API
 */
public class HomePageApi implements HomePageContract.HomePageModel {

    @Override
    public void loadHomePage(Context context, final BaseCallback<ZYHomePage> baseCallback) {



        // No UserGroupId or UserAuthKey is read here, so this request does not depend on anything
        // stored in UserPrefs.
        JsonParams params = new JsonParams();
        params.putString("", "");
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getDefaultAd("JianZaoApi.JZSTiKuV4.GetDefaultGuangGao", "4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYHomePage>(baseCallback));
    }
}
