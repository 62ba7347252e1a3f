/*
 * Loads a message count and planner information, each through a ResultCallback built on the one
 * BaseView given at construction. Neither call shows a loading state.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.UserMessageApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class ListPresenter extends BasePresenter {
    private BaseView messageView;
    private UserMessageApi model = new UserMessageApi();

    public ListPresenter(BaseView view) {
        messageView = view;
    }

    public void loadMessageCount() {
        model.getMessageCount(new ResultCallback<>(messageView));
    }

    public void loadPlannerInfo(String laiYuan) {
        model.getPlannerInfo(laiYuan, new ResultCallback<>(messageView));
    }
}
