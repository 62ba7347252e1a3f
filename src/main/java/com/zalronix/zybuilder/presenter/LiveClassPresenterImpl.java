/*
 * Requests live classes for an exam id through MyLiveClassApi. The reply goes to showMyLiveClass
 * and an error message goes to showToast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.MyLiveClassApi;
import com.zalronix.zybuilder.contract.MyLiveClassContract;
import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Presenter for the user's live classes, filtered by exam.
 */
public class LiveClassPresenterImpl implements MyLiveClassContract.Presenter {

    private MyLiveClassContract.Model model;
    private MyLiveClassContract.View2 view;

    public LiveClassPresenterImpl(MyLiveClassContract.View2 view) {
        this.view = view;
        model = new MyLiveClassApi();
    }

    @Override
    public void updateMyLiveClass(String examId, boolean isLoadingShow) {
        // Showing loading is optional, but both outcomes call hideLoading anyway, so the view must
        // accept a hide that had no matching show.
        if (isLoadingShow) {
            view.showLoading();
        }
        model.requestMyLiveClass(examId, new BaseCallback<ZYMyLiveClassBean>() {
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
            public void onSuccess(ZYMyLiveClassBean zyMyLiveClassBean) {
                view.hideLoading();
                // The bean is passed on without checking for null or its result field.
                view.showMyLiveClass(zyMyLiveClassBean);
            }
        });
    }
}
