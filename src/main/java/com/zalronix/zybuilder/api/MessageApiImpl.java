/*
 * Message requests. requestMessages fetches ZYMessageList data. requestMessageList pages through
 * notices of one type. requestMarkAllRead sends the same notice-list request with an All flag.
 * requestReadMessage reports one message id. Each builds a JsonParams body with the stored
 * UserGroupId and UserAuthKey, converts it with toEncryptedJson and posts it with "3" as the
 * second argument, with results delivered on the main thread through a RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.MessageContract;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ZYMessageList;

/**
 * Function:  消息
 */
public class MessageApiImpl implements MessageContract.Model {

    @Override
    public void requestReadMessage(String messageId, BaseCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // The message id goes out under TableId. This body carries no AppId, unlike the other
        // three methods in this class.
        jsonParams.putString("TableId", messageId);
        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service2 = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // Message calls use version "3", where most other modules use "4". This one goes through
        // the submitPlain service method.
        service2.submitPlain("JianZaoApi.JZSProductV4.GetInsertMessAge", "3", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    @Override
    public void requestMessageList(int typeId, int pageIndex, int pageSize, BaseCallback<MessageNewListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // Objects is the fixed string "0" here and in requestMarkAllRead.
        jsonParams.putString("Objects", "0");
        // pageIndex and pageSize pass through with no range check; requestMarkAllRead fixes them
        // at 1 and 10.
        jsonParams.putInt("PageIndex", pageIndex);
        jsonParams.putInt("XiaoXiTypeId", typeId);
        jsonParams.putInt("PageSize", pageSize);
        jsonParams.putInt("AppId", 9);

        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // The same server method as requestMarkAllRead. Only the body differs.
        service.getNewMessages("JianZaoApi.JZSProductV4.GetAppNoticeList", "3", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    @Override
    public void requestMessages(BaseCallback<ZYMessageList> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // WeiZhi is fixed at "10", and unlike requestMessageList this body sends no paging or type
        // keys.
        jsonParams.putString("WeiZhi", "10");
        jsonParams.putInt("AppId", 9);

        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // This goes through getMessageList with GetZiXunData, a different service method and
        // server path from the notice list.
        service.getMessageList("JianZaoApi.JZSProductV4.GetZiXunData", "3", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    @Override
    public void requestMarkAllRead(int typeId, BaseCallback<MessageNewListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putString("Objects","0");
        jsonParams.putInt("PageIndex",1);
        jsonParams.putInt("XiaoXiTypeId",typeId);
        // All "1" is the only key beyond those of requestMessageList. With PageIndex 1 and
        // PageSize 10 fixed, the body equals requestMessageList(typeId, 1, 10, ...) plus that
        // flag.
        jsonParams.putString("All","1");
        jsonParams.putInt("PageSize",10);
        jsonParams.putInt("AppId", 9);

        String encode = jsonParams.toEncryptedJson(jsonParams);
        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);

        // The result is parsed as MessageNewListBean, the same type that the paged list request
        // returns.
        service.getNewMessages("JianZaoApi.JZSProductV4.GetAppNoticeList", "3", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
