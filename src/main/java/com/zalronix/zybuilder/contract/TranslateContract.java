package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYIsTranslate;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for asking whether a message has been viewed.
 */
public class TranslateContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String error);

        void showLongToast(String message);

        void showTranslate(ZYIsTranslate translate);

    }

    public interface Presenter {
        void checkViewed();

    }

    public interface Model {
        /**
         * The message id is passed as given; the result arrives through the callback.
         */
        void requestViewed(String messageId, BaseCallback<ZYIsTranslate> callback);
    }

}
