/*
 * Updates the user's profile fields and avatar. saveUserInfo sends text fields as one JSON string
 * through ApiService2.updateUserInfo. uploadAvatar builds a multipart form whose parts carry the
 * method string, "4", the timestamp, the image content and the JSON credentials, then posts it
 * with uploadImageForm. Both reply to baseCallback on the Android main thread through
 * RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.UserInfoSaveContract;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.MultipartBuilder;
import com.zalronix.zybuilder.net.RequestObserver;

import java.util.Map;

/**
 * 用户信息修改API
 */
public class UserProfileApi implements UserInfoSaveContract.UserInfoSaveModel {

    @Override
    public void saveUserInfo(String nickName, String xueLi, String sex, String workTime, final BaseCallback<ZYSaveUserInfo> baseCallback) {

        // workTime goes out as WorkNianXian. All four profile values are Strings sent as given, so
        // the caller must format sex, xueLi and workTime in the form the server expects.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putString("NickName", nickName);
        params.putString("XueLi", xueLi);
        params.putString("Sex", sex);
        params.putString("WorkNianXian",workTime);
        params.putInt("AppId", 9);
        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .updateUserInfo("JianZaoApi.JZSUserInfoV4.EditUserInfo","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYSaveUserInfo>(baseCallback));
    }

    @Override
    public void uploadAvatar(String fileContent, final BaseCallback<ZYSaveImageBean> baseCallback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        // Only the credentials and AppId go into this JSON; the image travels beside it as its own
        // UImg part.
        String reqId = params.toJson(params);

        // The method string, "4" and the timestamp, which other calls pass as positional
        // arguments, are carried here as named parts "method", "v" and "timestamp" alongside UImg
        // and req.
        Map<String, okhttp3.RequestBody> partsMap = MultipartBuilder.getInstance()
                .addPart("method", "JianZaoApi.JZSUserInfoV4.SaveUserHeadImage")
                .addPart("v", "4")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("UImg", fileContent)
                .addPart("req",reqId)
                .getParts();
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .uploadImageForm(partsMap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYSaveImageBean>(baseCallback));
    }
}
