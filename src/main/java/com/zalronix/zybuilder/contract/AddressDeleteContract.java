package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 删除地址契约（ZYAddressDelete），统一 Model / Presenter / View 接口定义。
 */
public class AddressDeleteContract {

    /**
     * View：删除地址页面的 UI 接口，负责展示删除结果。
     */
    public interface AddressDeleteView {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示删除结果。
         *
         * @param bean {@link ZYAddressDelete}
         */
        void showDeleteResult(ZYAddressDelete bean);
    }

    /**
     * Presenter：删除地址页面的业务接口。
     */
    public interface AddressDeletePresenter {
        /**
         * The order here is id, phone, userId, but deleteAddress takes id, userId, phone.
         */
        void requestDeleteAddress(String id, String phone, String userId);
    }

    /**
     * Model：删除地址页面的数据接口。
     */
    public interface AddressDeleteModel {
        /**
         * phone and userId are reversed compared with the presenter, so forwarding them
         * positionally would swap them.
         */
        void deleteAddress(String id, String userId, String phone,
                           BaseCallback<ZYAddressDelete> callback);
    }
}
