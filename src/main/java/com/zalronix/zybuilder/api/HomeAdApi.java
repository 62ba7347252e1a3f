/*
 * Makes three requests against ApiService2, each returning through a BaseCallback on the Android
 * main thread. loadBannerAd sends an exam id, loadInformationCarousel sends a weiZhi value, and
 * recordBannerClick sends a table id. Each method builds JsonParams and passes an action name, a
 * version and a timestamp, then subscribes on the io scheduler. The banner request is encoded with
 * encodeParamsV1 and version "1"; the other two use encodeParams with version "4". Only the
 * carousel request leaves out UserAuthKey.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.HomeBannerContract.HomeBannerModel;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeAdApi implements HomeBannerModel {

    @Override
    public void loadBannerAd(int examId, BaseCallback<BannerAdBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putInt("ExamId", examId);
        jsonParams.putInt("AppId", 9);

        // encodeParamsV1 here is paired with version "1", which matches the other encodeParamsV1
        // calls in this package.
        String params = jsonParams.encodeParamsV1(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getBannerAd("Common.APP.GetYaoXian", "1",  "" + System.currentTimeMillis(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    @Override
    public void loadInformationCarousel(String weiZhi, BaseCallback<ZYInformationCarousel> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        // The carousel params carry no auth key, only weiZhi, the app number and the group id.
        jsonParams.putString("WeiZhi", weiZhi);
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());

        String params = jsonParams.encodeParams(jsonParams);

        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getInformationCarousel("JianZaoApi.JZSUserInfoV4.GetZiXunLunBo", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }

    @Override
    public void recordBannerClick(String tableId, BaseCallback<EmptyBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putString("TableId", tableId);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.encodeParams(jsonParams);

        // The click record goes through submitAction with its own action name. The response is
        // typed EmptyBean, not a banner or carousel bean.
        ApiFactory.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .submitAction("Common.APP.AdClick", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
