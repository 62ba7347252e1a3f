/*
 * Loads the trial courses open for sign-up for an exam and subject and shows them in the
 * free-audition view. requestFreeAuditions wraps its request in showLoading and hideLoading.
 * Unlike most presenters here, it performs no null or result check, so the view receives the reply
 * as it arrives. requestFreeClass sends its request without showing any loading state.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.FreeAuditionApi;
import com.zalronix.zybuilder.contract.FreeAuditionContract;
import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 试听可报名课程
 */
public class FreeAuditionPresenter implements FreeAuditionContract.FreeAuditionPresenter {
    private FreeAuditionContract.FreeAuditionModel model;
    private FreeAuditionContract.FreeAuditionView view;

    public FreeAuditionPresenter(FreeAuditionContract.FreeAuditionView view) {
        this.view = view;
        this.model = new FreeAuditionApi();
    }

    @Override
    public void requestFreeAuditions(String examId, int subjectId) {
        view.showLoading();
        model.loadFreeAuditions(examId, subjectId, new BaseCallback<ZYFreeAuditionsBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYFreeAuditionsBean response) {
                view.hideLoading();
                // The reply is passed on unchecked, so showFreeAuditions must cope with a null
                // reply and with one whose result is "false".
                view.showFreeAuditions(response);
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    @Override
    public void requestFreeClass(int lessonId) {
        model.loadFreeClass(lessonId, new BaseCallback<ZYFreeClassBean>() {
            @Override
            public void onError(String ex) {

            }

            @Override
            public void onSuccess(ZYFreeClassBean response) {

            }

            @Override
            public Object getView() {
                return null;
            }
        });
    }
}
