package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * Groups the view, presenter and model interfaces for messages.
 */
public class MessageContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showUnreadCount(int count);

        void showMessages(List<ZYMessageList.DataBean> lists);

        void showMessageList(MessageNewListBean bean);
    }

    public interface Presenter {
        /**
         * Takes the type, the page and the page size in the order requestMessageList takes them.
         */
        void loadMessageList(int typeId, int pageIndex, int pageSize);

        /**
         * Takes the message type id as an int, while requestReadMessage and markMessageRead take a
         * string message id.
         */
        void markAllRead(int typeId);

        void loadMessages();

        void markMessageRead(String msgId);
    }

    public interface Model {

        void requestMessageList(int typeId, int pageIndex, int pageSize, BaseCallback<MessageNewListBean> callback);

        void requestMessages(BaseCallback<ZYMessageList> listener);

        void requestMarkAllRead(int typeId, BaseCallback<MessageNewListBean> callback);

        void requestReadMessage(String msgId, BaseCallback<EmptyBean> callback);
    }

}
