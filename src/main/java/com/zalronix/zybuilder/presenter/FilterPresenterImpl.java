/*
 * Passes the request straight to RecommendApi with a ResultCallback bound to the view, which
 * receives the outcome.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.RecommendApi;
import com.zalronix.zybuilder.contract.FlagContract;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads recommended products for a position (WeiZhi) and page index.
 */
public class FilterPresenterImpl implements FlagContract.FlagPresenter {
    private FlagContract.FlagView view;
    private RecommendApi model;

    public FilterPresenterImpl(FlagContract.FlagView view) {
        this.view = view;
        this.model = new RecommendApi();
    }

    @Override
    public void loadRecommendedProducts(String weiZhi, int pageIndex, boolean needLoading) {
        // The loading indicator is shown only when needLoading is false; a true value skips it.
        if (!needLoading) {
            view.showLoading();
        }
        model.getRecommendedProducts(weiZhi,pageIndex, new ResultCallback<>(view));
    }
}
