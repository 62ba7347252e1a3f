/*
 * Connects ZYMyOrderActivity's title text, tab bar and pager fields to views found by id in a
 * source view, which defaults to the window's decor view, and routes back-button clicks to
 * target.onClick. unbind nulls those three fields, detaches the click listener and clears target,
 * so it must be called only once; a second call throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;

public class ZYMyOrderActivity_ViewBinding implements Unbinder {
    private ZYMyOrderActivity target;

    private View viewTopTitleBack;

    @UiThread
    public ZYMyOrderActivity_ViewBinding(ZYMyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYMyOrderActivity_ViewBinding(final ZYMyOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent from the layout or its view has another
        // type, so the layout must contain all four ids used here with matching types.
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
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
        ZYMyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Only the back button received a listener, so it is the only one to clear.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
