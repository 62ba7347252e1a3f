/*
 * Fetches consultation data through a ConsultationCollectRequest and sends each outcome to two
 * places: the View2 for loading state, data and error text, and the EmptyView messenger for a
 * placeholder message. cancelConsultation is the only entry point, and despite its name it calls
 * requestConsultation and shows the returned data on success. Every path that reaches the
 * messenger passes it the same fixed 暂无数据 text.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ConsultationCollectRequest;
import com.zalronix.zybuilder.contract.ConsultationContract;
import com.zalronix.zybuilder.httpbean.ZYConsultation;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

public class ConsultationPresenter implements ConsultationContract.Presenter {
    ConsultationContract.View2 view;
    ConsultationContract.Model model;
    /**
     * Set once in the constructor. It gets the placeholder text on each failure path, while the
     * view still gets the specific error.
     */
    private final EmptyView messenger;

    public ConsultationPresenter(ConsultationContract.View2 view, EmptyView messenger) {
        this.view = view;
        this.messenger = messenger;
        // The model is built here rather than passed in, so each presenter has its own request
        // object.
        model = new ConsultationCollectRequest();
    }

    @Override
    public void cancelConsultation() {
        view.showLoading();
        model.requestConsultation(new BaseCallback<ZYConsultation>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYConsultation consultation) {
                // Loading is cleared before any branch runs, so the spinner goes away for "false"
                // results and null bodies alike.
                view.hideLoading();
                if (consultation != null) {
                    // Only the exact string "false" counts as failure, so a null or any other
                    // result value falls through to showConsultations.
                    if ("false".equals(consultation.getResult())) {
                        messenger.showMessage("暂无数据");
                        // Error code "100" goes through showMessage, while any other failure code
                        // goes through showToast.
                        if ("100".equals(consultation.getErrCode())){
                            view.showMessage(consultation.getErrMsg());
                        }else {
                            view.showToast(consultation.getErrMsg());
                        }
                    } else {
                        view.showConsultations(consultation.getData());
                    }
                } else {
                    // A null body is handled as a failure with no server message, so both the
                    // messenger and a toast get the placeholder text.
                    messenger.showMessage("暂无数据");
                    view.showToast("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                messenger.showMessage("暂无数据");
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }
}
