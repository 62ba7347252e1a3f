/*
 * Coupon screen that inflates its layout and binds a RecyclerView, but initData and onDataLoaded
 * do nothing, so the list stays empty.
 */
package com.zalronix.zybuilder.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;

public class ZYCouponActivity extends BaseActivity {

    @BindView(R.id.activity_coupon_rv)
    RecyclerView activityCouponRv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDataLoaded(Object baseMessage) {

    }
}
