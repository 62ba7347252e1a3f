/*
 * Sends an exam id to RecordingApiImpl, hides loading, then passes the response bean unchanged to
 * showRecording. No result or error-code check is made, so the view must read any failure fields
 * itself. Only request errors reach showError.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.RecordingApiImpl;
import com.zalronix.zybuilder.contract.RecordingContract2;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Presenter for the replay list, loaded by exam id.
 */
public class RecordingPresenter2 implements RecordingContract2.Presenter {
    private RecordingContract2.View2 view;
    private RecordingContract2.Model model;

    public RecordingPresenter2(RecordingContract2.View2 view) {
        this.view = view;
        model = new RecordingApiImpl();
    }


    @Override
    public void loadRecording(String examId) {
        view.showLoading();
        model.requestRecording(examId, new BaseCallback<ZYRecordingBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYRecordingBean zyRecordingBean) {
                view.hideLoading();
                view.showRecording(zyRecordingBean);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
