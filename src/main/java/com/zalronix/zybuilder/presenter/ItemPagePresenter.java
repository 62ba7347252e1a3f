package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.YearSubjectApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads the exam list for one year and subject. The call is skipped when no view is attached.
 */
public class ItemPagePresenter extends BasePresenter {

    private YearSubjectApi model;

    public ItemPagePresenter(BaseView view) {
        this.view = view;
        model = new YearSubjectApi();
    }

    public void loadItems(int id, int year, int status) {
        if (this.view != null) {
            this.view.showLoading();
            // The id, year and status values are forwarded unchanged, and the result goes through
            // ResultCallback.
            model.getYearSubjectExamList(id, year, status, new ResultCallback<>(this.view));
        }
    }
}
