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
         * Takes row before page, but requestMessageList takes page before row, so the arguments
         * must be swapped when forwarded.
         */
        void loadMessageList(int row, int page, int type);

        /**
         * Takes the message id as an int, while requestReadMessage and deleteMessage take a string
         * id.
         */
        void markMessageRead(int messageId);

        void clearMessages();

        void deleteMessage(String msgId);
    }

    public interface Model {

        void requestMessageList(int page, int row, int type, BaseCallback<MessageNewListBean> callback);

        void requestMessages(BaseCallback<ZYMessageList> listener);

        void requestMessageDetail(int msgId, BaseCallback<MessageNewListBean> callback);

        void requestReadMessage(String msgId, BaseCallback<EmptyBean> callback);
    }

}
