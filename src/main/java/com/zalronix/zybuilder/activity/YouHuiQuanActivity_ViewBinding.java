/*
 * Binds YouHuiQuanActivity's tab layout and pager from a root view and routes clicks on both icons
 * to its onClick. The icon views are kept in fields so unbind can remove their listeners. unbind
 * then clears every reference, and a second unbind throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class YouHuiQuanActivity_ViewBinding implements Unbinder {
    private YouHuiQuanActivity target;

    private View backView;
    private View noticeView;

    @UiThread
    public YouHuiQuanActivity_ViewBinding(YouHuiQuanActivity target) {
        // With no root given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouHuiQuanActivity_ViewBinding(final YouHuiQuanActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores further clicks until the main thread has run the reset
        // posted after the accepted click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view is reused for the second icon; its first value was already saved in backView.
        view = Utils.findRequiredView(source, R.id.ivNotice, "method 'onClick'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YouHuiQuanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are removed through the saved views, since the activity holds no fields for
        // the icons.
        backView.setOnClickListener(null);
        backView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}
