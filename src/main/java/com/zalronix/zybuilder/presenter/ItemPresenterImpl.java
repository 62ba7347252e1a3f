/*
 * Forwards three course requests to CourseApi, each with a ResultCallback bound to the view:
 * reserving a live class, recording a live watch and loading recommended shops.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CourseApi;
import com.zalronix.zybuilder.contract.SettingContract;
import com.zalronix.zybuilder.net.ResultCallback;

public class ItemPresenterImpl implements SettingContract.SettingPresenter {
    private SettingContract.SettingView view;
    private CourseApi model;

    public ItemPresenterImpl(SettingContract.SettingView view) {
        this.view = view;
        this.model = new CourseApi();
    }

    /**
     * Both live-class calls show loading first, unconditionally.
     */
    @Override
    public void reserveLive(String liveClassId, int typeId) {
        view.showLoading();
        model.reserveLive(liveClassId, typeId, new ResultCallback<>(view));
    }

    @Override
    public void recordLiveWatch(String liveClassId, int typeId) {
        view.showLoading();
        model.recordLiveWatch(liveClassId, typeId, new ResultCallback<>(view));
    }

    @Override
    public void loadRecommendedShops(int examId, boolean needLoading) {
        // Here the indicator appears only when needLoading is true, so a caller can refresh
        // without it.
        if (needLoading) {
            view.showLoading();
        }
        model.getRecommendedShops(examId, new ResultCallback<>(view));
    }

}
