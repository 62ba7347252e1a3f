/*
 * Uploads a user's head image as a multipart form. The user's group id and auth key plus AppId 9
 * are serialized with toEncryptedJson into the "req" part, while the method name, version,
 * timestamp and image data travel as separate parts built by MultipartBuilder. The form goes to
 * uploadImageForm on an ApiService2 proxy and runs on the io scheduler, and the ZYSaveImageBean
 * result reaches the ResultCallback on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.MultipartBuilder;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import java.util.Map;

public class AvatarUploader {
    public void saveUserHeadImage(String imageData, ResultCallback<ZYSaveImageBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);

        // getParts yields the map keyed by part name, which uploadImageForm takes as its single
        // argument.
        Map<String, okhttp3.RequestBody> map = MultipartBuilder.getInstance()
                .addPart("method", "JianZaoApi.JZSUserInfoV4.SaveUserHeadImage")
                .addPart("v", "4")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("UImg", imageData)
                .addPart("req", json).getParts();

        ApiFactory.createRetrofitForUrl("https://service.example/api/")
                .create(ApiService2.class)
                .uploadImageForm(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(callback));
    }
}
