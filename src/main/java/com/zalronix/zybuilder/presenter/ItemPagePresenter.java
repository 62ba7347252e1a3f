package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.YearSubjectApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads the past exam list for one directory, subject and paper type. The call is skipped when no
 * view is attached.
 */
public class ItemPagePresenter extends BasePresenter {

    private YearSubjectApi model;

    public ItemPagePresenter(BaseView view) {
        this.view = view;
        model = new YearSubjectApi();
    }

    public void loadItems(int eDirId, int subjectId, int paperType) {
        if (this.view != null) {
            this.view.showLoading();
            // The directory, subject and paper type values are forwarded unchanged, and the result
            // goes through ResultCallback.
            model.getYearSubjectExamList(eDirId, subjectId, paperType, new ResultCallback<>(this.view));
        }
    }
}
