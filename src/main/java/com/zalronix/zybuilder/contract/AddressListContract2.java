package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for deleting records.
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
        void deleteRecords();

    }

    public interface Model {
        /**
         * The result comes back typed as ZYAddressDelete, the same bean the delete contract uses.
         */
        void requestDeleteRecords(String rId, String tableName, BaseCallback<ZYAddressDelete> callback);
    }

}
