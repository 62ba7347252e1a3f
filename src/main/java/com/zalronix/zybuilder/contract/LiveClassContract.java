/*
 * Declares view, presenter and model interfaces for live classes. The model request takes only a
 * callback that yields a ZYLiveClass, and the view exposes only loading, error and message
 * methods.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYLiveClass;
import com.zalronix.zybuilder.net.BaseCallback;

public class LiveClassContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

    }

    public interface Presenter {
        void cancelLiveClass();

    }

    public interface Model {

        void requestLiveClass(BaseCallback<ZYLiveClass> callback);
    }

}
