/*
 * Asks for unfinished exams in one directory and tells the server whether the user is logged in.
 * The body holds the group id and auth key from UserPrefs, the directory id, AppId 9 and an
 * IsDengLu flag. It is serialized with plain toJsonString and sent to getWeiWanCheng on ApiService
 * with version "4". Work runs on the io scheduler, and the raw BaseCallback receives the result on
 * the Android main thread.
 */
package com.zalronix.zybuilder.api;

import android.text.TextUtils;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class UnfinishedExamRequest {
    public void getUnfinishedExams(int eDirId, BaseCallback callbackMy) {
        JsonParams jsonParams = new JsonParams();
        // The values are read once into locals, so the body and the login check below use the same
        // pair.
        String userGroupId = UserPrefs.getUserGroupId();
        String authKey = UserPrefs.getAuthKey();
        jsonParams.putString("UserGroupId", userGroupId);
        jsonParams.putString("UserAuthKey", authKey);
        jsonParams.putInt("EDirId", eDirId);
        jsonParams.putInt("AppId", 9);
        // 已登录时 IsDengLu 为 1
        if (!TextUtils.isEmpty(userGroupId) && !TextUtils.isEmpty(authKey)) {
            jsonParams.putInt("IsDengLu", 1);
        } else {
            jsonParams.putInt("IsDengLu", 0);
        }
        String json = jsonParams.toJsonString();
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService.class).getWeiWanCheng("JianZaoApi.JZSTiKuV4.GetWeiWanCheng", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(callbackMy));
    }
}
