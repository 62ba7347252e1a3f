/*
 * Loads live class data. requestLiveClass sends only the stored UserGroupId, UserAuthKey and AppId
 * 9, converted with toEncodedJson, to getLiveClasses along with the current time, and subscribes a
 * RequestObserver around the callback.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.LiveClassContract;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.httpbean.ZYLiveClass;

/**
 * Function:  直播课数据获取
 */
public class LiveClassApiImpl implements LiveClassContract.Model {

    @Override
    public void requestLiveClass(BaseCallback<ZYLiveClass> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        // toEncodedJson is used here, the same converter as loadWxPayParams, not the
        // toEncryptedJson used by CurriculumApiImpl and RecordingApiImpl.
        String encode = jsonParams.toEncodedJson(jsonParams);

        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);
        // The call runs on the io scheduler, and the ZYLiveClass result arrives on the main
        // thread.
        service2.getLiveClasses("JianZaoApi.JZSUserInfoV4.LiveClassData", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));

    }
}
