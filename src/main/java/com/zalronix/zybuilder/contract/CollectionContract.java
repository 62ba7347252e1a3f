package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYCollection;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * 收藏项（ZYCollection）契约，统一 Model / Presenter / View 接口定义。
 */
public class CollectionContract {

    /**
     * View：收藏页面的 UI 接口，负责加载状态与列表渲染。
     */
    public interface CollectionView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        /**
         * Only the DataBean list reaches the view, so the presenter unwraps ZYCollection.
         */
        void showCollection(List<ZYCollection.DataBean> data);
    }

    /**
     * Presenter：收藏页面的业务接口，暴露加载入口。
     */
    public interface CollectionPresenter {
        /**
         * This takes no arguments, but loadCollection needs a directoryId, which the presenter
         * must supply.
         */
        void requestCollection();
    }

    /**
     * Model：收藏页面的数据接口。
     */
    public interface CollectionModel {
        void loadCollection(String directoryId, BaseCallback<ZYCollection> callback);
    }
}
