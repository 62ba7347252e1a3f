/*
 * Header view for a pull-to-refresh frame that responds to the frame's UI callbacks in order.
 * Prepare shows the arrow and pull prompt and starts a one-second timer that redraws the
 * last-update line. Position changes across the refresh offset flip the prompt and rotate the
 * arrow. Begin swaps the arrow for the progress view and stops the timer, and complete stores the
 * current time under lastUpdateKey in SharedPreferences. That time is read back lazily and cached
 * in lastUpdateMillis, and nothing about it is shown or stored until a non-empty key is set
 * through a setLastUpdateTime method.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PtrClassicListHeader extends FrameLayout implements PtrUIHandler {

    /**
     * Name of the SharedPreferences file that holds one last-refresh timestamp per key.
     */
    private static final String prefsName = "last_update";
    /**
     * Static, so every header instance formats with the same month/day hour:minute pattern.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
    protected TextView titleView;
    protected RotateAnimation rotateUpAnimation;
    protected RotateAnimation rotateDownAnimation;
    private View arrowView;
    private View progressView;
    private TextView lastUpdateView;
    private String lastUpdateKey;
    private LastUpdateTimer lastUpdateTimer = new LastUpdateTimer();
    private boolean showLastUpdate;
    /**
     * Arrow rotation length in milliseconds; replaced by styled attribute index 0 in initView and
     * by setRotateAniTime.
     */
    private int rotateDuration = 50;
    /**
     * Cached last-refresh time in epoch milliseconds; -1 means not loaded or never stored, which
     * makes getLastUpdateTime consult the preferences.
     */
    private long lastUpdateMillis = -1;

    public PtrClassicListHeader(Context context, AttributeSet attr) {
        super(context, attr);
        initView(attr);
    }

    public PtrClassicListHeader(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        initView(attr);
    }

    public PtrClassicListHeader(Context context) {
        super(context);
        initView(null);
    }

    /**
     * Returns the formatted last-refresh text or null. Preferences are read only while the cache
     * is -1, so after one successful read or a completed refresh the cached value is used. Null
     * comes back when no time is known or when the stored time is not at least one whole second in
     * the past.
     */
    private String getLastUpdateTime() {
        if (lastUpdateMillis == -1 && !TextUtils.isEmpty(lastUpdateKey)) {
            SharedPreferences sp = getContext().getSharedPreferences(prefsName, 0);
            lastUpdateMillis = sp.getLong(lastUpdateKey, -1);
        }

        if (lastUpdateMillis == -1) {
            return null;
        }

        long time = new Date().getTime();
        long diffTime = time - lastUpdateMillis;
        // Whole seconds. For example, a diff of 999 ms gives 0, which counts as too recent to show.
        int seconds = (int) (diffTime / 1000);
        // A negative diff means the stored time lies after the current clock, which is treated
        // like having no time.
        if (diffTime < 0) {
            return null;
        } else if (seconds <= 0) {
            return null;
        }

        Date d = new Date(lastUpdateMillis);
        return "最后刷新:" + dateFormat.format(d);
    }

    /**
     * Only the title changes here; the caller rotates the arrow, and the frame argument is not
     * read.
     */
    private void showPullToRefresh(PtrFrameLayout frame) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("下拉刷新");
    }

    private void showReleaseToRefresh(PtrFrameLayout frame) {
        // frame.isPullToRefresh() is checked before the release prompt is shown.
        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("释放立即刷新");
        }
    }

    /**
     * Clearing the animation first drops the fill-after rotation left by the last flip.
     */
    private void hideArrow() {
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
    }

    private void resetViews() {
        hideArrow();
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * The line shows only when a key is set, showLastUpdate is true and getLastUpdateTime yields
     * text; every other case uses GONE so the line takes no space.
     */
    private void updateLastUpdateText() {
        if (!TextUtils.isEmpty(lastUpdateKey) && showLastUpdate) {
            final String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
                lastUpdateView.setVisibility(View.GONE);
            } else {
                lastUpdateView.setVisibility(View.VISIBLE);
                lastUpdateView.setText(time);
            }
        } else {
            lastUpdateView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the pull position crosses getOffsetToRefresh between two callbacks while a
     * finger is down and status equals 2. Example: with an offset of 100, moving from 120 to 90
     * shows the pull prompt and turns the arrow back down, and moving from 90 to 120 shows the
     * release prompt and turns it up. Moves that stay on one side do nothing.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullToRefresh(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseToRefresh(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                }
            }
        }
    }

    // prepares the header when a pull starts
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Set before updateLastUpdateText, which checks this flag.
        showLastUpdate = true;
        updateLastUpdateText();
        // startTimer schedules nothing without a key; otherwise it redraws the text now and then
        // every second.
        lastUpdateTimer.startTimer();

        progressView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("下拉刷新");
    }

    // shows the refreshing state
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideArrow();
        progressView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("正在刷新...");
        updateLastUpdateText();
        // Stopped here so the last-update text stays fixed while the refresh runs.
        lastUpdateTimer.stopTimer();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isSuccessful) {
        hideArrow();
        progressView.setVisibility(View.INVISIBLE);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("刷新完成");

        // The new time is cached as well as stored, so later reads skip the preferences; commit
        // writes synchronously. For the first second afterwards getLastUpdateTime returns null
        // because the diff is under one second.
        SharedPreferences sp = getContext().getSharedPreferences(prefsName, 0);
        if (!TextUtils.isEmpty(lastUpdateKey)) {
            lastUpdateMillis = new Date().getTime();
            sp.edit().putLong(lastUpdateKey, lastUpdateMillis).commit();
        }
    }

    // resets the header to its idle state
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetViews();
        showLastUpdate = true;
        updateLastUpdateText();
    }

    /**
     * Both animations pivot on the view's centre and keep their end pose. Up turns 0 to -180
     * degrees and down turns -180 back to 0, each over rotateDuration ms; they are rebuilt
     * whenever the duration changes.
     */
    protected void initRotateAnimations() {
        rotateUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    protected void initView(AttributeSet attr) {

        // Styleable index 0 supplies the rotation duration, and the 50 ms default stays when the
        // attribute is absent. This must run before initRotateAnimations, which reads
        // rotateDuration.
        TypedArray arr = getContext().obtainStyledAttributes(attr, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            rotateDuration = arr.getInt(0, rotateDuration);
        }

        initRotateAnimations();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout to it, so the returned view is this
        // header and the lookups below search its new children.
        View header = inflater.inflate(R.layout.pull_to_refresh_footer_list, this);
        arrowView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        lastUpdateView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        progressView = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        // Starts with arrow and progress hidden until the frame calls onUIRefreshPrepare.
        resetViews();
    }

    /**
     * Null or empty keys are ignored, so an earlier key stays in place.
     */
    public void setLastUpdateTimeKey(String key) {
        if (TextUtils.isEmpty(key))
            return;
        lastUpdateKey = key;
    }

    /**
     * The key comes from the class name, so all instances of one class share a stored time; an
     * object of class x.Feed gives x.Feedheader.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName() + "header");
    }

    /**
     * The index keeps several lists of one class apart: class x.Feed with index 2 gives
     * x.Feed2_header.
     */
    public void setLastUpdateTimeRelateObjectWithIndex(Object object, int index) {
        setLastUpdateTimeKey(object.getClass().getName() + index + "_header");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating callback so the detached header no longer redraws every second.
        if (lastUpdateTimer != null)
            lastUpdateTimer.stopTimer();
    }

    /**
     * Zero and the current duration are ignored; any other value rebuilds both animations.
     */
    public void setRotateAniTime(int time) {
        if (time == rotateDuration || time == 0)
            return;
        rotateDuration = time;
        initRotateAnimations();
    }

    /**
     * Self-rescheduling runnable posted to this view. running gates the next post, and stopTimer
     * also removes a pending post so the loop ends at once.
     */
    private class LastUpdateTimer implements Runnable {
        private boolean running = false;

        private void startTimer() {
            if (TextUtils.isEmpty(lastUpdateKey)) {
                return;
            }
            running = true;
            // The first run is called directly, so the text updates immediately rather than after
            // a second.
            run();
        }

        private void stopTimer() {
            running = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            updateLastUpdateText();
            if (running) {
                PtrClassicListHeader.this.postDelayed(this, 1000);
            }
        }
    }
}
