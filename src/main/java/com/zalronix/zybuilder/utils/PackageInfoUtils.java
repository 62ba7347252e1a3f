/*
 * Detects installed apps by asking PackageManager for their package info and treating
 * NameNotFoundException as not installed. QQ counts as installed when either com.tencent.mobileqq
 * or com.tencent.tim is present.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断 QQ、微信是否安装（第三方登录前检查）。
 */
public class PackageInfoUtils {

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }
}
