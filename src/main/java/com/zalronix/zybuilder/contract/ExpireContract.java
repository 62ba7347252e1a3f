/*
 * Declares view, presenter and model interfaces for expiry data.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYExpireBeen;
import com.zalronix.zybuilder.net.BaseCallback;

public class ExpireContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        /**
         * Receives an int tag along with the bean, while the model request takes only a callback,
         * not the examType given to loadExpire.
         */
        void showExpire(ZYExpireBeen bean,int tag);
    }

    public interface Presenter {
        void loadExpire(int examType);
    }

    public interface Model {
        void requestExpire(BaseCallback<ZYExpireBeen> listener);
    }

}
