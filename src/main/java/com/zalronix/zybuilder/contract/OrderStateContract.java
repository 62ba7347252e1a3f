/*
 * Declares the interfaces for querying an order's state. requestOrderState takes only an orderId,
 * while loadOrderState also needs a courseId placed before it, so the presenter must supply that
 * course id. The ZYGetOrderState result goes to showOrderState.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYGetOrderState;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 订单状态契约（OrderState），统一 Model / Presenter / View 接口定义。
 */
public class OrderStateContract {

    /**
     * View：订单状态页面的 UI 方法（加载、错误、数据渲染）。
     */
    public interface OrderStateView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        /**
         * 展示订单状态查询结果。
         *
         * @param data {@link ZYGetOrderState}
         */
        void showOrderState(ZYGetOrderState data);
    }

    /**
     * Presenter：业务编排，暴露拉取订单状态入口。
     */
    public interface OrderStatePresenter {
        void requestOrderState(String orderId);
    }

    /**
     * Model：封装数据访问。
     */
    public interface OrderStateModel {
        /**
         * courseId and orderId are both Strings, so swapping them still compiles.
         */
        void loadOrderState(String courseId, String orderId, BaseCallback<ZYGetOrderState> callback);
    }
}
