/*
 * Binds the tab strip and pager of ZYTestCollectionActivity and sends back-button clicks to its
 * onClick, keeping that button only so unbind can detach its listener.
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

public class ZYTestCollectionActivity_ViewBinding implements Unbinder {
    private ZYTestCollectionActivity target;
    private View viewTopTitleBack;

    @UiThread
    public ZYTestCollectionActivity_ViewBinding(ZYTestCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYTestCollectionActivity_ViewBinding(final ZYTestCollectionActivity target, View source) {
        this.target = target;

        target.slMyCollectionTab = Utils.findRequiredViewAsType(source, R.id.slMyCollectionTab, "field 'slMyCollectionTab'", SlidingTabLayout.class);
        target.vpMyCollection = Utils.findRequiredViewAsType(source, R.id.vpMyCollection, "field 'vpMyCollection'", ViewPager.class);
        // The back view is found with findRequiredView but never stored on the activity; the
        // description names only the method, so a missing id reports the onClick binding.
        viewTopTitleBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");

        viewTopTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTestCollectionActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slMyCollectionTab = null;
        target.vpMyCollection = null;

        // Drops the listener, which holds the activity, before releasing the view.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
