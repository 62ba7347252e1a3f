/*
 * Both touch overrides return false while scanScroll is false, so touches pass on to children and
 * parents and a swipe never moves the page.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关闭手势滑动的 ViewPager；关闭后只能用 setCurrentItem 切页。
 */
public class ViewPagerUtils extends ViewPager {

    /** true 时可以左右滑动切页 */
    private boolean scanScroll = true;

    public ViewPagerUtils(Context context) {
        super(context);
    }

    public ViewPagerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the pager's own touch handling is skipped entirely while
        // disabled, not just its result.
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }
}
