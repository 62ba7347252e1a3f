/*
 * Declares a refresh view that adds nothing to BaseView, and a presenter with a single
 * argument-less requestRefresh entry point.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 刷新页面相关契约接口。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class RefreshContract {

    /**
     * 视图层：负责展示刷新操作的反馈提示。
     */
    public interface RefreshView extends BaseView {
    }

    /**
     * Presenter 层：负责发起刷新。
     */
    public interface RefreshPresenter {
        void requestRefresh();
    }
}
