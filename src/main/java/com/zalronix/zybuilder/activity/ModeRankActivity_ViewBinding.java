/*
 * Looks up ModeRankActivity's banner, pager and tab strip in its layout, and routes clicks on the
 * ivBack, tvKf and tvShare views to its onClick. Each clicked view is kept in a field so unbind
 * can detach its listener. The one-argument constructor searches the window's decor view.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class ModeRankActivity_ViewBinding implements Unbinder {
    private ModeRankActivity target;

    /**
     * These views are held only so unbind can remove the listeners attached to them.
     */
    private View viewTvKf;
    private View viewTvShare;
    private View viewIvBack;

    @UiThread
    public ModeRankActivity_ViewBinding(ModeRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModeRankActivity_ViewBinding(final ModeRankActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, when the view is missing or has the
        // wrong type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.vpMode = Utils.findRequiredViewAsType(source, R.id.vpMode, "field 'vpMode'", ViewPager.class);
        target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener drops rapid repeat clicks and then passes the view to onClick,
        // which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKf, "method 'onClick'");
        viewTvKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeRankActivity target = this.target;
        // Unbinding twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.vpMode = null;
        target.slTab = null;

        // Removing the listeners drops the anonymous listeners that reference the activity, so the
        // views stop holding it through them.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvKf.setOnClickListener(null);
        viewTvKf = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
