/*
 * Declares the interfaces for recorded lessons. The presenter has three requests, matching
 * loadRecordingList, loadRecordingByCourse and loadFreeClassRecording, and each of them starts
 * with examId. The first two yield a ZYRecordingBean for showRecordings, and the third yields a
 * ZYFreeClassBean for showFreeClassRecording.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class RecordingContract {

    public interface RecordingView {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        /**
         * loadRecordingList and loadRecordingByCourse both produce ZYRecordingBean, which is the
         * type this method takes.
         */
        void showRecordings(ZYRecordingBean bean);

        void showFreeClassRecording(ZYFreeClassBean bean);
    }

    public interface RecordingModel {
        void loadRecordingList(String examId, BaseCallback<ZYRecordingBean> callback);

        /**
         * packageId follows examId, and both are Strings, so the order matters.
         */
        void loadRecordingByCourse(String examId, String packageId, BaseCallback<ZYRecordingBean> callback);

        /**
         * examId comes first here, as in loadRecordingList and loadRecordingByCourse.
         */
        void loadFreeClassRecording(String examId, String packageIndex, String packageSite, BaseCallback<ZYFreeClassBean> callback);
    }

    public interface RecordingPresenter {
        void requestRecordingList(String examId);

        void requestRecordingByCourse(String examId, String packageId);

        /**
         * isLoading has no matching parameter in loadFreeClassRecording, so only the presenter
         * uses it.
         */
        void requestFreeClassRecording(String examId, String packageIndex, String packageSite, boolean isLoading);
    }
}
