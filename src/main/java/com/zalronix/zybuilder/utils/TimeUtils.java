/*
 * Formats a second count as zero-padded hours, minutes and seconds.
 */
package com.zalronix.zybuilder.utils;

import java.util.Locale;

/**
 * 秒数格式化为答题计时的显示文字。
 */
public class TimeUtils {

    /**
     * 例如 3725 秒得到 "01:02:05"；负数按 0 处理。
     */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24, so 90000 seconds gives 25:00:00.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
