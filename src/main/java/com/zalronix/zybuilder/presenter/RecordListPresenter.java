package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamApi2;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads exam records through ExamApi2. Each request runs only while a view is attached.
 */
public class RecordListPresenter extends BasePresenter {
    private ExamApi2 model;

    public RecordListPresenter(BaseView view) {
        this.view = view;
        model = new ExamApi2();
    }

    public void loadPage(int year, int month) {
        if (this.view != null) {
            view.showLoading();
            model.getExamList(year, month, new ResultCallback<>(this.view));
        }
    }

    public void loadPageWithId(int id, int year) {
        if (this.view != null) {
            view.showLoading();
            // This overload also passes year to ResultCallback along with the view.
            model.getExamList(id, year, new ResultCallback<>(year, this.view));
        }
    }

    public void loadList(int count) {
        if (this.view != null) {
            view.showLoading();
            // The count value is forwarded unchanged to getBackTime.
            model.getBackTime(count, new ResultCallback<>(this.view));
        }
    }
}
