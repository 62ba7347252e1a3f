/*
 * Loads a list for one EDirID through the service returned by ApiFactory.getDefault(), not one
 * built for an explicit base URL. The session values, EDirID and the app number are serialized
 * with toJson. They are sent with the action name, version "4" and a timestamp, and results reach
 * the BaseCallback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.HomeListContract.HomeListModel;
import com.zalronix.zybuilder.httpbean.ZYShouYeListBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class KaoDianListApi implements HomeListModel {

    @Override
    public void loadHomeList(int EDirID, BaseCallback<ZYShouYeListBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("EDirID", EDirID);
        jsonParams.putInt("AppId", 9);

        String params = jsonParams.toJson();

        // getDefault already returns the service, so no create call is needed before
        // getShouYeList.
        ApiFactory.getDefault()
                .getShouYeList("JianZaoApi.JZSTiKuV4.ShouYeKaoDianLianXiList", "4", String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(requestCallback));
    }
}
