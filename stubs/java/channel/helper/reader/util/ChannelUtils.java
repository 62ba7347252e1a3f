// Stand-in for the channel reader channel.helper.reader.util.ChannelUtils (not served): reads the build channel from the
// manifest meta-data "UMENG_CHANNEL"; an empty string when it is absent.
package channel.helper.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    private static final String KEY = "UMENG_CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(KEY);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package info: no channel
        }
        return "";
    }
}
