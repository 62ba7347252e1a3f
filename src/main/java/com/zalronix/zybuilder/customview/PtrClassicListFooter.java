/*
 * Footer handler for the ptr pull library. The frame calls onUIReset, onUIRefreshPrepare,
 * onUIRefreshBegin, onUIRefreshComplete and onUIPositionChange as a pull moves through its states;
 * each call sets the title text and shows or hides the arrow and progress views. The time of the
 * last load is cached in lastUpdateMillis and stored in the "last_update" preferences under
 * lastUpdateKey; with no key set, the time line stays hidden. Only a completion with isHeader
 * false records a new time.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Load-more footer, the companion of PtrClassicListHeader: a title, a progress view and the time
 * of the last load, kept in shared preferences under lastUpdateKey.
 */
public class PtrClassicListFooter extends FrameLayout implements PtrUIHandler {

    /**
     * One preferences file holds the times for every key; setLastUpdateTimeRelateObject builds
     * keys such as "com.x.Foofooter" from the class name.
     */
    private static final String prefsName = "last_update";
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
    private TextView titleView;
    private View arrowView;
    private View progressView;
    private TextView lastUpdateView;
    private String lastUpdateKey;
    /**
     * -1 means the time has not been read yet or nothing is stored; once a real time is read from
     * preferences it is kept here.
     */
    private long lastUpdateMillis = -1;

    public PtrClassicListFooter(Context context) {
        super(context);
        initView();
    }

    public PtrClassicListFooter(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public PtrClassicListFooter(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        initView();
    }

    /**
     * Inflated straight into this view. The fields must be set before resetViews, which uses the
     * arrow and progress views.
     */
    protected void initView() {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_footer_list, this);
        arrowView = footer.findViewById(R.id.ptr_classic_header_rotate_view);
        titleView = (TextView) footer.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        lastUpdateView = (TextView) footer.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        progressView = footer.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        resetViews();
    }

    private void resetViews() {
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
    }

    public void setLastUpdateTimeKey(String key) {
        // An empty key is ignored and the previous key stays in force.
        if (TextUtils.isEmpty(key))
            return;
        lastUpdateKey = key;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName() + "footer");
    }

    /**
     * Null when no key or stored time exists, or when the time is not in the past.
     */
    private String getLastUpdateTime() {
        // Preferences are read only while the cache is -1; if nothing is stored the value stays
        // -1, so the read repeats on the next call.
        if (lastUpdateMillis == -1 && !TextUtils.isEmpty(lastUpdateKey)) {
            SharedPreferences sp = getContext().getSharedPreferences(prefsName, 0);
            lastUpdateMillis = sp.getLong(lastUpdateKey, -1);
        }
        // Example: a time stored 1500ms ago is shown, but one stored 400ms ago returns null. A
        // load that has just finished therefore shows no time until at least a second has passed.
        if (lastUpdateMillis == -1 || new Date().getTime() - lastUpdateMillis < 1000) {
            return null;
        }
        // The time is formatted as month/day hour:minute with the shared static formatter.
        return "最后加载:" + dateFormat.format(new Date(lastUpdateMillis));
    }

    private void updateLastUpdateText() {
        // With no key there is no stored time to show, so the line is hidden.
        String time = TextUtils.isEmpty(lastUpdateKey) ? null : getLastUpdateTime();
        if (TextUtils.isEmpty(time)) {
            lastUpdateView.setVisibility(View.GONE);
        } else {
            lastUpdateView.setVisibility(View.VISIBLE);
            lastUpdateView.setText(time);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetViews();
        updateLastUpdateText();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        updateLastUpdateText();
        progressView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // The prompt shown at the start of a pull, before the release threshold is crossed.
        titleView.setText("上拉加载更多");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        arrowView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("正在加载...");
        updateLastUpdateText();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
        resetViews();
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("加载完成");
        // Only a load-more moves the stored time of the footer.
        if (!isHeader && !TextUtils.isEmpty(lastUpdateKey)) {
            // The new time goes into both the field and preferences; apply writes to disk in the
            // background, while the field is current at once.
            lastUpdateMillis = new Date().getTime();
            getContext().getSharedPreferences(prefsName, 0).edit().putLong(lastUpdateKey, lastUpdateMillis).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        final int offsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();
        // The title changes only while a finger is down during the prepare state.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // Example with a threshold of 100: moving from 105 to 95 sets the prompt to pull
            // further, and moving from 95 to 105 sets it to release. A position exactly at 100
            // changes nothing.
            if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
                titleView.setText("上拉加载更多");
            } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
                titleView.setText("释放立即加载");
            }
        }
    }
}
