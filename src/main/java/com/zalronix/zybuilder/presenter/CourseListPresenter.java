/*
 * Forwards question-list and image requests to a PlannerPaperApi, giving each request a new
 * ResultCallback bound to the BaseView inherited from BasePresenter. Each public method does
 * nothing when no view is set.
 */
package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.api.PlannerPaperApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class CourseListPresenter extends BasePresenter {

    private PlannerPaperApi model;

    public CourseListPresenter(BaseView view, Context context) {
        this.view = view;
        model = new PlannerPaperApi();
    }


    /**
     * Unlike the two list loaders, this method does not call showLoading before sending its
     * request.
     */
    public void loadDefault() {
        if (this.view != null)
            model.getWeiXinImage(new ResultCallback<>(this.view));
    }

    public void loadFiltered(int eDirId, int subjectId, int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError, String shouCangTypeId, String cuoTiTypeId) {
        if (this.view != null) {
            view.showLoading();
            // shouCangTypeId and cuoTiTypeId are passed through as strings, and the remaining
            // filters are passed as ints.
            model.getPaperQuestionListsBySubject(eDirId, subjectId, paperId, zuoTiMoShi, isReDo, rid, onlyError, shouCangTypeId, cuoTiTypeId, new ResultCallback<>(this.view));
        }
    }

    /**
     * A narrower form of loadFiltered that takes only the paper id and mode flags, with no
     * directory, subject or type-id filters, and calls getPaperQuestionList instead.
     */
    public void loadPage(int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError) {
        if (this.view != null) {
            view.showLoading();
            model.getPaperQuestionList(paperId, zuoTiMoShi, isReDo, rid, onlyError, new ResultCallback<>(this.view));
        }
    }

}
