/*
 * Loads the package list for the package contract. Its only inputs are the stored credentials and
 * AppId 9, sent to GetAllProductExam. The ZYPackage result goes to the callback on the Android
 * main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.PackageContract;
import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class AllProductExamApi implements PackageContract.Model {
    @Override
    public void requestPackage(BaseCallback<ZYPackage> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        String json = jsonParams.toJsonString(jsonParams);
        // The service is built with createRetrofitForUrl rather than the getInstance call most
        // classes here use. Both are given the same base URL.
        ApiService2 apiServer = ApiFactory.createRetrofitForUrl("https://api.example/api/").create(ApiService2.class);
        apiServer.getPackages("JianZaoApi.JZSCourseV4.GetAllProductExam", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYPackage>(callback));
    }
}
