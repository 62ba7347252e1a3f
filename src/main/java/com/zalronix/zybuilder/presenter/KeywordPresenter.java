package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ModeRankApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads mode rank data into its own view2 field, not the view inherited from BasePresenter.
 */
public class KeywordPresenter extends BasePresenter {
    private BaseView view2;
    private ModeRankApi model;

    public KeywordPresenter(BaseView view) {
        this.view2 = view;
        this.model = new ModeRankApi();
    }

    public void loadByName(String ModeName) {
        // There is no null check, so view2 must not be null when these methods are called.
        view2.showLoading();
        model.getAllModeRank(ModeName, new ResultCallback<>(view2));
    }

    public void loadByCode(String code) {
        view2.showLoading();
        model.getMyModeRank(code,new ResultCallback<>(view2));
    }

    public void loadByTag(String ModeId) {
        view2.showLoading();
        model.getModeShare(ModeId,new ResultCallback<>(view2));
    }
}
