/*
 * Drives message screens through MessageApiImpl with four requests: a paged list by type, a
 * mark-all-read call, a single-message read call and an unpaged message load. Responses carry a
 * result string and an error code. A "false" result with code "100" becomes a long toast, "1004"
 * gets special handling, and any other code becomes a normal toast. The MultipleStatusView
 * switches to its error state when loadMessageList, markAllRead or loadMessages gets a null body,
 * or when either list load fails. The two read-marking methods report success through
 * showUnreadCount rather than a list.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.MessageApiImpl;
import com.zalronix.zybuilder.contract.MessageContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.net.BaseCallback;

public class MessageListPresenter implements MessageContract.Presenter {
    MessageContract.Model model;
    MessageContract.View2 view;
    /**
     * Passed in by the caller. This presenter only ever calls showError on it.
     */
    private final MultipleStatusView statusView;

    public MessageListPresenter(MessageContract.View2 view, MultipleStatusView statusView) {
        this.view = view;
        model = new MessageApiImpl();
        this.statusView = statusView;
    }

    @Override
    public void loadMessageList(int typeId, int pageIndex, int pageSize) {
        view.showLoading();
        // Paging is driven by pageIndex and pageSize, and both are forwarded unchanged.
        model.requestMessageList(typeId, pageIndex, pageSize, new BaseCallback<MessageNewListBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(MessageNewListBean messageNewListBean) {
                view.hideLoading();
                if (messageNewListBean != null) {
                    // Only the exact string "false" is a failure, so any other result, including
                    // null, shows the list.
                    if ("false".equals(messageNewListBean.getResult())) {
                        if ("100".equals(messageNewListBean.getErrCode())) {
                            view.showLongToast(messageNewListBean.getErrMsg());
                        }else if ("1004".equals(messageNewListBean.getErrCode())){
                            // error code 1004 is not shown to the user
                        } else {
                            view.showToast(messageNewListBean.getErrMsg());
                        }
                    } else {
                        // The whole bean is passed to the view, not only its data.
                        view.showMessageList(messageNewListBean);
                    }
                } else {
                    view.showToast("暂无数据");
                    statusView.showError();
                }
            }

            @Override
            public void onError(String msg) {
                statusView.showError();
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void markAllRead(int typeId) {
        view.showLoading();
        // The response is parsed as MessageNewListBean, like the list load, and checked with the
        // same error-code rules.
        model.requestMarkAllRead(typeId, new BaseCallback<MessageNewListBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(MessageNewListBean messageNewListBean) {
                view.hideLoading();
                if (messageNewListBean != null) {
                    if ("false".equals(messageNewListBean.getResult())) {
                        if ("100".equals(messageNewListBean.getErrCode())) {
                            view.showLongToast(messageNewListBean.getErrMsg());
                        }else if ("1004".equals(messageNewListBean.getErrCode())){
                            // error code 1004 is not shown to the user
                        } else {
                            view.showToast(messageNewListBean.getErrMsg());
                        }
                    } else {
                        // On success the view gets 1, whereas markMessageRead sends 0. Neither
                        // count is read from the response.
                        view.showUnreadCount(1);
                    }
                } else {
                    view.showToast("暂无数据");
                    statusView.showError();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request only clears loading. Unlike loadMessageList, it shows no toast
                // and leaves the status view unchanged.
                view.hideLoading();
            }
        });
    }

    @Override
    public void markMessageRead(String msgId) {
        // No loading indicator is shown for this call. A failed request, a "false" result and a
        // null body all leave the view untouched.
        model.requestReadMessage(msgId, new BaseCallback<EmptyBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(EmptyBean emptyBean) {
                if (emptyBean != null) {
                    if ("false".equals(emptyBean.getResult())) {
                    } else {
                        // Reached for any result other than the exact string "false".
                        view.showUnreadCount(0);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void loadMessages() {
        view.showLoading();
        model.requestMessages(new BaseCallback<ZYMessageList>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYMessageList zyMessageList) {
                view.hideLoading();
                if (zyMessageList != null) {
                    if ("false".equals(zyMessageList.getResult())) {
                        if ("100".equals(zyMessageList.getErrCode())) {
                            view.showLongToast(zyMessageList.getErrMsg());
                        } else if ("1004".equals(zyMessageList.getErrCode())) {
                            // Unlike the list and mark-all calls, code "1004" here still shows the
                            // returned data, so a "false" response with that code is displayed the
                            // same way as a success.
                            view.showMessages(zyMessageList.getData());
                        } else {
                            view.showToast(zyMessageList.getErrMsg());
                        }
                    } else {
                        view.showMessages(zyMessageList.getData());
                    }
                } else {
                    view.showToast("暂无数据");
                    statusView.showError();
                }
            }

            @Override
            public void onError(String msg) {
                statusView.showError();
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }
}
