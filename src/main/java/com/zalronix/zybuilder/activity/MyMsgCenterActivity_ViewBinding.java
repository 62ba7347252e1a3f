/*
 * Looks up MyMsgCenterActivity's three badge TextViews and routes clicks on the three category
 * rows and the back button to its onClick. The clicked views are kept in fields so unbind can
 * detach their listeners. The one-argument constructor searches the window's decor view.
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

public class MyMsgCenterActivity_ViewBinding implements Unbinder {
    private MyMsgCenterActivity target;

    /**
     * These views are kept only so unbind can clear their click listeners.
     */
    private View viewRlMsgNotice;
    private View viewRlMsgArticle;
    private View viewRlHuoDong;
    private View viewTopTitleBack;

    @UiThread
    public MyMsgCenterActivity_ViewBinding(MyMsgCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMsgCenterActivity_ViewBinding(final MyMsgCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field or method in its message, when the view is absent
        // or has the wrong type.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tvNotice2, "field 'tvNotice2'", TextView.class);
        target.tvNotice3 = Utils.findRequiredViewAsType(source, R.id.tvNotice3, "field 'tvNotice3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMsgNotice, "method 'onClick'");
        viewRlMsgNotice = view;
        // Each debouncing listener drops rapid repeat clicks and forwards the view to onClick,
        // which tells the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMsgArticle, "method 'onClick'");
        viewRlMsgArticle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHuoDong, "method 'onClick'");
        viewRlHuoDong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        MyMsgCenterActivity target = this.target;
        // Unbinding twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotice = null;
        target.tvNotice2 = null;
        target.tvNotice3 = null;

        // Clearing the listeners drops the anonymous listeners that reference the activity, so the
        // views no longer hold it.
        viewRlMsgNotice.setOnClickListener(null);
        viewRlMsgNotice = null;
        viewRlMsgArticle.setOnClickListener(null);
        viewRlMsgArticle = null;
        viewRlHuoDong.setOnClickListener(null);
        viewRlHuoDong = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
