package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.UserMessageApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class ListPresenter extends BasePresenter {
    private BaseView view3;
    private UserMessageApi model = new UserMessageApi();

    public ListPresenter(BaseView view) {
        view3 = view;
    }

    public void loadList() {
        // Both loads build a ResultCallback from the same view, so results of either request
        // arrive at that one view.
        model.getMessageCount(new ResultCallback<>(view3));
    }

    public void loadListByKey(String key) {
        model.getPlannerInfo(key, new ResultCallback<>(view3));
    }
}
