/*
 * Fetches the app's host addresses from a fixed API endpoint and stores them in AppPrefs.
 * getInstance returns one lazily built instance; fetchBaseUrl builds a JSON body from the user's
 * group id and auth key plus an app id. It sends the request on the IO scheduler and handles the
 * reply on the Android main thread. Errors are ignored, so the stored hosts stay as they were.
 */
package com.zalronix.zybuilder.update;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.httpbean.BaseUrlBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * APP Host 配置加载器（单例 + 静态内部类）
 */
public class AppHostLoader {

    // 获取单例
    public static AppHostLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 静态内部类实现单例（懒加载）
    private static class InstanceHolder {
        /**
         * The holder class is only initialised on the first getInstance call, and JVM class
         * initialisation creates exactly one instance, even across threads.
         */
        private static final AppHostLoader INSTANCE = new AppHostLoader();
    }

    // 初始化加载数据
    public void fetchBaseUrl() {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", com.zalronix.zybuilder.config.UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", com.zalronix.zybuilder.config.UserPrefs.getUserAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        ApiFactory.getInstance("https://api.appserver.example/api/")
                .create(ApiService.class)
                .getBaseUrl("Common.app.AppHost", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(new BaseCallback<BaseUrlBean>() {
                    @Override
                    public void onSuccess(BaseUrlBean t) {
                        // A null response or null data leaves both stored URLs unchanged.
                        if (t != null && t.getData() != null) {
                            // Each host is saved only if non-empty, so an empty field keeps the
                            // earlier value rather than clearing it.
                            if (!t.getData().getSiteHost().isEmpty()) {
                                AppPrefs.setBaseUrl(t.getData().getSiteHost());
                            }
                            if (!t.getData().getXieYiHost().isEmpty()) {
                                AppPrefs.setBaseOtherUrl(t.getData().getXieYiHost());
                            }
                        }
                    }

                    @Override
                    public Object getView() {
                        // No view is attached to this request.
                        return null;
                    }

                    @Override
                    public void onError(String error) {
                    }
                }));
    }

    // 私有构造
    private AppHostLoader() {
    }
}
