/*
 * Connects BeforeModeTestActivity's title text, tab strip and pager fields to layout views, and
 * routes taps on the back button to the activity's onClick. unbind clears the three fields and the
 * listener, and it throws if called again.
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

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class BeforeModeTestActivity_ViewBinding implements Unbinder {
    private BeforeModeTestActivity target;

    /**
     * Held only so that unbind can remove the listener, because the activity has no field for the
     * back button.
     */
    private View viewTopTitleBack;

    @UiThread
    public BeforeModeTestActivity_ViewBinding(BeforeModeTestActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeforeModeTestActivity_ViewBinding(final BeforeModeTestActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception that names the field if the id is missing
        // or the view has a different type.
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
        target.vpMode = Utils.findRequiredViewAsType(source, R.id.vpMode, "field 'vpMode'", ViewPager.class);
        // Bound only for its click method; the activity keeps no reference to this view.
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
        BeforeModeTestActivity target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.slTab = null;
        target.vpMode = null;

        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
