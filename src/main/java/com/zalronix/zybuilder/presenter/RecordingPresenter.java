/*
 * Loads recorded-course lists and free-class recordings for the recording view.
 * requestRecordingList and requestRecordingByCourse share the same reply handling and differ only
 * in whether a packageId narrows the request. requestFreeClassRecording fetches free-class data
 * and can skip the loading indicator. Each callback hides loading. Replies marked "false" turn
 * into toasts, except that errCode "1004" still shows recordings.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CourseApi2;
import com.zalronix.zybuilder.contract.RecordingContract;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class RecordingPresenter implements RecordingContract.RecordingPresenter {
    private RecordingContract.RecordingModel model;
    private RecordingContract.RecordingView view;

    public RecordingPresenter(RecordingContract.RecordingView view) {
        this.view = view;
        this.model = new CourseApi2();
    }

    @Override
    public void requestRecordingList(String examId) {
        view.showLoading();
        // examId is the only filter here, and loadRecordingByCourse below adds packageId.
        model.loadRecordingList(examId, new BaseCallback<ZYRecordingBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYRecordingBean response) {
                if (view != null) {
                    view.hideLoading();
                    if (response != null) {
                        // For a "false" result the generic "暂无数据" toast is shown first, and then a
                        // second step runs. errCode "100" adds a long toast of errMsg, "1004"
                        // still passes the reply to showRecordings, and any other code adds a
                        // short errMsg toast. A result other than "false" goes straight to
                        // showRecordings.
                        if ("false".equals(response.getResult())) {
                            view.showToast("暂无数据");
                            if ("100".equals(response.getErrCode())) {
                                view.showLongToast(response.getErrMsg());
                            } else if("1004".equals(response.getErrCode())){
                                view.showRecordings(response);
                            }else {
                                view.showToast(response.getErrMsg());
                            }
                        } else {
                            view.showRecordings(response);
                        }
                    } else {
                        view.showToast("暂无数据");
                    }
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    @Override
    public void requestRecordingByCourse(String examId, String packageId) {
        view.showLoading();
        // This uses the same response handling as requestRecordingList, but filtered by packageId.
        model.loadRecordingByCourse(examId, packageId, new BaseCallback<ZYRecordingBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYRecordingBean response) {
                if (view != null) {
                    view.hideLoading();
                    if (response != null) {
                        if ("false".equals(response.getResult())) {
                            view.showToast("暂无数据");
                            if ("100".equals(response.getErrCode())) {
                                view.showLongToast(response.getErrMsg());
                            } else if("1004".equals(response.getErrCode())){
                                view.showRecordings(response);
                            } else {
                                view.showToast(response.getErrMsg());
                            }
                        } else {
                            view.showRecordings(response);
                        }
                    } else {
                        view.showToast("暂无数据");
                    }
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    @Override
    public void requestFreeClassRecording(String examId, String packageIndex, String packageSite, boolean isLoading) {
        // Passing false allows a silent refresh. onError and onSuccess still call
        // hideLoading, so the view must accept hiding an indicator it never showed.
        if (isLoading) {
            view.showLoading();
        }
        // examId, packageIndex and packageSite are passed through unchanged, and isLoading affects
        // only the indicator, not the request.
        model.loadFreeClassRecording(examId, packageIndex, packageSite, new BaseCallback<ZYFreeClassBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYFreeClassBean response) {
                // hideLoading runs whether or not a body arrives. A null body also shows the toast.
                if (response != null) {
                    view.hideLoading();
                    // Here a "false" result shows only errMsg. There is no extra "暂无数据" toast and
                    // no errCode that still delivers data, unlike the recording-list methods.
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showFreeClassRecording(response);
                    }
                } else {
                    view.hideLoading();
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

}
