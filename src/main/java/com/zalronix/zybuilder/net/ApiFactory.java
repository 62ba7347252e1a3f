/*
 * Builds and caches Retrofit instances. getInstance first rewrites the base url through
 * resolveUrl, looks the result up in a static map, and builds a new Retrofit only on a miss,
 * giving it the one shared OkHttpClient. getDefault reads the stored host and turns it into an
 * ApiService, and the other public getters are aliases of these two.
 */
package com.zalronix.zybuilder.net;

import android.text.TextUtils;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.AppPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 工厂：每个 base url 一个 Retrofit，共用一个 OkHttpClient
 * 系统属性 zybuilder.server（如 http://127.0.0.1:8080）设置时，替换所有 base url 的协议、主机和端口；
 * 未设置时按原样使用
 */
public class ApiFactory {
    public static final String SERVER_PROPERTY = "zybuilder.server";
    /**
     * AppHost 还没有返回域名时使用
     */
    private static final String DEFAULT_BASE_URL = "https://service.example/api/";

    /**
     * Keyed by the resolved url, so two base urls that resolve to the same address share one
     * Retrofit. Entries are only ever added, never removed.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static OkHttpClient client;

    private ApiFactory() {
    }

    /**
     * Synchronized so that the lookup-then-put on the plain HashMap, and the lazy client creation
     * inside it, run for one caller at a time.
     */
    public static synchronized Retrofit getInstance(String baseUrl) {
        String url = resolveUrl(baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            // NullOnEmpty goes first so that an empty body becomes null before Gson sees it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getClient())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    public static Retrofit createRetrofitForUrl(String baseUrl) {
        return getInstance(baseUrl);
    }

    public static Retrofit forBaseUrl(String baseUrl) {
        return getInstance(baseUrl);
    }

    /**
     * 使用 AppHost 返回并保存在 AppPrefs 中的域名
     */
    public static ApiService getDefault() {
        String baseUrl = AppPrefs.getBaseUrl();
        // A null or empty stored host falls back to the default url. Each call creates a new
        // service from the cached Retrofit.
        return getInstance(TextUtils.isEmpty(baseUrl) ? DEFAULT_BASE_URL : baseUrl).create(ApiService.class);
    }

    public static ApiService getApiService() {
        return getDefault();
    }

    /**
     * Called only from inside the synchronized getInstance, so a single client is built. Its
     * timeouts are 15 seconds to connect and 20 seconds to read or write.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 设置了 zybuilder.server 时换成它的协议、主机和端口，路径不变
     */
    static String resolveUrl(String baseUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return baseUrl;
        }
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // url, so a malformed property makes every getInstance call throw.
        HttpUrl to = HttpUrl.get(server);
        // Only the scheme, host and port change; the path and query of baseUrl are kept. For
        // example, with the property pointing at a local server on port 8080, a base url ending in
        // /api/ becomes that server followed by /api/. port() supplies the default port when the
        // property names none, such as 80 for http.
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(to.scheme())
                .host(to.host())
                .port(to.port())
                .build()
                .toString();
    }
}
