package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for confirming the password.
 */
public class AddressDeleteContract2 {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String error);

        void showLongToast(String message);

        void showAddressDelete(ZYAddressDelete addressDelete);

    }

    public interface Presenter {
        void confirmPassword();

    }

    public interface Model {
        /**
         * Takes the password as a string; the outcome arrives as ZYAddressDelete.
         */
        void requestConfirmPassword(String password, BaseCallback<ZYAddressDelete> callback);
    }

}
