package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for loading recordings by subject.
 */
public class RecordingContract2 {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showRecording(ZYRecordingBean bean);
    }

    public interface Presenter {
        void loadRecording(String subjectId);


    }

    public interface Model {
        /**
         * The subject id is a string, matching the presenter's loadRecording argument.
         */
        void requestRecording(String subjectId, BaseCallback<ZYRecordingBean> callback);
    }

}
