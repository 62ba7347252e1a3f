/*
 * Sends a mobile number update through UpdateMobileApi and reports the ZYAddFeedBack reply.
 * Loading is shown before the call and hidden first in each callback. A result other than "false"
 * reaches showSuggestionResult; "false" toasts the server message, long for error code "100"; a
 * null body toasts no data.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.UpdateMobileApi;
import com.zalronix.zybuilder.contract.SuggestionContract;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Submits the code and mobile captured at construction, so each submission needs a new presenter.
 */
public class SuggestionPresenter implements SuggestionContract.SuggestionPresenter {
    SuggestionContract.SuggestionView view;
    SuggestionContract.SuggestionModel model;
    private String code;
    private String mobile;

    public SuggestionPresenter(SuggestionContract.SuggestionView view, String code, String mobile) {
        this.view = view;
        this.code = code;
        this.mobile = mobile;
        this.model = new UpdateMobileApi();
    }

    @Override
    public void requestUpdateMobile() {
        view.showLoading();
        // code and mobile from construction are sent as-is on every call.
        model.updateMobile(code,mobile,new BaseCallback<ZYAddFeedBack>() {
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
            public void onSuccess(ZYAddFeedBack data) {
                view.hideLoading();
                if (data != null) {
                    // The string compare means any other result value, null included, counts as
                    // success and is shown.
                    if ("false".equals(data.getResult())) {
                        if("100".equals(data.getErrCode())){
                            view.showLongToast(data.getErrMsg());
                        }else {
                            view.showToast(data.getErrMsg());
                        }
                    } else {
                        view.showSuggestionResult(data);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
