package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.FavoriteApi2;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class ChapterProgressPresenter extends BasePresenter {
    private FavoriteApi2 model;

    public ChapterProgressPresenter(BaseView view) {
        this.view = view;
        model = new FavoriteApi2();
    }

    /**
     * relationId is passed both to the API and to ResultCallback, which lets the view tell these
     * responses apart.
     */
    public void addFavorite(int paperId, int relationId, int fenLei, int lanMuId) {
        if (view != null) {
            view.showLoading();
            model.addFavorite(paperId, relationId, fenLei, lanMuId, new ResultCallback<>(relationId, view));
        }

    }

    public void deleteFavorite(int shouCangId, int subjectId) {
        if (view != null) {
            view.showLoading();
            // This calls deleteFavorite with only shouCangId; subjectId reaches only the callback.
            model.deleteFavorite(shouCangId, new ResultCallback<>(subjectId, view));
        }

    }
}
