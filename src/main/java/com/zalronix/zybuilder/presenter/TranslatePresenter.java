/*
 * Asks the server through MessageReadRequest about the message id fixed at construction and shows
 * the ZYIsTranslate reply. Each callback hides loading first; transport errors and "false" results
 * become toasts, long for error code "100", and a null body becomes a no-data toast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.MessageReadRequest;
import com.zalronix.zybuilder.contract.TranslateContract;
import com.zalronix.zybuilder.httpbean.ZYIsTranslate;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Sends the message id given at construction and asks whether that message has been viewed.
 */
public class TranslatePresenter implements TranslateContract.Presenter {
    TranslateContract.Model model;
    TranslateContract.View2 view;
    private String messageId;

    public TranslatePresenter(TranslateContract.View2 view, String messageId) {
        this.view = view;
        this.messageId = messageId;
        this.model = new MessageReadRequest();
    }

    @Override
    public void checkViewed() {
        // Loading is shown before the request and stays up until one of the callbacks hides it.
        view.showLoading();
        model.requestViewed(messageId, new BaseCallback<ZYIsTranslate>() {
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
            public void onSuccess(ZYIsTranslate data) {
                view.hideLoading();
                if (data != null) {
                    // Only a result that is exactly "false" is a failure; any other value, null
                    // included, goes to showTranslate.
                    if ("false".equals(data.getResult())) {
                        if ("100".equals(data.getErrCode())) {
                            view.showLongToast(data.getErrMsg());
                        } else {
                            view.showToast(data.getErrMsg());
                        }
                    } else {
                        view.showTranslate(data);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
