/*
 * Declares the view, presenter and model interfaces for adding a shipping address.
 * requestAddAddress takes no arguments, so the presenter has to gather the seven address fields
 * itself and call addAddress with them. The ZYAddAddress result is then handed to
 * showAddAddressResult.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddAddress;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 新增地址契约（ZYAddAddress），统一 Model / Presenter / View 接口定义。
 */
public class AddAddressContract {

    /**
     * View：新增地址页面的 UI 接口，负责加载状态与结果回显。
     */
    public interface AddAddressView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        void showAddAddressResult(ZYAddAddress data);
    }

    /**
     * Presenter：新增地址页面的业务接口，暴露提交入口。
     */
    public interface AddAddressPresenter {
        void requestAddAddress();
    }

    /**
     * Model：新增地址页面的数据接口。
     */
    public interface AddAddressModel {
        /**
         * All seven fields are Strings, isChoose included, so a swapped argument still compiles;
         * keep this order.
         */
        void addAddress(String userName, String userPhone, String address, String isChoose,
                        String province, String tableId, String city, BaseCallback<ZYAddAddress> callback);
    }
}
