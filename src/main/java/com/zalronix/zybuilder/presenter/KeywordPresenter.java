package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ModeRankApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

/**
 * Loads mode rank data into its own rankView field, not the view inherited from BasePresenter.
 */
public class KeywordPresenter extends BasePresenter {
    private BaseView rankView;
    private ModeRankApi model;

    public KeywordPresenter(BaseView view) {
        this.rankView = view;
        this.model = new ModeRankApi();
    }

    public void loadAllModeRank(String eDirId) {
        // There is no null check, so rankView must not be null when these methods are called.
        rankView.showLoading();
        model.getAllModeRank(eDirId, new ResultCallback<>(rankView));
    }

    public void loadMyModeRank(String eDirId) {
        rankView.showLoading();
        model.getMyModeRank(eDirId,new ResultCallback<>(rankView));
    }

    public void loadModeShare(String eDirId) {
        rankView.showLoading();
        model.getModeShare(eDirId,new ResultCallback<>(rankView));
    }
}
