/*
 * Declares the MVP interfaces for a free-class page. The presenter forwards an exam id to
 * loadFreeClass, and a live-class id with an int type to signUpFreeClass. Each BaseCallback result
 * reaches showFreeClass or showSignUpResult. FreeClassView re-declares four BaseView methods with
 * @Override, so one implementation satisfies both types.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class FreeClassContract {

    public interface FreeClassView extends BaseView {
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
        void loadFreeClass(String examId, BaseCallback<ZYFreeClassBean> callback);

        /**
         * liveClassId is a String while typeId is an int, unlike the String-only loadFreeClass.
         */
        void signUpFreeClass(String liveClassId, int typeId, BaseCallback<EmptyBean> callback);
    }

    public interface FreeClassPresenter {
        /**
         * Loads the free class list for an exam through loadFreeClass.
         */
        void requestFreeClass(String examId);

        /**
         * Signs up for a live class through signUpFreeClass.
         */
        void requestSignUp(String liveClassId, int typeId);
    }
}
