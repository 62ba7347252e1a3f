/*
 * Three requests send identical parameters: stored group id and auth key, AppId and EDirID. They
 * differ only in the method-name string and the ApiService2 method, and therefore in the result
 * bean. Unlike most classes here, ModeRankApi implements no contract interface and takes
 * ResultCallback rather than BaseCallback. Each call serializes with toEncryptedJson, subscribes
 * on the io scheduler and delivers to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.AllModeRankBean;
import com.zalronix.zybuilder.httpbean.ModeShareBean;
import com.zalronix.zybuilder.httpbean.MyModeRankBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModeRankApi {

    /**
     * eDirId is sent as given under EDirID. None of the three methods uses another's result, so
     * they can be called in any order.
     */
    public void getAllModeRank(String eDirId, ResultCallback<AllModeRankBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("EDirID", eDirId);
        // The current time in milliseconds goes with each request, so calls made in different
        // milliseconds always send different timestamp strings.
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getAllModeRank("JianZaoApi.JZSTiKuV4.MoKaoOrderALL", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Differs from getAllModeRank only in the method-name string and the service method, which fix
     * the result type to MyModeRankBean.
     */
    public void getMyModeRank(String eDirId, ResultCallback<MyModeRankBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("EDirID", eDirId);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getMyModeRank("JianZaoApi.JZSTiKuV4.MoKaoOrder", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    /**
     * Same parameters again; the result is parsed as ModeShareBean.
     */
    public void getModeShare(String eDirId, ResultCallback<ModeShareBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        jsonParams.putString("EDirID", eDirId);
        String params = jsonParams.toEncryptedJson(jsonParams);
        //传递参数 创建请求对象 发送请求
        ApiFactory.createRetrofitForUrl("https://api.course-app.example/api/").create(ApiService2.class)
                .getModeShare("JianZaoApi.JZSTiKuV4.Share", "4",
                        String.valueOf(System.currentTimeMillis()), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

}
