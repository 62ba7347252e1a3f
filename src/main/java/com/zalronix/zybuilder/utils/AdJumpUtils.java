/*
 * Sends ad clicks to the web view screen and agreement links to the agreement screen, passing
 * their data as intent extras. The four-argument openAdPage forwards to the six-argument one with
 * isStatistics and adType both set to "0", which passes the type check. Both agreement entry
 * points share openAgreement and differ only in the deal code.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalronix.zybuilder.activity.ZYAgreementActivity;
import com.zalronix.zybuilder.activity.ZYWebViewActivity;

/**
 * 广告和协议页的跳转。
 * 广告链接在 ZYWebViewActivity 打开（extra: title, url, isStatistics, adTableId），
 * 协议在 ZYAgreementActivity 打开（extra "deal"：2 为用户协议，其余为隐私政策）。
 */
public class AdJumpUtils {

    /**
     * Only these two values are ever sent as "deal": 1 from showPrivacyPolicy and 2 from
     * showServiceAgreement.
     */
    private static final int DEAL_PRIVACY = 1;
    private static final int DEAL_SERVICE = 2;

    /**
     * 打开广告页；isStatistics 为 "1" 时网页页会上报这次点击（adTableId）。
     * adType "0" 和 "1" 都是网页广告，其他类型不在这里处理。
     */
    public static void openAdPage(Activity activity, String title, String url, String isStatistics, String adType, String adTableId) {
        // A null activity or an empty url ends the call without feedback. Any adType other than
        // "0" or "1", including null, also returns here, because TextUtils.equals treats null as
        // unequal to both.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.equals(adType, "0") && !TextUtils.equals(adType, "1")) {
            return;
        }
        Intent intent = new Intent(activity, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isStatistics", isStatistics);
        intent.putExtra("adTableId", adTableId);
        activity.startActivity(intent);
    }

    /**
     * 打开广告页，点击已由调用方记录，不再上报。
     */
    public static void openAdPage(Activity activity, String title, String url, String adTableId) {
        openAdPage(activity, title, url, "0", "0", adTableId);
    }

    private static void openAgreement(Activity activity, int deal) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ZYAgreementActivity.class);
        intent.putExtra("deal", deal);
        activity.startActivity(intent);
    }

    /** 用户协议 */
    public static void showServiceAgreement(Activity activity) {
        openAgreement(activity, DEAL_SERVICE);
    }

    /** 隐私政策 */
    public static void showPrivacyPolicy(Activity activity) {
        openAgreement(activity, DEAL_PRIVACY);
    }
}
