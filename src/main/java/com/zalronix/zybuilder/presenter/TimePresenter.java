package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamPaperApi;
import com.zalronix.zybuilder.contract.ScoreContract;
import com.zalronix.zybuilder.net.ResultCallback;

public class TimePresenter implements ScoreContract.ScorePresenter {
    private ExamPaperApi model = new ExamPaperApi();
    private ScoreContract.ScoreView view;

    public TimePresenter(ScoreContract.ScoreView view) {
        this.view = view;
    }

    @Override
    public void loadExamPaperList(String lessonId, int pageIndex) {
        view.showLoading();
        // The lesson id and page index go to getExamPaperList. ResultCallback delivers the reply to
        // the score view, which has to clear the loading state.
        model.getExamPaperList(lessonId, pageIndex, new ResultCallback<>(view));
    }

}
