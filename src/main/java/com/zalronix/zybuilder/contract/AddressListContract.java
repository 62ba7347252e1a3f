package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 地址列表契约（Address/List），统一 Model / Presenter / View 接口定义。
 */
public class AddressListContract {

    /**
     * View：地址列表页面的 UI 接口，负责加载状态与列表数据展示。
     */
    public interface AddressListView {
        void showLoading();

        void hideLoading();

        /**
         * Long and short toasts reach the view by separate methods, and the presenter decides which
         * one a failure uses.
         */
        void showLongToast(String msg);

        void showToast(String msg);

        void showAddressList(ZYGetAddressList bean);
    }

    /**
     * Presenter：地址列表页面的业务接口，暴露加载列表入口。
     */
    public interface AddressListPresenter {
        /**
         * This takes no arguments, and loadAddressList needs only its callback, so nothing has to
         * be forwarded.
         */
        void requestAddressList();
    }

    /**
     * Model：地址列表页面的数据接口。
     */
    public interface AddressListModel {
        void loadAddressList(BaseCallback<ZYGetAddressList> callback);
    }
}
