package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for loading recordings by exam.
 */
public class RecordingContract2 {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showRecording(ZYRecordingBean bean);
    }

    public interface Presenter {
        void loadRecording(String examId);


    }

    public interface Model {
        /**
         * The exam id is a string, matching the presenter's loadRecording argument.
         */
        void requestRecording(String examId, BaseCallback<ZYRecordingBean> callback);
    }

}
