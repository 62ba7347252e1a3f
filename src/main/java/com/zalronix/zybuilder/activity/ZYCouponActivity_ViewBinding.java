/*
 * Finds the coupon RecyclerView in the activity's layout and assigns it to the activity's field,
 * failing at bind time if the id is missing. unbind clears that field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYCouponActivity_ViewBinding implements Unbinder {
    private ZYCouponActivity target;

    @UiThread
    public ZYCouponActivity_ViewBinding(ZYCouponActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYCouponActivity_ViewBinding(ZYCouponActivity target, View source) {
        this.target = target;

        target.activityCouponRv = Utils.findRequiredViewAsType(source, R.id.activity_coupon_rv, "field 'activityCouponRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityCouponRv = null;
    }
}
