/*
 * Reads the active network from ConnectivityManager through the application context and answers
 * two questions: is there a connection, and is it WiFi. isNetworkAvailable and isWifiConnected are
 * aliases of these.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：是否联网、是否是 WiFi。
 */
public class NetworkUtils2 {

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, and callers read null as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 当前有已连接的网络。
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * 当前连接的是 WiFi。
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A connected cellular network returns false here even though isConnected returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }
}
