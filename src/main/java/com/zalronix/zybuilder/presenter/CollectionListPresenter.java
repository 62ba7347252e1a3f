/*
 * Fetches three kinds of records (collection details, historical tests and error records) through
 * an ExamRecordRequest model and routes each reply to a matching view method. Each request shows
 * loading only when a view is present, and each callback hides it before branching on the reply. A
 * result other than "false" is shown; "false" with code "100" becomes a long toast of the message;
 * "false" with code "1004" is still passed to the view as data; any other failure becomes a short
 * toast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExamRecordRequest;
import com.zalronix.zybuilder.contract.CollectionContract2;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.net.BaseCallback;

public class CollectionListPresenter implements CollectionContract2.Presenter {
    private CollectionContract2.Model model;
    private CollectionContract2.View2 view;

    public CollectionListPresenter(CollectionContract2.View2 view) {
        this.view = view;
        this.model = new ExamRecordRequest();
    }

    /**
     * directory, subjectId and paperType go to requestCollectionDetails unchanged; with a null
     * view nothing is sent and loading is not shown.
     */
    @Override
    public void loadCollectionDetails(int directory, int subjectId, int paperType) {
        if (view != null) {
            view.showLoading();
            model.requestCollectionDetails(directory, subjectId, paperType, new BaseCallback<ZYCollectionDetails>() {
                @Override
                public Object getView() {
                    return view;
                }

                @Override
                public void onError(String msg) {
                    // The callback checks view again, so the reply touches the view only when it
                    // is non-null.
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }

                @Override
                public void onSuccess(ZYCollectionDetails data) {
                    if (view != null) {
                        view.hideLoading();
                        if (data != null) {
                            if ("false".equals(data.getResult())) {
                                if ("100".equals(data.getErrCode())) {
                                    view.showLongToast(data.getErrMsg());
                                } else if ("1004".equals(data.getErrCode())) {
                                    // Code "1004" on a "false" result is not handled as a failure:
                                    // the reply goes to showCollectionDetails just as a successful
                                    // one does, so the view receives a result object marked
                                    // "false".
                                    view.showCollectionDetails(data);
                                } else {
                                    view.showToast(data.getErrMsg());
                                }
                            } else {
                                view.showCollectionDetails(data);
                            }
                        } else {
                            // A null body leaves the view without details and shows a no-data
                            // toast.
                            view.showToast("暂无数据");
                        }
                    }

                }
            });
        }
    }

    /**
     * Follows the same flow as loadCollectionDetails with the same three arguments, but the reply
     * is a ZYHistoricalTest and results go to showHistoricalTests.
     */
    @Override
    public void loadHistoricalTests(int directory, int subjectId, int paperType) {
        if (view != null) {
            view.showLoading();
            model.requestHistoricalTests(directory, subjectId, paperType, new BaseCallback<ZYHistoricalTest>() {
                @Override
                public Object getView() {
                    return view;
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }

                @Override
                public void onSuccess(ZYHistoricalTest data) {
                    if (view != null) {
                        view.hideLoading();
                        if (data != null) {
                            if ("false".equals(data.getResult())) {
                                if ("100".equals(data.getErrCode())) {
                                    view.showLongToast(data.getErrMsg());
                                } else if ("1004".equals(data.getErrCode())) {
                                    view.showHistoricalTests(data);
                                } else {
                                    view.showToast(data.getErrMsg());
                                }
                            } else {
                                view.showHistoricalTests(data);
                            }
                        } else {
                            view.showToast("暂无数据");
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike the other two loaders, this one takes examId, tag and problemType and delivers a
     * CollectAndErrorBean to onDataLoaded.
     */
    @Override
    public void loadErrorRecords(int examId, int tag, int problemType) {
        if (view != null) {
            view.showLoading();
            model.requestErrorRecords(examId, tag, problemType, new BaseCallback<CollectAndErrorBean>() {
                @Override
                public Object getView() {
                    return view;
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                }

                @Override
                public void onSuccess(CollectAndErrorBean data) {
                    if (view != null) {
                        view.hideLoading();
                        // When data is null this branch is skipped, so the only visible effect is
                        // the hidden loading indicator; unlike the other two loaders, no no-data
                        // toast is shown.
                        if (null != data) {
                            if ("false".equals(data.getResult())) {
                                if ("100".equals(data.getErrCode())) {
                                    view.showLongToast(data.getErrMsg());
                                } else if ("1004".equals(data.getErrCode())) {
                                    // As in the other loaders, code "1004" still hands the bean to
                                    // the view, here through onDataLoaded.
                                    view.onDataLoaded(data);
                                } else {
                                    view.showToast(data.getErrMsg());
                                }
                            } else {
                                view.onDataLoaded(data);
                            }
                        }
                    }
                }
            });
        }
    }
}
