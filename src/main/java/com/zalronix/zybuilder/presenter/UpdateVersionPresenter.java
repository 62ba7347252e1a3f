/*
 * Sends two requests through AppUpdateRequest: recordUpdateNotice, which takes no arguments, and a
 * version check for the app id fixed at construction. Both show loading first and hide it in every
 * callback. Unlike most presenters here, a "false" result with error code "100" shows nothing at
 * all, other failures toast the message, and a null body toasts no data.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AppUpdateRequest;
import com.zalronix.zybuilder.contract.VersionUpdateContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.net.BaseCallback;

public class UpdateVersionPresenter implements VersionUpdateContract.VersionUpdatePresenter {
    VersionUpdateContract.VersionUpdateModel model;
    VersionUpdateContract.VersionUpdateView view;
    private String appId;

    public UpdateVersionPresenter(VersionUpdateContract.VersionUpdateView view, String appId) {
        this.view = view;
        this.appId = appId;
        this.model = new AppUpdateRequest();
    }

    /**
     * The EmptyBean reply reaches showUpdateNoticeResult only when its result is not "false".
     */
    @Override
    public void requestUpdateNotice() {
        view.showLoading();
        model.recordUpdateNotice(new BaseCallback<EmptyBean>() {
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
            public void onSuccess(EmptyBean data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        // Code "100" is silent here: no toast of either length is shown, and the
                        // view gets no result.
                        if (!"100".equals(data.getErrCode())) {
                            // This branch reads getMessage(), while the version check reads
                            // getErrMsg().
                            view.showToast(data.getMessage());
                        }
                    } else {
                        view.showUpdateNoticeResult(data);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }

    @Override
    public void requestVersionCheck() {
        view.showLoading();
        // appId is fixed at construction and sent to the server.
        model.checkVersion(appId, new BaseCallback<ZYUpdateVersion>() {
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
            public void onSuccess(ZYUpdateVersion data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        if (!"100".equals(data.getErrCode())) {
                            view.showToast(data.getErrMsg());
                        }
                    } else {
                        // Only the inner resultData, not the whole reply, is passed to
                        // showVersionUpdate.
                        view.showVersionUpdate(data.getResultData());
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
