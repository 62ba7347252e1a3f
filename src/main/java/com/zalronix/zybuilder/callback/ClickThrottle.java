/*
 * Throttles clicks for the whole process: one static timestamp is shared by every caller, so an
 * accepted click anywhere blocks all callers for the next second.
 */
package com.zalronix.zybuilder.callback;

import java.util.Calendar;

/**
 * 全局工具类：获取毫秒级时间戳，判断点击是否过于频繁。
 * 用法：if (ClickThrottle.isTooFrequent()) return;
 */
public class ClickThrottle {

    private static final int INTERVAL_MS = 1000; // 两次点击最小间隔
    private static long lastTime = 0;

    public static boolean isTooFrequent() {
        // 获得当前时间戳（毫秒）
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a call exactly 1000 ms after the last accepted one is
        // still too frequent. Rejected calls leave lastTime unchanged, so the window counts from
        // the last accepted call.
        if (currentTimeMillis - lastTime > INTERVAL_MS) {
            // 满足间隔：更新 lastTime、返回 false
            lastTime = currentTimeMillis;
            return false;
        }
        // 不满足间隔：返回 true
        return true;
    }
}
