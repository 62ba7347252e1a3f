/*
 * Wires ZYMyFragment's views and clicks through ButterKnife's helper classes. The constructor
 * looks up each view in the inflated source and assigns the fragment's bound fields. It gives
 * eight views a DebouncingOnClickListener that forwards to the fragment's onClick, and keeps a
 * reference to each so unbind can detach it. unbind may run only once; it nulls the fragment's
 * view fields, removes the listeners and drops every reference.
 */
package com.zalronix.zybuilder.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

/**
 * The target is held until unbind, and a null target marks the binding as already cleared.
 */
public class ZYMyFragment_ViewBinding implements Unbinder
{
    private ZYMyFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener; cache, order, coupon, feed
     * and setting have no matching field in the fragment.
     */
    private View messageIvView;
    private View headView;
    private View nameView;
    private View cacheView;
    private View orderView;
    private View couponView;
    private View feedView;
    private View settingView;

    @UiThread
    public ZYMyFragment_ViewBinding(final ZYMyFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field in the error message.
        target.topLayout = Utils.findRequiredView(source,R.id.my_top_layout,"field 'topLayout'");
        view = Utils.findRequiredView(source, R.id.fragment_my_message_iv, "field 'fragment_my_message_iv' and method 'onClick'");
        // castView checks that the found view is an ImageView before the fragment field is
        // assigned.
        target.fragment_my_message_iv = Utils.castView(view, R.id.fragment_my_message_iv, "field 'fragment_my_message_iv'", ImageView.class);
        messageIvView = view;
        // DebouncingOnClickListener ignores a click that follows another before the first has been
        // handled, so a quick double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_head, "field 'fragmentMyHead' and method 'onClick'");
        target.fragmentMyHead = Utils.castView(view,R.id.fragment_my_head,"field 'fragmentMyHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_name, "field 'fragmentMyName' and method 'onClick'");
        target.fragmentMyName = Utils.castView(view, R.id.fragment_my_name, "field 'fragmentMyName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // linearLayout is found and cast in a single call and gets no click listener.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // Views bound only for their click carry a method-only description and are never stored on
        // the fragment.
        view=Utils.findRequiredView(source,R.id.fragment_my_cache,"method 'onClick'");
        cacheView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.fragment_my_order,"method 'onClick'");
        orderView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.fragment_my_coupon,"method 'onClick'");
        couponView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.fragment_my_feed,"method 'onClick'");
        feedView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.fragment_my_setting,"method 'onClick'");
        settingView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ZYMyFragment zyMyFragment = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (zyMyFragment == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields is what makes the null checks in showUserInfo skip
        // view updates after unbind.
        zyMyFragment.topLayout = null;
        zyMyFragment.fragment_my_message_iv = null;
        zyMyFragment.fragmentMyHead = null;
        zyMyFragment.fragmentMyName = null;
        zyMyFragment.linearLayout = null;
        // Removing each listener drops the anonymous class that holds the fragment, so the views
        // no longer keep it reachable.
        messageIvView.setOnClickListener(null);
        messageIvView = null;
        headView.setOnClickListener(null);
        headView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        orderView.setOnClickListener(null);
        orderView=null;
        couponView.setOnClickListener(null);
        couponView=null;
        feedView.setOnClickListener(null);
        feedView=null;
        settingView.setOnClickListener(null);
        settingView=null;

    }
}
