/*
 * Submits feedback text through FeedbackApi and reports the reply to a FeedbackView. The text is
 * fixed at construction, so each requestFeedback call sends the same content. Loading is shown
 * before the call and hidden first in both callbacks.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.FeedbackContract;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.api.FeedbackApi;

public class FeedBackPresenter implements FeedbackContract.FeedbackPresenter {
    com.zalronix.zybuilder.contract.FeedbackContract.FeedbackModel model;
    com.zalronix.zybuilder.contract.FeedbackContract.FeedbackView view;
    /**
     * Sent unchanged; no length or empty check is made here.
     */
    private String content;

    public FeedBackPresenter(com.zalronix.zybuilder.contract.FeedbackContract.FeedbackView view, String content) {
        this.view = view;
        this.content = content;
        this.model = new FeedbackApi();
    }

    @Override
    public void requestFeedback() {
        view.showLoading();
        model.submitFeedback(content, new BaseCallback<ZYAddFeedBack>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYAddFeedBack bean) {
                view.hideLoading();
                if (bean != null) {
                    // Result "false" is a failure whose errMsg is toasted, long for code "100" and
                    // short otherwise; any other Result goes to showFeedbackResult.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else {
                            view.showToast(bean.getErrMsg());
                        }
                    } else {
                        view.showFeedbackResult(bean);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
