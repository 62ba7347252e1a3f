package com.zalronix.zybuilder.utils;

/**
 * 对象比较。
 */
public class ObjectUtils {

    /**
     * 两个都为 null 或 equals 时相等。
     */
    public static <V> boolean isEqual(V actual, V expected) {
        // == covers both null and the same instance; equals is called only on a non-null actual.
        return actual == expected || (actual != null && actual.equals(expected));
    }
}
