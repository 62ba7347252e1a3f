package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.api.PlannerPaperApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads paper and question lists through PlannerPaperApi. Each request is skipped while no view is
 * attached.
 */
public class CourseListPresenter extends BasePresenter {

    private PlannerPaperApi model;

    /**
     * The context parameter is accepted but not stored.
     */
    public CourseListPresenter(BaseView view, Context context) {
        this.view = view;
        model = new PlannerPaperApi();
    }


    public void loadDefault() {
        // Unlike the other loads, this one shows no loading indicator.
        if (this.view != null)
            model.getWeiXinImage(new ResultCallback<>(this.view));
    }

    public void loadFiltered(int subjectId, int year, int month, int batch, int role, int orderBy, int pageIndex, String state, String range) {
        if (this.view != null) {
            view.showLoading();
            // state and range are passed through as strings, and the remaining filters are passed
            // as ints.
            model.getPaperQuestionListsBySubject(subjectId, year, month, batch, role, orderBy, pageIndex, state, range, new ResultCallback<>(this.view));
        }
    }

    public void loadPage(int subjectId, int year, int month, int batch, int pageIndex) {
        if (this.view != null) {
            view.showLoading();
            model.getPaperQuestionList(subjectId, year, month, batch, pageIndex, new ResultCallback<>(this.view));
        }
    }

}
