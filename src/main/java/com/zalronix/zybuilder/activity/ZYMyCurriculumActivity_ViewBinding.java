/*
 * Wires ZYMyCurriculumActivity's views. The constructor finds the title TextView and the back
 * button in a source view, which defaults to the window's decor view, and routes back clicks to
 * target.onClick. unbind reverses both steps and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYMyCurriculumActivity_ViewBinding implements Unbinder {
    private ZYMyCurriculumActivity target;

    private View viewTopTitleBack;

    @UiThread
    public ZYMyCurriculumActivity_ViewBinding(ZYMyCurriculumActivity target) {
        // The one-argument form searches the whole window, so it works only after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYMyCurriculumActivity_ViewBinding(final ZYMyCurriculumActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a double tap calls onClick once.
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
        ZYMyCurriculumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;

        // The listener is removed before the reference is dropped, so the back button no longer
        // reaches the target through the anonymous listener.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
