/*
 * Binds ZYOrderDetailsActivity's eleven view fields to views found by id in a source view, which
 * defaults to the window's decor view. Clicks on the coupon row, the pay button and the back
 * button all go to the single target.onClick(View). unbind nulls every field, detaches the three
 * listeners and clears target. It throws IllegalStateException on a second call, so each binding
 * must be unbound exactly once.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYOrderDetailsActivity_ViewBinding implements Unbinder {
    private ZYOrderDetailsActivity target;

    /**
     * One View is saved per clickable id, kept only so that unbind can remove its listener.
     */
    private View viewRlCoupon;
    private View viewTvGoPay;
    private View viewTopTitleBack;

    @UiThread
    public ZYOrderDetailsActivity_ViewBinding(ZYOrderDetailsActivity target) {
        // The one-argument form searches the whole window, so it works only after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYOrderDetailsActivity_ViewBinding(final ZYOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        // rlCoupon and tvGoPay are both fields and click sources. Each is found once as a View,
        // cast with castView for the field, and saved for unbinding.
        view = Utils.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon' and method 'onClick'");
        target.rlCoupon = Utils.castView(view, R.id.rlCoupon, "field 'rlCoupon'", RelativeLayout.class);
        viewRlCoupon = view;
        // The listener is debounced: a tap that arrives before the previous click has been handled
        // is ignored, so a fast double tap opens the coupon list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        // Both radio buttons are bound, but in the activity only rbAlipay's checked state decides
        // the pay type.
        target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rbWeixin, "field 'rbWeixin'", RadioButton.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay' and method 'onClick'");
        target.tvGoPay = Utils.castView(view, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
        viewTvGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has no field; only its listener is bound.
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
        ZYOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views are released, so any later unbind call fails the
        // check above.
        this.target = null;

        target.topTitleContentTv = null;
        target.tvOrderName = null;
        target.tvOrderPrice = null;
        target.tvOrderNum = null;
        target.tvOrderDate = null;
        target.rlCoupon = null;
        target.tvCoupon = null;
        target.rbWeixin = null;
        target.rbAlipay = null;
        target.tvPayMoney = null;
        target.tvGoPay = null;

        viewRlCoupon.setOnClickListener(null);
        viewRlCoupon = null;
        viewTvGoPay.setOnClickListener(null);
        viewTvGoPay = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
