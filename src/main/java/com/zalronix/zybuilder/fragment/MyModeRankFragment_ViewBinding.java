/*
 * Binds the rank fragment's count, time, best-result and beat-all text views and its rank list
 * from an inflated layout, then clears them again. The constructor looks up each id in the source
 * view and stores the result straight into the fragment's fields, failing if a view is absent or
 * of another type. unbind nulls those fields and drops the target reference, so one binding can be
 * released exactly once.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class MyModeRankFragment_ViewBinding implements Unbinder {
    private MyModeRankFragment target;

    @UiThread
    public MyModeRankFragment_ViewBinding(MyModeRankFragment target, View source) {
        this.target = target;

        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
        target.tvBestResult = Utils.findRequiredViewAsType(source, R.id.tvBestResult, "field 'tvBestResult'", TextView.class);
        target.tvBeatAll = Utils.findRequiredViewAsType(source, R.id.tvBeatAll, "field 'tvBeatAll'", TextView.class);
        target.rvMyRank = Utils.findRequiredViewAsType(source, R.id.rvMyRank, "field 'rvMyRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyModeRankFragment target = this.target;
        // A second unbind finds the target already cleared and throws rather than silently nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllCount = null;
        target.tvAllTime = null;
        target.tvBestResult = null;
        target.tvBeatAll = null;
        target.rvMyRank = null;
    }
}
