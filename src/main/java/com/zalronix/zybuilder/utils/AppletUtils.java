/*
 * Both entry points end in openApplet, which ignores the applet id, page and parameters and only
 * shows a toast. It skips even the toast when the activity is null.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;

/**
 * 微信小程序跳转。这个版本没有接入微信 SDK，打不开小程序，只提示用户。
 */
public class AppletUtils {

    public static void openApplet(Activity activity, String appletsId, String pageUrl, String pageParameters) {
        if (activity == null) {
            return;
        }
        ToastUtils.showToast("当前版本不支持打开微信小程序");
    }

    public static void openMiniProgram(Activity activity, String appletsId, String pageUrl, String pageParameters) {
        openApplet(activity, appletsId, pageUrl, pageParameters);
    }
}
