/*
 * Drives a refund flow for an update-info view. It fetches the user's refund order ids, confirms a
 * refund with a remark, and submits account and bank details for a refund order. Each call shows
 * loading and hands the reply to a ResultCallback on the view, so this presenter does no reply
 * checking of its own.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.RefundApi;
import com.zalronix.zybuilder.contract.UpdateInfoContract;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * 设置
 */
public class SettingsPresenter implements UpdateInfoContract.UpdateInfoPresenter {
    private UpdateInfoContract.UpdateInfoView view;
    private RefundApi model = new RefundApi();

    public SettingsPresenter(UpdateInfoContract.UpdateInfoView view) {
        this.view = view;
    }

    /**
     * 获取退款单号
     */
    @Override
    public void requestUpdate() {
        view.showLoading();
        model.getRefundOrderIds(new ResultCallback<>(view));
    }

    /**
     * 确认退款
     */
    @Override
    public void requestBindInfo(String refundOrderId, String refundRemark) {
        view.showLoading();
        // Only this call passes an extra 0 to ResultCallback ahead of the view.
        model.sureRefund(refundOrderId, refundRemark, new ResultCallback<>(0, view));
    }

    /**
     * 完善信息
     */
    @Override
    public void submitUpdateInfo(String refundOrderId, String account, String bankCard, String bankName, String ownerName, String ownerIdCard) {
        view.showLoading();
        model.editRefund(refundOrderId, account, bankCard, bankName, ownerName, ownerIdCard, new ResultCallback<>(view));
    }
}
