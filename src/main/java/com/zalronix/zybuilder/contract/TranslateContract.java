package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYIsTranslate;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for the translate request.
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
        void cancelTranslate();

    }

    public interface Model {
        /**
         * The content string is passed as given; the result arrives through the callback.
         */
        void requestTranslate(String content, BaseCallback<ZYIsTranslate> callback);
    }

}
