/*
 * Declares the interfaces for the user profile page. Two argument-less presenter calls,
 * requestUserInfo and requestMessageCount, pair with loadUserInfo and loadMessageCount. Their
 * ZYGetUserInfo and ZYMessAgeCountBean results reach showUserInfo and showMessageCount. The
 * contract sets no order between the two loads.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 用户信息契约（ZYGetUserInfo / ZYMessAgeCountBean），
 * 统一 Model / Presenter / View 接口定义。
 */
public class UserInfoContract {

    /**
     * View：用户信息页面的 UI 接口。
     */
    public interface UserInfoView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示用户基础信息。
         *
         * @param bean {@link ZYGetUserInfo}
         */
        void showUserInfo(ZYGetUserInfo bean);

        /**
         * 展示未读消息数。
         *
         * @param bean {@link ZYMessAgeCountBean}
         */
        void showMessageCount(ZYMessAgeCountBean bean);
    }

    /**
     * Presenter：用户信息页面的业务接口，暴露加载入口。
     */
    public interface UserInfoPresenter {

        void requestUserInfo();

        void requestMessageCount();
    }

    /**
     * Model：用户信息页面的数据接口。
     */
    public interface UserInfoModel {

        /**
         * Only a callback is passed, so this contract gives no way to choose which user is loaded.
         */
        void loadUserInfo(BaseCallback<ZYGetUserInfo> callback);

        void loadMessageCount(BaseCallback<ZYMessAgeCountBean> callback);
    }
}
