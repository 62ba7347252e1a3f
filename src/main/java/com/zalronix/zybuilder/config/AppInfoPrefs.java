/*
 * Static helpers that read and write app-level flags in PrefsUtil under fixed keys: agreement,
 * guide and version.
 */
package com.zalronix.zybuilder.config;

import android.content.Context;

import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 应用信息：是否同意协议、引导页、版本号
 */
public class AppInfoPrefs {

    public static boolean isAgreeApp(Context context, boolean defaultValue) {
        // PrefsUtil.get returns an Object. defaultValue is returned when "AgreeApp" has never been
        // stored.
        return (Boolean) PrefsUtil.get(context, "AgreeApp", defaultValue);
    }

    public static void setAgreeApp(Context context, boolean agree) {
        PrefsUtil.put(context, "AgreeApp", agree);
    }

    public static void setGuideInit(Context context, boolean guideInit) {
        PrefsUtil.put(context, "GuideInit", guideInit);
    }

    public static int getAppVersion(Context context) {
        // Returns 0 when no version has been saved yet.
        return (Integer) PrefsUtil.get(context, "AppVersion", 0);
    }

    public static void setAppVersion(Context context, int appVersion) {
        PrefsUtil.put(context, "AppVersion", appVersion);
    }
}
