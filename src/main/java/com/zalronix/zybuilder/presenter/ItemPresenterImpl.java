package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CourseApi;
import com.zalronix.zybuilder.contract.SettingContract;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Live-room and shop actions; all results reach the view through ResultCallback.
 */
public class ItemPresenterImpl implements SettingContract.SettingPresenter {
    private SettingContract.SettingView view;
    private CourseApi model;

    public ItemPresenterImpl(SettingContract.SettingView view) {
        this.view = view;
        this.model = new CourseApi();
    }

    @Override
    public void saveSetting(String className, int LiveRoomId) {
        view.showLoading();
        model.reserveLive(className, LiveRoomId, new ResultCallback<>(view));
    }

    @Override
    public void updateSetting(String className, int LiveRoomId) {
        view.showLoading();
        model.recordLiveWatch(className, LiveRoomId, new ResultCallback<>(view));
    }

    /**
     * Only this call can skip the loading state; the other two always show it.
     */
    @Override
    public void toggleSetting(int subjectId, boolean needLoading) {
        if (needLoading) {
            view.showLoading();
        }
        model.getRecommendedShops(subjectId, new ResultCallback<>(view));
    }

}
