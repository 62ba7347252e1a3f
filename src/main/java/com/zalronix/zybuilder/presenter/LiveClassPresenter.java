/*
 * Sends a live-class request through LiveClassApiImpl and shows loading on the View2 while it
 * runs. A successful response only clears loading, and its ZYLiveClass body is not passed to the
 * view. Only onError produces visible output, through showError.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.LiveClassApiImpl;
import com.zalronix.zybuilder.contract.LiveClassContract;
import com.zalronix.zybuilder.httpbean.ZYLiveClass;
import com.zalronix.zybuilder.net.BaseCallback;

public class LiveClassPresenter implements LiveClassContract.Presenter {
    LiveClassContract.View2 view;
    LiveClassContract.Model model;

    public LiveClassPresenter(LiveClassContract.View2 view) {
        this.view = view;
        model = new LiveClassApiImpl();
    }

    @Override
    public void cancelLiveClass() {
        view.showLoading();
        model.requestLiveClass(new BaseCallback<ZYLiveClass>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYLiveClass liveClass) {
                view.hideLoading();
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
