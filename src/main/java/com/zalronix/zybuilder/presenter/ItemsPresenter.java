/*
 * Loads either the agreement status or the agreement itself through AgreementApi for a BaseView.
 * Both calls show loading and do nothing when the view is null.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AgreementApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class ItemsPresenter {
    private BaseView view;
    private AgreementApi model;

    public ItemsPresenter(BaseView view) {
        this.view = view;
        this.model = new AgreementApi();
    }

    public void loadItems() {
        if (view != null) {
            view.showLoading();
            model.getAgreementStatus(new ResultCallback<>(view));
        }
    }

    public void loadItemsFromStart() {
        if (view != null) {
            view.showLoading();
            // ResultCallback is created here with an extra int argument of 0, while loadItems uses
            // the form that takes only the view.
            model.getAgreement(new ResultCallback<>(0,view));
        }
    }

}
