// Stand-in for the Gensee live-video SDK (proprietary, not served): debug log.
package com.gensee.utils;

import android.util.Log;

public class GenseeLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
