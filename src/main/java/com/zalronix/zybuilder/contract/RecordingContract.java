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

        void showRecordings(ZYRecordingBean bean);

        void showFreeClassRecording(ZYFreeClassBean bean);
    }

    public interface RecordingModel {
        void loadRecordingList(String cid, BaseCallback<ZYRecordingBean> callback);

        void loadRecordingByCourse(String token, String cid, BaseCallback<ZYRecordingBean> callback);

        /**
         * The order here is cid, token, classId, while loadRecordingByCourse takes token then cid,
         * so check the order at each call.
         */
        void loadFreeClassRecording(String cid, String token, String classId, BaseCallback<ZYFreeClassBean> callback);
    }

    public interface RecordingPresenter {
        void requestRecordingList(String cid);

        void requestRecordingByCourse(String token, String cid);

        /**
         * isHhxClass has no matching parameter in loadFreeClassRecording, so only the presenter
         * uses it.
         */
        void requestFreeClassRecording(String cid, String token, String classId, boolean isHhxClass);
    }
}
