package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYInformationDetails;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 公告详情契约（ZYInformationDetails），统一 Model / Presenter / View 接口定义。
 */
public class InformationDetailContract {

    /**
     * View：公告详情页面的 UI 接口。
     */
    public interface InformationDetailView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示公告详情。
         *
         * @param bean {@link ZYInformationDetails}
         */
        void showInformationDetail(ZYInformationDetails bean);
    }

    /**
     * Presenter：公告详情页面的业务接口。
     */
    public interface InformationDetailPresenter {
        /**
         * This takes no arguments, while the model needs both tableId and sourceId, so the
         * presenter must supply them.
         */
        void requestInformationDetail();
    }

    /**
     * Model：公告详情页面的数据接口。
     */
    public interface InformationDetailModel {
        /**
         * tableId comes before sourceId, and both are Strings, so keep this order.
         */
        void loadInformationDetail(String tableId, String sourceId, BaseCallback<ZYInformationDetails> callback);
    }
}
