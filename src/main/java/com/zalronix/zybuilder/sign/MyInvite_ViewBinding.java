/*
 * Wires MyInvite's annotated fields and click handler to views found in a source view. The
 * constructor looks up each id, casts and assigns the view, and sets debouncing click listeners
 * that call target.onClick. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class MyInvite_ViewBinding implements Unbinder {
    private MyInvite target;

    private View topTitleBackView;

    private View inviteUseTvView;

    @UiThread
    public MyInvite_ViewBinding(MyInvite target) {
        // Without an explicit source, views are searched from the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInvite_ViewBinding(final MyInvite target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so a layout mismatch shows up at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'title'", TextView.class);
        target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
        target.inviteGoldTv = Utils.findRequiredViewAsType(source, R.id.invite_gold_tv, "field 'inviteGoldTv'", TextView.class);
        // This view is both a field and a click source. It is found first, then cast, then kept so
        // that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.invite_use_tv, "field 'inviteUseTv' and method 'onClick'");
        target.inviteUseTv = Utils.castView(view, R.id.invite_use_tv, "field 'inviteUseTv'", TextView.class);
        inviteUseTvView = view;
        // DebouncingOnClickListener drops a second click that follows too closely, which keeps a
        // fast double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.awardList = Utils.findRequiredViewAsType(source, R.id.award_list, "field 'awardList'", RecyclerView.class);
        target.inviteList = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'inviteList'", RecyclerView.class);
        target.inviteEmptyTv = Utils.findRequiredViewAsType(source, R.id.invite_empty_tv, "field 'inviteEmptyTv'", TextView.class);
        // The back button has no field; only its listener is set, and the view is remembered for
        // unbind.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        topTitleBackView = view;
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
        MyInvite target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.inviteCodeTv = null;
        target.inviteGoldTv = null;
        target.inviteUseTv = null;
        target.awardList = null;
        target.inviteList = null;
        target.inviteEmptyTv = null;

        // Listeners are removed so the views no longer reach the target through the anonymous
        // listeners.
        inviteUseTvView.setOnClickListener(null);
        inviteUseTvView = null;
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
    }
}
