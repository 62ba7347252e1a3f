/*
 * Requests questions through ErrorSubjectApi and shows them in the view. An EmptyView helper also
 * gets a fixed no-data message whenever nothing usable comes back. Loading shows before the
 * request and hides on both paths. Data reaches showErrorSubject on success or on a "false" result
 * with code "1004".
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ErrorSubjectApi;
import com.zalronix.zybuilder.contract.ErrorSubjectContract;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

/**
 * Presenter for the user's wrong-answer questions, filtered by directory, subject and paper type.
 */
public class ErrorSubjectPresenterImpl implements ErrorSubjectContract.Presenter{


    private ErrorSubjectContract.View2 view;
    /**
     * The helper gets the no-data message on errors, on any "false" result and on a null body, in
     * addition to whatever the view itself shows.
     */
    private final EmptyView toastHelper;


    ErrorSubjectContract.Model model;


    public ErrorSubjectPresenterImpl(ErrorSubjectContract.View2 view, EmptyView toastHelper) {
        this.view = view;
        this.toastHelper = toastHelper;
        model = new ErrorSubjectApi();
    }


    @Override
    public void loadErrorSubjects(int directory, int subjectId, int paperType) {
        view.showLoading();
        model.requestErrorSubjects(directory, subjectId, paperType, new BaseCallback<ZYErrorSubject>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                toastHelper.showMessage("暂无数据");
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYErrorSubject zyErrorSubject) {
                view.hideLoading();
                if (zyErrorSubject != null) {
                    if ("false".equals(zyErrorSubject.getResult())) {
                        // This message fires for every "false" result before the code is examined.
                        // So code "1004", which still shows the data, also triggers it.
                        toastHelper.showMessage("暂无数据");
                        if ("100".equals(zyErrorSubject.getErrCode())) {
                            view.showMessage(zyErrorSubject.getErrMsg());
                        } else if ("1004".equals(zyErrorSubject.getErrCode())) {
                            view.showErrorSubject(zyErrorSubject);
                        } else {
                            view.showToast(zyErrorSubject.getErrMsg());
                        }
                    } else {
                        view.showErrorSubject(zyErrorSubject);
                    }
                } else {
                    // A null body sends the same text to both the helper and the view toast;
                    // loading was already hidden above.
                    toastHelper.showMessage("暂无数据");
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
