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
         * province, city and district are ints here, while AddAddressModel takes the same fields
         * as Strings.
         */
        void updateAddress(String addressId, int province, int city, int district, BaseCallback<EmptyBean> callback);

        /**
         * A delete needs a Context but an update does not, so the presenter must supply one.
         */
        void deleteAddress(Context context, String addressId, BaseCallback<ZYAddressDelete> callback);
    }

    public interface AddressEditPresenter {
        /**
         * No Context is passed here, so the presenter must hold one of its own for deleteAddress.
         */
        void requestUpdateAddress(String addressId, int province, int city, int district);

        void requestDeleteAddress(String addressId);
    }
}
