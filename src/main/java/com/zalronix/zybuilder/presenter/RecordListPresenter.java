/*
 * Requests exam lists and a countdown from ExamApi2, each through a ResultCallback tied to the
 * inherited BaseView. All three loads show loading first and do nothing when no view is set.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamApi2;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class RecordListPresenter extends BasePresenter {
    private ExamApi2 model;

    public RecordListPresenter(BaseView view) {
        this.view = view;
        model = new ExamApi2();
    }

    public void loadPage(int eDirId, int subjectId) {
        if (this.view != null) {
            view.showLoading();
            model.getExamList(eDirId, subjectId, new ResultCallback<>(this.view));
        }
    }

    /**
     * Sends the same getExamList request as loadPage. Only the callback construction differs.
     */
    public void loadPageWithId(int eDirId, int subjectId) {
        if (this.view != null) {
            view.showLoading();
            // This overload also passes subjectId to ResultCallback along with the view.
            model.getExamList(eDirId, subjectId, new ResultCallback<>(subjectId, this.view));
        }
    }

    /**
     * Takes an exam id rather than a directory and subject, but calls the view the same way as
     * loadPage.
     */
    public void loadCountdown(int examId) {
        if (this.view != null) {
            view.showLoading();
            // The examId value is forwarded unchanged to getBackTime.
            model.getBackTime(examId, new ResultCallback<>(this.view));
        }
    }
}
