/*
 * Lays out a window of adapter item views in an off-screen vertical LinearLayout and draws it
 * shifted so the current item sits between two centre lines. Drags feed doScroll through the
 * GestureDetector, flings drive the Scroller through scrollRunnable, and both keep currentItem
 * plus a pixel remainder, scrollingOffset. When the finger lifts or the animation ends, justify
 * animates that remainder to zero. scrollingListeners hear the start and end of each gesture,
 * changingListeners each change of currentItem.
 */
package com.zalronix.zybuilder.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.zalronix.zybuilder.wheelview.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Numeric wheel view: shows visibleItems items of the adapter around the current one, which sits
 * between two lines in the middle. It is dragged and flung vertically and always comes to rest on
 * an item.
 */
public class WheelView extends View {
    /**
     * Default count of visible items
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 400;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached height of one item view; 0 means not yet known, and getItemHeight then falls back to
     * the view height divided by visibleItems.
     */
    private int itemHeight = 0;

    private WheelViewAdapter viewAdapter;
    // Items layout, drawn on the canvas
    private LinearLayout itemsLayout;
    private int firstItem;

    private boolean isScrollingPerformed;
    /**
     * Pixel offset of the content from its rest position, positive when dragged down; doScroll
     * keeps it under one item height by stepping currentItem.
     */
    private int scrollingOffset;
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Dropping the layout and the cached height makes buildItems and getItemHeight start again
        // from the new adapter; the current item resets to 0 without notifying changingListeners.
        itemsLayout = null;
        itemHeight = 0;
        currentItem = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item; an index outside the adapter is ignored. The changing listeners are
     * told of a real change.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        if (index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            // doScroll saves and restores the offset around this call, so only outside scrolling
            // does a change land exactly centred.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        // The first child's real height is cached once layout has given it one; until then the
        // fallback is returned but not cached.
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }
        return getHeight() / Math.max(visibleItems, 1);
    }

    /**
     * Builds the items around the current one and lays them out in the given width.
     */
    private void buildItems(int width) {
        if (viewAdapter == null) {
            return;
        }
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        // Builds visibleItems/2+1 items on each side of the current one, clamped to the adapter
        // range; with 5 visible and current 10, items 7 to 13 are created.
        int count = visibleItems / 2 + 1;
        firstItem = Math.max(0, currentItem - count);
        int last = Math.min(viewAdapter.getItemsCount() - 1, currentItem + count);
        for (int i = firstItem; i <= last; i++) {
            View view = viewAdapter.getItem(i, null, itemsLayout);
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is never attached to a window, so it is measured and laid out by hand at the
        // wheel width and its natural height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        buildItems(width);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Resetting the cache makes getItemHeight re-read the newly built first child; with
            // item height 40 and 5 visible the wanted height is 200, capped by an AT_MOST limit.
            itemHeight = 0;
            height = getItemHeight() * visibleItems;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        buildItems(getWidth());
        int h = getItemHeight();
        canvas.save();
        // the current item sits in the middle
        int top = (currentItem - firstItem) * h + (h - getHeight()) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        int center = getHeight() / 2;
        // The two lines mark one item height around the centre, the slot the current item settles
        // in.
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, linePaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or without an adapter, so they do not reach
        // views behind the wheel.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the wheel by delta pixels, stepping the current item as whole items pass.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int h = getItemHeight();
        if (h == 0) {
            return;
        }
        // Integer division truncates toward zero, so only whole items passed step the index: h 40,
        // offset 95, current 10 gives count 2, item 8 and a remaining offset of 15.
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        // At either end the step is limited to what the range allows, leaving the excess in the
        // offset for the clamp below.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        }
        // setCurrentItem clears scrollingOffset, so the value is saved first and then reduced by
        // the items stepped.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * h;
        // the ends do not scroll on past half an item
        if (scrollingOffset > h / 2 && currentItem == 0) {
            scrollingOffset = h / 2;
        } else if (scrollingOffset < -h / 2 && currentItem == itemCount - 1) {
            scrollingOffset = -h / 2;
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Settles on the nearest item.
     */
    private void justify() {
        int h = getItemHeight();
        int offset = scrollingOffset;
        // An offset past half an item is carried on to the neighbouring item instead of springing
        // back: with h 40, offset 30 becomes -10, and the remaining 10 px are scrolled onward.
        if (Math.abs(offset) > h / 2) {
            offset += offset > 0 ? -h : h;
        }
        if (Math.abs(offset) > 1 && h > 0) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, offset, SCROLL_DURATION);
            // The runnable applies the scroller's progress one frame at a time; each frame's y
            // change, negated, goes to doScroll.
            post(scrollRunnable);
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        scroller.forceFinished(true);
        scrollingOffset = 0;
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (more && !scroller.isFinished()) {
                post(this);
            } else if (scrollingOffset != 0 && Math.abs(scrollingOffset) > 1) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            removeCallbacks(scrollRunnable);
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the previous minus the current position, so it is negated to make a
            // downward drag a positive offset.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            // The fling may run over the full int range; doScroll's end clamps hold the wheel in
            // place, and the velocity is negated just like the drag distance.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            post(scrollRunnable);
            return true;
        }
    };
}
