/*
 * Submits user feedback text. submitFeedback sends the credentials, the text and two fixed fields
 * to ApiService2.sendFeedback, and RequestObserver passes the ZYAddFeedBack reply to baseCallback
 * on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.FeedbackContract;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 用户意见反馈API
 */
public class FeedbackApi implements FeedbackContract.FeedbackModel {

    @Override
    public void submitFeedback(String feedback, final BaseCallback<ZYAddFeedBack> baseCallback) {

        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        // The feedback text goes out exactly as given; this method does no length or emptiness
        // check.
        params.putString("ContentYiJian", feedback);
        // SourceId is sent as the string "9" while AppId is the int 9, so the two keys carry the
        // same digit with different JSON types.
        params.putString("SourceId", "9");
        params.putInt("AppId", 9);

        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .sendFeedback("JianZaoApi.JZSUserInfoV4.AddYiJianFanKui", "4",  String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYAddFeedBack>(baseCallback));

    }
}
