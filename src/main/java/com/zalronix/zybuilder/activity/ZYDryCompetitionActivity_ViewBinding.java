/*
 * Binds a ZYDryCompetitionActivity to its layout: the constructor looks up four fields by resource
 * id under a source view and gives five views a debouncing click listener that forwards to the
 * activity's onViewClicked. References to those five views are kept in fields so unbind can detach
 * the listeners later. unbind reverses all of this and may run only once after construction,
 * because it marks the binding cleared by nulling target.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;

public class ZYDryCompetitionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private ZYDryCompetitionActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener without another lookup.
     */
    private View titleBackView;
    private View beforeModeView;
    private View modeRankView;
    private View keFuView;
    private View openNewView;

    @UiThread
    public ZYDryCompetitionActivity_ViewBinding(ZYDryCompetitionActivity target) {
        // The window's decor view is the root, so any view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDryCompetitionActivity_ViewBinding(final ZYDryCompetitionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the source tree, with the quoted
        // description naming the field in the message.
        target.activityDryTitleContent = Utils.findRequiredViewAsType(source, R.id.activity_dry_title_content, "field 'activityDryTitleContent'", TextView.class);
        target.activityDryRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dry_recyclerview, "field 'activityDryRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // tvOpenNew is found once and then used twice, as the textOpenNew field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.tvOpenNew, "field 'textOpenNew' and method 'onViewClicked'");
        target.textOpenNew = Utils.castView(view, R.id.tvOpenNew, "field 'textOpenNew'", TextView.class);
        openNewView = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are only click targets, so no field on the activity is set for
        // them.
        view = Utils.findRequiredView(source, R.id.activity_dry_title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivKeFu, "method 'onViewClicked'");
        keFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBeforeMode, "method 'onViewClicked'");
        beforeModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModeRank, "method 'onViewClicked'");
        modeRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDryCompetitionActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so this binding counts as cleared from
        // here on.
        this.target = null;

        target.activityDryTitleContent = null;
        target.activityDryRecyclerview = null;
        target.mRefreshLayout = null;
        target.textOpenNew = null;

        // The anonymous listeners capture target, so removing them drops the views' references
        // back to the activity.
        openNewView.setOnClickListener(null);
        openNewView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        keFuView.setOnClickListener(null);
        keFuView = null;
        beforeModeView.setOnClickListener(null);
        beforeModeView = null;
        modeRankView.setOnClickListener(null);
        modeRankView = null;
    }
}
