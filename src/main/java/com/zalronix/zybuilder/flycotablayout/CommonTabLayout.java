/*
 * Builds a fixed, non-scrolling row of equal-width text tabs from CustomTabEntity data, each with
 * a top icon that swaps when the tab is selected. setTabData copies the entities and rebuilds one
 * TextView per entity. The tab click handlers and setCurrentTab share currentTab, and
 * updateTabStyles recolors every tab from it. onDraw reads the same index to draw a short
 * underline centered under that tab.
 */
package com.zalronix.zybuilder.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.flycotablayout.listener.CustomTabEntity;
import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 没有继承HorizontalScrollView不能滑动: equal-width tabs from CustomTabEntity (title and optional
 * icons) with an underline under the current one.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Selected tabs use this color for both text and underline; unselected tabs use the grey
     * below.
     */
    private static final int SELECT_COLOR = Color.parseColor("#FF5349");
    private static final int UNSELECT_COLOR = Color.parseColor("#666666");

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted from dp to px once in the constructor: 2dp high and 20dp wide.
     */
    private final float indicatorHeight;
    private final float indicatorWidth;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this the underline would never be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECT_COLOR);
        indicatorHeight = dp2px(2);
        indicatorWidth = dp2px(20);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty or null list throws, so the layout always has at least one tab after this call.
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        // A copy, so the caller may clear and refill its own list.
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // All children are removed first, so child index i always matches entity i in
        // updateTabStyles.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(tabEntities.get(i).getTabTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentTab runs before the listener, so getCurrentTab already returns the
                    // new position inside onTabSelect.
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
            // Width 0 with weight 1 splits the row equally: three tabs on a 1080px row get 360px
            // each.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // A still valid selection is kept; with current tab 3 and new data of 2 tabs it falls back
        // to 0.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            boolean isSelect = i == currentTab;
            tabView.setTextColor(isSelect ? SELECT_COLOR : UNSELECT_COLOR);
            CustomTabEntity entity = tabEntities.get(i);
            // An icon id of 0 leaves the tab with no drawable.
            int icon = isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // The underline lives in onDraw, so the view is redrawn to move it.
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        // No range check is made; an index with no tab leaves every tab unselected, and onDraw
        // finds no child and draws no underline.
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // For a tab from 360 to 720 the center is 540, so at density 3 the underline spans 510 to
        // 570 and sits in the bottom 6px.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - indicatorWidth / 2, getHeight() - indicatorHeight,
                center + indicatorWidth / 2, getHeight(), indicatorPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
