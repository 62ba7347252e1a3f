/*
 * Sends study results through ExamAnswerUploader: a question error report and a full answer
 * upload. Both requests show loading only when a view is present and route the reply to the shared
 * ResultCallback.
 */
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
     * Calls uploadSubjectError with paperId and subjectId, and the response goes to the shared
     * ResultCallback.
     */
    public void reportQuestionError(int paperId, int subjectId) {
        if (view != null) {
            view.showLoading();
            model.uploadSubjectError(paperId, subjectId, new ResultCallback<>(view));
        }

    }

    /**
     * All eight values, including the JSONArray of answers and both timestamps, pass to
     * uploadExamAnswers unchanged; nothing is validated here.
     */
    public void uploadAnswers(int paperId, long startTime, long endTime, JSONArray answerList, int elapsedSeconds, int completionFlag, int modeIndex, int answeredCount) {
        if (view != null) {
            view.showLoading();
            model.uploadExamAnswers(paperId, startTime, endTime, answerList, elapsedSeconds, completionFlag, modeIndex, answeredCount, new ResultCallback<>(view));
        }

    }
}
