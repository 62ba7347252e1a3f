package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 收货地址详情契约（ZYAddressDelete），统一 Model / Presenter / View 接口定义。
 */
public class AddressDetailContract {

    /**
     * View：地址详情页面的 UI 接口，负责结果回显。
     */
    public interface AddressDetailView {
        void showLoading();

        void hideLoading();

        void showLongToast(String msg);

        void showToast(String msg);

        void showAddressDetail(ZYAddressDelete bean);
    }

    /**
     * Presenter：地址详情页面的业务接口。
     */
    public interface AddressDetailPresenter {
        /**
         * This takes no arguments, but deleteAddress needs a table id, which the presenter must
         * hold.
         */
        void requestDeleteAddress();
    }

    /**
     * Model：地址详情页面的数据接口。
     */
    public interface AddressDetailModel {
        /**
         * The result reuses ZYAddressDelete, the same bean used by the delete and set-default
         * contracts.
         */
        void deleteAddress(String tableId, BaseCallback<ZYAddressDelete> callback);
    }
}
