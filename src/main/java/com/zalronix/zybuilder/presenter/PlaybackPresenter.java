/*
 * Loads live-class data for the live view through LiveReplayApi, either by subject, class type and
 * exam or through a live-room call that also takes a package id. Both methods show loading first,
 * hide it in each callback and turn errors into toasts. They hand the reply unchecked to
 * showLiveData, so that method must handle null and failed replies.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.LiveReplayApi;
import com.zalronix.zybuilder.contract.LiveContract;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class PlaybackPresenter implements LiveContract.LivePresenter {
    LiveContract.LiveModel model;
    LiveContract.LiveView view;

    public PlaybackPresenter(LiveContract.LiveView view) {
        this.view = view;
        this.model = new LiveReplayApi();
    }

    /**
     * 回放
     */
    @Override
    public void requestLivePlayback(String subjectId, String classType, String examId) {
        view.showLoading();
        // Arguments are passed through unchanged and unvalidated, so empty or null ids reach
        // loadLivePlayback as given.
        model.loadLivePlayback(subjectId, classType, examId, new BaseCallback<ZYPlayLuBoBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYPlayLuBoBean zyPlayLuBoBean   ) {
                view.hideLoading();
                view.showLiveData(zyPlayLuBoBean );
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    /**
     * 回放
     */
    @Override
    public void requestLiveRoom(String packageId, String subjectId, String classType, String examId) {
        view.showLoading();
        // This differs from requestLivePlayback only by the extra packageId and the loadLiveRoom
        // call. Results land in the same showLiveData, so the view cannot tell the two apart.
        model.loadLiveRoom(packageId, subjectId, classType, examId,new BaseCallback<ZYPlayLuBoBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYPlayLuBoBean zyPlayLuBoBean   ) {
                view.hideLoading();
                view.showLiveData(zyPlayLuBoBean );
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}
