package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for the address list.
 */
public class AddressListContract2 {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

        void showAddressList(ZYAddressDelete addressList);
    }

    public interface Presenter {
        void cancelAddressList();

    }

    public interface Model {
        /**
         * The list result comes back typed as ZYAddressDelete, the same bean the delete contract
         * uses.
         */
        void requestAddressList(String addressId, String id, BaseCallback<ZYAddressDelete> callback);
    }

}
