package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.BeforeModeApi;
import com.zalronix.zybuilder.contract.ResultContract;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads mode data for a subject id; the result goes to the view through ResultCallback.
 */
public class IntActionPresenter implements ResultContract.ResultListener {
    private ResultContract.ResultView view;
    private BeforeModeApi model;

    public IntActionPresenter(ResultContract.ResultView view) {
        this.view = view;
        model = new BeforeModeApi();
    }

    @Override
    public void loadBeforeMode(int subjectId) {
        // Loading is shown on every call, with no null check on view.
        view.showLoading();
        model.getBeforeMode(subjectId, new ResultCallback<>(view));
    }
}
