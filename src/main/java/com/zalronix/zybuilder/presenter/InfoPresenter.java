/*
 * Requests the user's coupon list for a refresh view. After showing the loading state it leaves
 * all reply handling to a ResultCallback built around the view, so nothing here hides the
 * indicator.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CouponListApi;
import com.zalronix.zybuilder.contract.RefreshContract;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * 我的优惠券
 */
public class InfoPresenter implements RefreshContract.RefreshPresenter {
    RefreshContract.RefreshView view;
    private CouponListApi model = new CouponListApi();

    public InfoPresenter(RefreshContract.RefreshView view) {
        this.view = view;
    }

    /**
     * 我的优惠券
     */
    @Override
    public void requestRefresh() {
        view.showLoading();
        model.getCouponList(new ResultCallback<>(view));
    }
}
