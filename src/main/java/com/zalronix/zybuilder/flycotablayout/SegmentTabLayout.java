/*
 * Builds a framed, equal-width segmented control from an array of titles, with the selected
 * segment filled in the frame color. The frame, drawn with rounded corners, is the layout's
 * background, and the filled segment reuses the same radius. Clicks and setCurrentTab share
 * currentTab and restyle every segment. When fragments are given, setCurrentTab also switches them
 * through FragmentChangeManager.
 */
package com.zalronix.zybuilder.flycotablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.zybuilder.flycotablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

/**
 * Segmented control: framed equal-width segments, the current one filled. With fragments it
 * switches them in the given container through FragmentChangeManager.
 */
public class SegmentTabLayout extends LinearLayout {
    private static final int INDICATOR_COLOR = Color.parseColor("#FF5349");

    private String[] titles;
    private int currentTab;
    private OnTabSelectListener listener;
    private FragmentChangeManager fragmentChangeManager;
    /**
     * One radius, 4dp, is used for both the outer frame and the fill of the selected segment so
     * their corners line up.
     */
    private final float cornerRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        cornerRadius = dp2px(4);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(cornerRadius);
        // The stroke width is cast to int, so 1dp at density 2.75 becomes 2px.
        frame.setStroke((int) dp2px(1), INDICATOR_COLOR);
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        // The caller's array is kept by reference, not copied.
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * 关联数据支持同时切换fragments
     */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        // A new manager replaces any earlier one; the single-array overload keeps the current
        // manager.
        fragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        // notifyDataSetChanged only restyles the segments; the manager is told about a tab only
        // through setCurrentTab.
        setTabData(titles);
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentTab runs before the listener, so the fragment switch and restyle
                    // are done when onTabSelect is called.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    }
                }
            });
            // Weight 1 with width 0 makes every segment the same width inside the frame.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // A selection beyond the new titles resets to 0; a valid one is kept.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            if (i == currentTab) {
                // A new drawable is made for each update so the selected segment gets its own fill
                // with the shared radius.
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(cornerRadius);
                fill.setColor(INDICATOR_COLOR);
                tabView.setBackground(fill);
                tabView.setTextColor(Color.WHITE);
            } else {
                // Clearing the background lets the layout's frame show through the unselected
                // segments.
                tabView.setBackground(null);
                tabView.setTextColor(INDICATOR_COLOR);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        // The restyle happens before the fragment switch; calling this directly does not notify
        // the listener.
        this.currentTab = currentTab;
        updateTabStyles();
        if (fragmentChangeManager != null) {
            fragmentChangeManager.setCurrentTab(currentTab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
