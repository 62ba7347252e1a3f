/*
 * Connects AlreadyBugActivity's fields to views in its layout and sends taps on the title back
 * button to the activity's onClick. unbind undoes both steps and may run only once; a second call
 * throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class AlreadyBugActivity_ViewBinding implements Unbinder {
    private AlreadyBugActivity target;

    /**
     * Kept so that unbind can detach the click listener, because no activity field holds the back
     * button.
     */
    private View viewTopTitleBack;

    @UiThread
    public AlreadyBugActivity_ViewBinding(AlreadyBugActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlreadyBugActivity_ViewBinding(final AlreadyBugActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.alreadyExpand = Utils.findRequiredViewAsType(source, R.id.already_expand, "field 'alreadyExpand'", ExpandableListView.class);
        target.mListLayout = Utils.findRequiredView(source, R.id.paper_list_layout, "field 'mListLayout'");
        // This id is looked up only for its click handler; no activity field receives the view.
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
        AlreadyBugActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.alreadyExpand = null;
        target.mListLayout = null;

        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
