package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tabs can be locked: while setCanUse(false) is in force, touches on the tabs are
 * swallowed, so the tab cannot change.
 */
public class ControllableTabLayout extends TabLayout {
    private boolean canUse = true;

    public ControllableTabLayout(Context context) {
        super(context);
    }

    public ControllableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControllableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect from the next touch event. While locked, every touch is taken from the tabs and
     * consumed.
     */
    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepted touches go to onTouchEvent, which drops them while locked.
        return !canUse || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the whole gesture from ACTION_DOWN on, so neither a tab nor the
        // strip's scrolling receives any of it.
        if (!canUse) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
