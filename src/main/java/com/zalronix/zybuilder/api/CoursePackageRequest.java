/*
 * Handles three requests of the package payment flow. Each sends the user's group id and auth key
 * from UserPrefs plus AppId 9, runs on the io scheduler, and is handed by RequestObserver to a
 * BaseCallback on the Android main thread. requestPayCheck and requestPay both add the package id
 * and use toEncryptedJson with ApiService2; they differ in service method, method name, version
 * and returned bean. requestAlert takes no package id, serializes with plain toJsonString, and
 * goes through ApiService with version "1". The methods hold no state, so the contract's caller
 * decides the order.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.PayContract;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYPayBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 处理包课支付的网络请求事务
 *
 */

public class CoursePackageRequest implements PayContract.Model {

    @Override // com.zalronix.zybuilder.contract.PayContract.Model
    public void requestPayCheck(String packageId, BaseCallback<EmptyBean> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // packageId is sent as text unchanged; requestPay puts the same value under the same key,
        // so both requests name one package.
        jsonParams.putString("PackageId", packageId);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // Sent via submitBatch. The reply is only a success or
        // failure signal in EmptyBean.
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).submitBatch("JianZaoApi.JZSCourseV4.InsertLingYuanTaoCan", "3", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }

    /**
     * Builds a body identical to requestPayCheck; only the service method getPayInfo, version "4"
     * and the ZYPayBean result type differ.
     */
    @Override // com.zalronix.zybuilder.contract.PayContract.Model
    public void requestPay(String packageId, BaseCallback<ZYPayBean> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("PackageId", packageId);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getPayInfo("Common.KeCheng.GetShopDetails", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }

    @Override // com.zalronix.zybuilder.contract.PayContract.Model
    public void requestAlert(BaseCallback<AlertGuangGaoBean> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        // Plain toJsonString is used here, so this body skips the toEncryptedJson step that the
        // other two requests apply.
        String json = jsonParams.toJsonString();
        // Unlike its siblings, this goes through ApiService rather than ApiService2 and sends
        // version "1".
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService.class).getAlertGuangGaoP("Common.App.GetPackageAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }
}
