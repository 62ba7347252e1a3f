/*
 * Loads a study report URL for an exam and the user's study time through StudyTimeApi, reporting
 * both to one StudyTimeView. The two requests are independent but share the view's loading
 * methods. If both run at once, the first reply calls hideLoading while the other is still
 * pending.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.httpbean.StudyReportUrlBean;
import com.zalronix.zybuilder.httpbean.ZYStudyTime;
import com.zalronix.zybuilder.api.StudyTimeApi;

public class StudyTimePresenter implements com.zalronix.zybuilder.contract.StudyTimeContract.StudyTimePresenter {
    com.zalronix.zybuilder.contract.StudyTimeContract.StudyTimeModel model;
    com.zalronix.zybuilder.contract.StudyTimeContract.StudyTimeView view;

    public StudyTimePresenter(com.zalronix.zybuilder.contract.StudyTimeContract.StudyTimeView view) {
        this.view = view;
        this.model = new StudyTimeApi();
    }

    @Override
    public void requestStudyReport(int examId) {
        view.showLoading();
        // The exam id is passed unchanged to the model.
        model.loadStudyReportUrl(examId, new BaseCallback<StudyReportUrlBean>() {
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
            public void onSuccess(StudyReportUrlBean studyReportUrlBean) {
                view.hideLoading();
                if (studyReportUrlBean != null) {
                    // Result "false" is a failure: code "100" gives errMsg as a long toast, other
                    // codes a short one.
                    if ("false".equals(studyReportUrlBean.getResult())) {
                        if ("100".equals(studyReportUrlBean.getErrCode())) {
                            view.showLongToast(studyReportUrlBean.getErrMsg());
                        } else {
                            view.showToast(studyReportUrlBean.getErrMsg());
                        }
                    } else {
                        // Any other Result, null included, passes the whole bean to
                        // showStudyReportUrl.
                        view.showStudyReportUrl(studyReportUrlBean);
                    }
                } else {
                    // A null bean gives the fixed no-data toast.
                    view.showToast("暂无数据");
                }
            }
        });
    }

    /**
     * Independent of requestStudyReport; either may be called first.
     */
    @Override
    public void requestStudyTime() {
        view.showLoading();
        // Takes no argument; loading is shown before and hidden first in each callback.
        model.loadStudyTime(new BaseCallback<ZYStudyTime>() {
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
            public void onSuccess(ZYStudyTime zyStudyTimeBean) {
                view.hideLoading();
                if (zyStudyTimeBean != null) {
                    // Same branching as the report request, ending in showStudyTime on success.
                    if ("false".equals(zyStudyTimeBean.getResult())) {
                        if ("100".equals(zyStudyTimeBean.getErrCode())) {
                            view.showLongToast(zyStudyTimeBean.getErrMsg());
                        } else {
                            view.showToast(zyStudyTimeBean.getErrMsg());
                        }
                    } else {
                        view.showStudyTime(zyStudyTimeBean);
                    }
                } else {
                    // No bean means only the no-data toast.
                    view.showToast("暂无数据");
                }

            }
        });

    }
}
