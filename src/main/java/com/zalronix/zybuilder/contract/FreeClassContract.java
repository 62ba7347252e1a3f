package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class FreeClassContract {

    public interface FreeClassView extends BaseView {
        /**
         * These overrides only restate BaseView methods and add no new requirement for
         * implementers.
         */
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showToast(String message);

        @Override
        void showLongToast(String message);

        void showFreeClass(ZYFreeClassBean bean);

        void showSignUpResult(EmptyBean bean);
    }

    public interface FreeClassModel {
        void loadFreeClass(String courseId, BaseCallback<ZYFreeClassBean> callback);

        void signUpFreeClass(String courseId, int classId, BaseCallback<EmptyBean> callback);
    }

    public interface FreeClassPresenter {
        /**
         * type is not passed on, because loadFreeClass accepts only courseId.
         */
        void requestFreeClass(String courseId, int type);

        /**
         * Only courseId is given, but signUpFreeClass also needs a classId, so the presenter must
         * keep one from an earlier load.
         */
        void requestSignUp(String courseId);
    }
}
