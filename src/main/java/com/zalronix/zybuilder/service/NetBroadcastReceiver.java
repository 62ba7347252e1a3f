/*
 * Turns connectivity broadcasts into a three-way status and pushes it to the static listener field
 * on ZYDownloadsFragment when that field is set; otherwise the broadcast is dropped.
 */
package com.zalronix.zybuilder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalronix.zybuilder.fragment.ZYDownloadsFragment;

/**
 * 网络变化广播：把当前网络状态交给缓存页（ZYDownloadsFragment.listener）。
 * 状态值：1 wifi，0 移动网络，-1 无网络。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public interface NetworkListener {
        void onNetworkChanged(int netStatus);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Nothing is queued, so a listener set after this broadcast does not receive it.
        if (ZYDownloadsFragment.listener != null) {
            ZYDownloadsFragment.listener.onNetworkChanged(getNetStatus(context));
        }
    }

    private int getNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like no network rather than failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, counts as
        // none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Only wifi is singled out. Every other connected type, mobile or otherwise, reports
        // NETWORK_MOBILE.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }
}
