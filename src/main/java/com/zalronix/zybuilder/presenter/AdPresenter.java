/*
 * Loads a startup image and an alert ad for a BaseView through StartupApi. The startup image
 * result goes through a shared ResultCallback. The alert ad uses its own callback, which hands
 * data to onDataLoaded or, on error, hides loading and shows a toast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.StartupApi;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class AdPresenter {
    private BaseView view;
    private StartupApi model;

    public AdPresenter(BaseView view) {
        this.view = view;
        model = new StartupApi();
    }

    public void loadAds() {
        // Both loaders do nothing when the view is null, so no request is sent.
        if (view != null) {
            model.getStartupImage(new ResultCallback<>(view));
        }
    }

    public void loadAlertAd() {
        if (view != null) {
            model.getAlertAd(new BaseCallback<AlertGuangGaoBean>() {
                @Override
                public void onSuccess(AlertGuangGaoBean alertGuangGaoBean) {
                    view.onDataLoaded(alertGuangGaoBean);
                }

                @Override
                public void onError(String s) {
                    view.hideLoading();
                    view.showToast(s);
                }

                @Override
                public Object getView() {
                    return view;
                }
            });
        }
    }

}
