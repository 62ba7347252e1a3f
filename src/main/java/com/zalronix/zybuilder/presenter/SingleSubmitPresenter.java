/*
 * Submits one answer through SubmitAnswerApi and tells a SingleSubmitView only when the server
 * accepts it. No loading indicator is used, and failures produce no message.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.SingleSubmitContract;
import com.zalronix.zybuilder.httpbean.ZYSingleSubmit;
import com.zalronix.zybuilder.api.SubmitAnswerApi;

/**
 * 功能描述:单题提交结果接口
 */
public class SingleSubmitPresenter implements SingleSubmitContract.SingleSubmitPresenter {
    com.zalronix.zybuilder.contract.SingleSubmitContract.SingleSubmitModel model;
    com.zalronix.zybuilder.contract.SingleSubmitContract.SingleSubmitView view;

    public SingleSubmitPresenter(com.zalronix.zybuilder.contract.SingleSubmitContract.SingleSubmitView view) {
        this.view = view;
        this.model = new SubmitAnswerApi();
    }

    @Override
    public void requestSingleSubmit(String userAnswer, String sbjType, String rid, String sbjId) {
        // The answer and question values come from the caller unchanged.
        model.submitSingle(userAnswer, sbjType, rid, sbjId, new BaseCallback<ZYSingleSubmit>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYSingleSubmit zySingleSubmit) {
                // Only a non-null bean whose Result is anything other than "false" reaches the
                // view; a failed or missing bean is dropped.
                if (zySingleSubmit != null && !"false".equals(zySingleSubmit.getResult())) {
                    view.showSingleSubmitResult(zySingleSubmit);
                }
            }

            // Network errors are ignored, so the view hears nothing on failure.
            @Override
            public void onError(String msg) {
            }
        });
    }
}
