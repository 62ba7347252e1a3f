package com.zalronix.zybuilder.contract;

import android.content.Context;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

public class AddressEditContract {

    public interface AddressEditView {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showAddressResult(ZYAddressDelete bean);
    }

    public interface AddressEditModel {
        /**
         * The duration, position and lesson id are ints; the leading String is never sent.
         */
        void uploadPlayProgress(String xingMing, int currDuration, int currPosition, int lessonId, BaseCallback<EmptyBean> callback);

        /**
         * The learning-time upload needs a Context but the progress upload does not, so the
         * presenter must supply one.
         */
        void uploadLearnTime(Context context, String learnTimeJson, BaseCallback<ZYAddressDelete> callback);
    }

    public interface AddressEditPresenter {
        /**
         * No Context is passed here, so the presenter must hold one of its own for uploadLearnTime.
         */
        void requestUploadPlayProgress(String xingMing, int currDuration, int currPosition, int lessonId);

        void requestUploadLearnTime(String learnTimeJson);
    }
}
