package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.UnfinishedExamRequest;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads unfinished exams for a directory id. Results are delivered through ResultCallback to the BaseView
 * held by BasePresenter.
 */
public class ItemListPresenter extends BasePresenter {
    private UnfinishedExamRequest model;

    public ItemListPresenter(BaseView view) {
        this.view = view;
        model = new UnfinishedExamRequest();
    }

    public void load(int eDirId) {
        // The request is skipped when no view is attached.
        if (this.view != null) {
            model.getUnfinishedExams(eDirId, new ResultCallback<>(view));
        }
    }
}
