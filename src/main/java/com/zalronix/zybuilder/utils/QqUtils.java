/*
 * Launches the installed QQ app through its launcher intent, showing a toast instead when no such
 * intent exists or starting it fails.
 */
package com.zalronix.zybuilder.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * 打开 QQ（直播间里加群、联系老师用）。
 */
public class QqUtils {

    public static void openQq(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent == null) {
            ToastUtils.showToast("请先安装QQ");
            return;
        }
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装QQ");
        }
    }
}
