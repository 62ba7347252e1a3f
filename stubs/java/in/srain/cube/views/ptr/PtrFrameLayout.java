// Stand-in for the load-more fork of Ultra-Pull-To-Refresh (in.srain.cube.views.ptr, not served):
// a frame around one content view. Pulling the content down shows the header and, past the
// refresh offset, starts PtrHandler.onRefreshBegin; pulling it up (Mode LOAD_MORE or BOTH, with a
// PtrHandler2) shows the footer and starts onLoadMoreBegin. refreshComplete() moves back.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrFrameLayout extends FrameLayout {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private static final float RESISTANCE = 1.7f;
    private static final float RATIO_OF_HEIGHT_TO_REFRESH = 1.2f;
    private static final int DURATION_TO_CLOSE = 200;

    private final PtrIndicator indicator = new PtrIndicator();
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private View headerView;
    private View footerView;
    private PtrHandler ptrHandler;
    private Mode mode = Mode.REFRESH;
    private byte status = PTR_STATUS_INIT;
    private boolean pullToRefresh;
    /** Positive while the header shows, negative while the footer shows. */
    private int offset;
    private boolean pullingHeader;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastY;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first child that is neither the header nor the footer; null when there is none. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /** True when the refresh starts as soon as the offset is reached, without a release. */
    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public int getOffsetToRefresh() {
        View view = pullingHeader ? headerView : footerView;
        int height = view != null ? view.getMeasuredHeight() : 0;
        return (int) (height * RATIO_OF_HEIGHT_TO_REFRESH);
    }

    /** Ends the running refresh or load-more and moves the header or footer out of sight. */
    public void refreshComplete() {
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : activeUIHandlers()) {
            handler.onUIRefreshComplete(this, pullingHeader);
        }
        if (!dragging) {
            animateTo(0);
        }
    }

    /** The handlers to tell: a header view hears only pulls down, a footer view only pulls up. */
    private List<PtrUIHandler> activeUIHandlers() {
        List<PtrUIHandler> handlers = new ArrayList<>();
        for (PtrUIHandler handler : uiHandlers) {
            if (handler == (pullingHeader ? footerView : headerView)) {
                continue;
            }
            handlers.add(handler);
        }
        return handlers;
    }

    private boolean canRefresh() {
        return (mode == Mode.REFRESH || mode == Mode.BOTH) && ptrHandler != null
                && getContentView() != null
                && ptrHandler.checkCanDoRefresh(this, getContentView(), headerView);
    }

    private boolean canLoadMore() {
        return (mode == Mode.LOAD_MORE || mode == Mode.BOTH) && ptrHandler instanceof PtrHandler2
                && getContentView() != null
                && ((PtrHandler2) ptrHandler).checkCanDoLoadMore(this, getContentView(), footerView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mode == Mode.NONE || ptrHandler == null || getContentView() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - lastY;
                if (!dragging) {
                    float totalY = y - downY;
                    if (Math.abs(totalY) < touchSlop || Math.abs(totalY) < Math.abs(ev.getX() - downX)) {
                        lastY = y;
                        return super.dispatchTouchEvent(ev);
                    }
                    boolean down = totalY > 0;
                    if (offset == 0 && status != PTR_STATUS_LOADING
                            && (down ? canRefresh() : canLoadMore())) {
                        pullingHeader = down;
                        startDrag(ev);
                    } else if (offset != 0) {
                        startDrag(ev);
                    } else {
                        lastY = y;
                        return super.dispatchTouchEvent(ev);
                    }
                }
                lastY = y;
                int target = offset + (int) (dy / RESISTANCE);
                // The header side and the footer side never cross the start position.
                target = pullingHeader ? Math.max(0, target) : Math.min(0, target);
                moveTo(target, true);
                if (pullToRefresh && status == PTR_STATUS_PREPARE
                        && Math.abs(offset) >= getOffsetToRefresh()) {
                    startRefresh();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onRelease() {
        int refreshOffset = getOffsetToRefresh();
        if (status == PTR_STATUS_PREPARE && Math.abs(offset) >= refreshOffset && offset != 0) {
            startRefresh();
        }
        if (status == PTR_STATUS_LOADING) {
            // Keep the header (or footer) in sight while the work runs.
            View view = pullingHeader ? headerView : footerView;
            int keep = view != null ? view.getMeasuredHeight() : 0;
            animateTo(pullingHeader ? keep : -keep);
        } else {
            animateTo(0);
        }
    }

    private void startRefresh() {
        status = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : activeUIHandlers()) {
            handler.onUIRefreshBegin(this);
        }
        if (pullingHeader) {
            ptrHandler.onRefreshBegin(this);
        } else {
            ((PtrHandler2) ptrHandler).onLoadMoreBegin(this);
        }
    }

    private void moveTo(int target, boolean underTouch) {
        if (target == offset) {
            return;
        }
        if (offset == 0 && target != 0 && status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : activeUIHandlers()) {
                handler.onUIRefreshPrepare(this);
            }
        }
        offset = target;
        indicator.setCurrentPos(Math.abs(offset));
        requestLayout();
        for (PtrUIHandler handler : activeUIHandlers()) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
        if (offset == 0 && status != PTR_STATUS_LOADING) {
            status = PTR_STATUS_INIT;
            for (PtrUIHandler handler : activeUIHandlers()) {
                handler.onUIReset(this);
            }
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (target == offset) {
            if (offset == 0 && status == PTR_STATUS_COMPLETE) {
                status = PTR_STATUS_INIT;
                for (PtrUIHandler handler : activeUIHandlers()) {
                    handler.onUIReset(this);
                }
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(DURATION_TO_CLOSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childTop;
            if (child == headerView) {
                childTop = paddingTop + offset - child.getMeasuredHeight();
            } else if (child == footerView) {
                childTop = height - getPaddingBottom() + offset;
            } else {
                childTop = paddingTop + offset;
            }
            child.layout(paddingLeft, childTop, paddingLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
