/*
 * Loads the consultation history through ConsultationApi and reports it to a
 * ConsultationHistoryView, with an EmptyView placeholder for failures. Every failure path (network
 * error, Result "false", null bean) puts the no-data text on the placeholder before any toast.
 * Success paths leave the placeholder untouched.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.ConsultationHistoryContract;
import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;
import com.zalronix.zybuilder.api.ConsultationApi;
import com.zalronix.zybuilder.placeholder.EmptyView;

public class ConsultationHistoryPresenter implements ConsultationHistoryContract.ConsultationHistoryPresenter {
    com.zalronix.zybuilder.contract.ConsultationHistoryContract.ConsultationHistoryModel model;
    com.zalronix.zybuilder.contract.ConsultationHistoryContract.ConsultationHistoryView view;
    /**
     * Given by the caller and never replaced; shown with the fixed no-data text on each failure
     * path.
     */
    private final EmptyView emptyView;

    public ConsultationHistoryPresenter(com.zalronix.zybuilder.contract.ConsultationHistoryContract.ConsultationHistoryView view, EmptyView emptyView) {
        this.view = view;
        this.emptyView = emptyView;
        this.model = new ConsultationApi();
    }

    @Override
    public void requestConsultationHistory() {
        view.showLoading();
        model.loadConsultationHistory(new BaseCallback<ZYConsultationHistroy>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                emptyView.showMessage("暂无数据");
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYConsultationHistroy bean) {
                view.hideLoading();
                if (bean != null) {
                    // Only a Result of exactly "false" takes this branch; any other value goes
                    // straight to showConsultationHistory.
                    if ("false".equals(bean.getResult())) {
                        emptyView.showMessage("暂无数据");
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else if ("1004".equals(bean.getErrCode())) {
                            // Code "1004" still delivers the data even though the placeholder was
                            // just shown, so the view receives both.
                            view.showConsultationHistory(bean.getData());
                        } else {
                            view.showToast(bean.getErrMsg());
                        }
                    } else {
                        view.showConsultationHistory(bean.getData());
                    }

                } else {
                    // A null bean both shows the placeholder and toasts the same text.
                    emptyView.showMessage("暂无数据");
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
