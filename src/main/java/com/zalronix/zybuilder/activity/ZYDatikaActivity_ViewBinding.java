/*
 * Attaches the answer-card activity to its views. The two-argument constructor looks up five views
 * by id and gives the submit button and the back arrow debounced click handlers that call the
 * activity's onClick. The one-argument form searches from the window's decor view. unbind nulls
 * those five fields and removes both handlers, and it throws if run a second time.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYDatikaActivity_ViewBinding implements Unbinder {

    private ZYDatikaActivity target;
    /**
     * Kept so unbind can detach the two click listeners after the activity's fields are cleared.
     */
    private View viewCommit;
    private View viewBack;

    @UiThread
    public ZYDatikaActivity_ViewBinding(ZYDatikaActivity target) {
        // The decor view must already hold the activity's layout, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatikaActivity target = this.target;
        // Nulling target before clearing fields makes any second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mCommitView = null;
        target.ivBack = null;
        target.llAll = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }

    @UiThread
    public ZYDatikaActivity_ViewBinding(final ZYDatikaActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
        viewCommit = view;
        // Repeat taps arriving before the first has been dispatched are dropped, so a double tap
        // on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    }
}
