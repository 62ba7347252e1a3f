/*
 * Builds a horizontally scrolling row of text tabs with a 20dp underline that can follow a
 * ViewPager. The tabs live in one inner LinearLayout, and currentTab plus currentPositionOffset
 * decide where onDraw puts the underline. When a pager is bound, tab taps go through the pager,
 * and its page callbacks update the selection, the scroll and the underline. Without a pager,
 * setTitles makes taps select the tab directly.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 滑动TabLayout: a scrollable row of title tabs with an underline indicator, bound to a ViewPager
 * or used on its own with setTitles.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECT_COLOR = Color.parseColor("#FF5349");
    private static final int UNSELECT_COLOR = Color.parseColor("#666666");

    /**
     * The only child of the scroll view; all tab TextViews are added here and are indexed by
     * position.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab, set by onPageScrolled and
     * reset to 0 on rebuild.
     */
    private float currentPositionOffset;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private final float indicatorWidth;
    private final float tabPadding;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);//设置滚动视图是否可以伸缩其内容以填充视口
        setWillNotDraw(false);//重写onDraw方法,需要调用这个方法来清除flag
        // With clipping off, the underline and tab content can draw outside their bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECT_COLOR);
        indicatorHeight = dp2px(2);
        indicatorWidth = dp2px(20);
        tabPadding = dp2px(15);
    }

    /**
     * 关联ViewPager, whose adapter gives the pages; the titles name the tabs
     */
    public void setViewPager(ViewPager vp, String[] titles, int currentTab) {
        // The adapter must already be set, because the one-argument path expects the pages to
        // exist.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        this.titles = titles;
        // Removing first keeps repeated calls from registering this view twice with the same
        // pager.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged(currentTab);
        // This jumps without animation; the tab selection was already set by notifyDataSetChanged
        // in case the pager does not report an unchanged page.
        viewPager.setCurrentItem(currentTab, false);
    }

    /**
     * 关联ViewPager,用于连适配器都不想自己实例化的情况
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments, int currentTab) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        // The adapter takes its count from fragments and its page titles from titles, so titles
        // must be at least as long as fragments or getPageTitle throws.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles, currentTab);
    }

    /**
     * Tabs without a ViewPager: a tap only selects the tab and tells the listener.
     */
    public void setTitles(String[] titles, int currentTab) {
        this.viewPager = null;
        this.titles = titles;
        notifyDataSetChanged(currentTab);
    }

    private void notifyDataSetChanged(int current) {
        tabsContainer.removeAllViews();
        // Null titles give an empty row rather than an exception.
        int count = titles == null ? 0 : titles.length;
        for (int i = 0; i < count; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabView.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Wrap-content widths let the row grow wider than the screen, which is what the scroll
            // view scrolls.
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The index is clamped into range: 5 with 3 tabs becomes 2, -1 becomes 0, and an empty row
        // uses 0.
        currentTab = count == 0 ? 0 : Math.max(0, Math.min(current, count - 1));
        currentPositionOffset = 0;
        updateTabSelection(currentTab);
    }

    private void onTabClick(int position) {
        if (currentTab != position) {
            // With a pager, the page callbacks below update currentTab, the colors and the scroll,
            // so the tap only moves the pager.
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            } else {
                currentTab = position;
                updateTabSelection(position);
                // Without a pager this path does what onPageSelected and onPageScrolled would,
                // then redraws for the underline.
                scrollToCurrentTab();
                invalidate();
            }
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        }
    }

    /**
     * Only the text colors change; the underline position comes from onDraw.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) tabsContainer.getChildAt(i);
            tabView.setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
        }
    }

    /**
     * HorizontalScrollView滚到当前tab
     */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centers the tab in the view: with a tab at 900 that is 200 wide in a 1080 view, the
        // scroll is 900 - 440 = 460.
        int offset = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 so the first tabs do not ask for a negative scroll.
        smoothScrollTo(Math.max(0, offset), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the left page of the pair on screen, so currentTab follows the drag
        // before a page is selected.
        currentTab = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colors and scroll change only when a page is selected, not on every scroll frame.
        currentTab = position;
        updateTabSelection(position);
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View currentTabView = tabsContainer.getChildAt(currentTab);
        // In the layout editor nothing is drawn, and a missing tab view also skips drawing.
        if (isInEditMode() || currentTabView == null) {
            return;
        }
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();
        // 绘制指示器 between the current and the next tab while the pager scrolls
        View nextTab = tabsContainer.getChildAt(currentTab + 1);
        if (currentPositionOffset > 0f && nextTab != null) {
            // Linear blend toward the next tab: current 0 to 200, next 200 to 500 and offset 0.5
            // give 100 to 350 and a center of 225.
            left = left + currentPositionOffset * (nextTab.getLeft() - left);
            right = right + currentPositionOffset * (nextTab.getRight() - right);
        }
        float center = (left + right) / 2;
        int height = getHeight();
        // The underline is drawn at the bottom edge of the scroll view, inside its height.
        canvas.drawRect(center - indicatorWidth / 2, height - indicatorHeight,
                center + indicatorWidth / 2, height, indicatorPaint);
    }

    public TextView getTitleView(int tab) {
        // Returns null for an index with no tab.
        return (TextView) tabsContainer.getChildAt(tab);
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

    /**
     * Pages the given fragments in list order; it is created only by the fragment overload of
     * setViewPager.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from titles.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
