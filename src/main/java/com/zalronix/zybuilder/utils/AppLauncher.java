package com.zalronix.zybuilder.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开应用市场的详情页（去评分）。
 */
public class AppLauncher {

    /**
     * marketPackage 为空时由系统选择应用市场；没有应用市场时提示。
     */
    public static void openAppMarket(Context context, String appPackage, String marketPackage) {
        if (context == null || TextUtils.isEmpty(appPackage)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
            if (!TextUtils.isEmpty(marketPackage)) {
                // If the pinned store package is not installed, startActivity also throws
                // ActivityNotFoundException, and the same toast is shown.
                intent.setPackage(marketPackage);
            }
            // NEW_TASK lets a context that is not an activity, such as the application context,
            // start the store screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到应用市场");
        }
    }
}
