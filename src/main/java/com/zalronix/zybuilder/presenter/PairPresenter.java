/*
 * Signs up for a mock exam or loads the mock exam list through ExamApi, using the view field
 * inherited from BasePresenter. Each call shows loading and is skipped when that view is null.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class PairPresenter extends BasePresenter {
    private ExamApi model;

    public PairPresenter(BaseView view) {
        // The null checks below read the inherited view that this line assigns.
        this.view = view;
        this.model = new ExamApi();
    }

    public void signUpMockExam(int subjectId,String paperId) {
        if (view != null) {
            view.showLoading();
            model.signUpMockExam(subjectId, paperId, new ResultCallback<>(view));
        }
    }

    public void loadMockExamList(int eDirId,int paperType) {
        if (view != null) {
            view.showLoading();
            model.getMockExamList(eDirId, paperType,new ResultCallback<>(view));
        }
    }

}
