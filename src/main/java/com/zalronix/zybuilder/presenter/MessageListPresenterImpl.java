/*
 * Requests the message list through MessageListApi, showing loading before the call. An error
 * message goes to showError.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.MessageListApi;
import com.zalronix.zybuilder.contract.MessageListContract;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.net.BaseCallback;

public class MessageListPresenterImpl implements MessageListContract.Presenter {

    MessageListContract.Model model;
    MessageListContract.View2 view;

    public MessageListPresenterImpl(MessageListContract.View2 view) {
        this.view = view;
        model = new MessageListApi();
    }

    @Override
    public void cancelMessageListing() {
        view.showLoading();
        model.requestMessageListing(new BaseCallback<ZYMessageList>() {
            @Override
            public Object getView() {
                return view;
            }

            // Each of the two callback paths hides loading.
            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(ZYMessageList zyMessageList) {
                view.hideLoading();
            }
        });
    }
}
