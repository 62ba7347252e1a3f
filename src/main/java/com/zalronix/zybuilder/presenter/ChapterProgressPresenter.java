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
     * n is passed both to the API and to ResultCallback, which lets the view tell these responses
     * apart.
     */
    public void saveProgress(int userId, int n, int subjectId, int progress0) {
        if (view != null) {
            view.showLoading();
            model.addFavorite(userId, n, subjectId, progress0, new ResultCallback<>(n, view));
        }

    }

    public void loadProgress(int userId, int n) {
        if (view != null) {
            view.showLoading();
            // This calls deleteFavorite with only userId; n reaches only the callback.
            model.deleteFavorite(userId, new ResultCallback<>(n, view));
        }

    }
}
