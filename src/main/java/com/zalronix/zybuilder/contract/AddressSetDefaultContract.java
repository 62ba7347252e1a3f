package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 设为默认地址契约（ZYAddressDelete），统一 Model / Presenter / View 接口定义。
 */
public class AddressSetDefaultContract {

    /**
     * View：设为默认地址页面的 UI 接口，负责结果回显。
     */
    public interface AddressSetDefaultView {
        void showLoading();

        void hideLoading();

        void showLongToast(String msg);

        void showToast(String msg);

        /**
         * The result reuses ZYAddressDelete, the same bean used for address delete and detail.
         */
        void showSetDefaultResult(ZYAddressDelete bean);
    }

    /**
     * Presenter：设为默认地址页面的业务接口。
     */
    public interface AddressSetDefaultPresenter {
        /**
         * This takes no arguments, while setDefaultAddress needs a table id and a default flag,
         * which the presenter must supply.
         */
        void requestDefaultAddress();
    }

    /**
     * Model：设为默认地址页面的数据接口。
     */
    public interface AddressSetDefaultModel {
        void setDefaultAddress(String tableId, String isDefault, BaseCallback<ZYAddressDelete> callback);
    }
}
