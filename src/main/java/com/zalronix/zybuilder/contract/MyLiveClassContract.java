package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for the user's live classes.
 */
public class MyLiveClassContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showMyLiveClass(ZYMyLiveClassBean bean);
    }

    public interface Presenter {
        /**
         * The isRefresh flag stays in the presenter; the model request receives only the exam id.
         */
        void updateMyLiveClass(String examId, boolean isRefresh);
    }

    public interface Model {
        void requestMyLiveClass(String examId, BaseCallback<ZYMyLiveClassBean> callback);

    }

}
