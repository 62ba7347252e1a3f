/*
 * Base click listener that forwards a click to onSafeClick only if more than DEBOUNCE_INTERVAL ms
 * have passed since the last forwarded click on the same instance. Clicks inside the window are
 * dropped without notice.
 */
package com.zalronix.zybuilder.callback;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    //利用当前时间判断两次点击时间间隔是否在抖动的范围。
    private static final String TAG = "NoDoubleListener";
    public static final int DEBOUNCE_INTERVAL = 1000;
    /**
     * Kept per instance, unlike ClickThrottle, so separate listeners debounce independently. Its
     * start value of 0 lets the first click through.
     */
    private long lastClickTime = 0;

    protected abstract void onSafeClick(View view);

    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Only a forwarded click moves lastClickTime. With clicks at 0, 600 and 1100 ms after an
        // accepted one, the 600 ms click is dropped and the 1100 ms click is forwarded.
        if ((currentTimeMillis - lastClickTime) > DEBOUNCE_INTERVAL) {
            //判断本次点击时间与上次点击时间的间隔
            lastClickTime = currentTimeMillis;
            onSafeClick(v);
        }
    }
}
