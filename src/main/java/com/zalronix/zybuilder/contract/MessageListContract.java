/*
 * Declares view, presenter and model interfaces for message listing. The model request takes only
 * a callback that yields a ZYMessageList, and the view exposes only loading, error and message
 * methods.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.net.BaseCallback;

public class MessageListContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

    }

    public interface Presenter {
        void cancelMessageListing();

    }

    public interface Model {
        void requestMessageListing(BaseCallback<ZYMessageList> callback);

    }

}
