// Stand-in for the PCDN acceleration SDK's com.edge.pcdn.PcdnManager (proprietary, not served):
// no accelerator runs, so every address is played from where it is.
package com.edge.pcdn;

import android.content.Context;

public class PcdnManager {

    public static void start(Context context, String type, String token, String logLevel,
                             String arg1, String arg2) {
    }

    public static void stop(String type) {
    }

    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
