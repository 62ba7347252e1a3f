// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (not served): events
// and page views are only written to the log, nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onPageStart(String viewName) {
        Log.d(TAG, "onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.d(TAG, "onPageEnd " + viewName);
    }

    /**
     * Empty in this stub, while Umeng tracks sessions here.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
