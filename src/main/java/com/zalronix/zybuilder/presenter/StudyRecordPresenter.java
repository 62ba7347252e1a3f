package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamAnswerUploader;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

import org.json.JSONArray;

public class StudyRecordPresenter extends BasePresenter {
    private ExamAnswerUploader model;

    public StudyRecordPresenter(BaseView view) {
        this.view = view;
        model = new ExamAnswerUploader();
    }

    /**
     * Calls uploadSubjectError with userId and date, and the response goes to the shared
     * ResultCallback.
     */
    public void loadRecords(int userId, int date) {
        if (view != null) {
            view.showLoading();
            model.uploadSubjectError(userId, date, new ResultCallback<>(view));
        }

    }

    /**
     * All eight arguments are passed in the same order to uploadExamAnswers, so argument order
     * must match that API.
     */
    public void saveRecords(int cookie, long userId, long paperId, JSONArray classId, int n, int classId1, int paperId1, int i) {
        if (view != null) {
            view.showLoading();
            model.uploadExamAnswers(cookie, userId, paperId, classId, n, classId1, paperId1, i, new ResultCallback<>(view));
        }

    }
}
