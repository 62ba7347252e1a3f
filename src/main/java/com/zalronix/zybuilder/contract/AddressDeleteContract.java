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
         * fenLei, relationId and tableType are forwarded to addFavorite in the same order.
         */
        void requestAddFavorite(String fenLei, String relationId, String tableType);
    }

    /**
     * Model：删除地址页面的数据接口。
     */
    public interface AddressDeleteModel {
        void addFavorite(String fenLei, String relationId, String tableType,
                         BaseCallback<ZYAddressDelete> callback);
    }
}
