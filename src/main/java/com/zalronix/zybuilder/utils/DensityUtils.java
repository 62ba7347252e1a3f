package com.zalronix.zybuilder.utils;

import android.content.Context;

/**
 * dp、sp 和 px 之间的换算。
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入。
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10dp at density 2.625 is 26.25, which gives 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 sp，用于 setTextSize(float)。
     */
    public static float pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so the result renders at the original
        // pixel size when set in sp.
        return pxValue / fontScale;
    }
}
