/*
 * Binds ZYOrderCompleteDetailsActivity's order list, refresh layout, total-amount text, pay button
 * and bottom bar to views found by id in a source view, which is the window's decor view by
 * default. Clicks on the pay button and on the back button both go to the same
 * target.onClick(View), which must tell them apart by view id. unbind clears the five fields and
 * both listeners, and it throws if it runs a second time.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;

public class ZYOrderCompleteDetailsActivity_ViewBinding implements Unbinder {
    private ZYOrderCompleteDetailsActivity target;

    private View viewTvGoPay;
    private View viewTopTitleBack;

    @UiThread
    public ZYOrderCompleteDetailsActivity_ViewBinding(ZYOrderCompleteDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYOrderCompleteDetailsActivity_ViewBinding(final ZYOrderCompleteDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvAllCash = Utils.findRequiredViewAsType(source, R.id.tvAllCash, "field 'tvAllCash'", TextView.class);
        // tvGoPay is both a field and a click source, so it is found once as a plain View, cast
        // for the field with castView, and kept in viewTvGoPay for unbinding.
        view = Utils.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay' and method 'onClick'");
        target.tvGoPay = Utils.castView(view, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
        viewTvGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rlOrderDetailBottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
        // The back button has no field, only a listener, so viewTopTitleBack is the only reference
        // to it.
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
        ZYOrderCompleteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.smartRefreshLayout = null;
        target.tvAllCash = null;
        target.tvGoPay = null;
        target.rlOrderDetailBottom = null;

        // Both listeners are removed so that neither view keeps the target reachable through its
        // anonymous listener after unbind.
        viewTvGoPay.setOnClickListener(null);
        viewTvGoPay = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
