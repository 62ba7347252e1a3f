/*
 * Loads the user's profile and unread message count through UserInfoApi for a UserInfoView.
 * requestMessageCount calls loadUserInfo and ends in showUserInfo. requestUserInfo calls
 * loadMessageCount and ends in showMessageCount. Neither shows a loading indicator, and network
 * errors become short toasts.
 */
package com.zalronix.zybuilder.presenter;

import android.text.TextUtils;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.UserInfoContract;
import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.api.UserInfoApi;

public class UserInfoPresenter implements UserInfoContract.UserInfoPresenter {
    com.zalronix.zybuilder.contract.UserInfoContract.UserInfoModel model;
    com.zalronix.zybuilder.contract.UserInfoContract.UserInfoView view;

    public UserInfoPresenter(com.zalronix.zybuilder.contract.UserInfoContract.UserInfoView view) {
        this.view = view;
        this.model = new UserInfoApi();
    }

    @Override
    public void requestMessageCount() {


        // The reply type is ZYGetUserInfo, and success passes the whole bean on.
        model.loadUserInfo(new BaseCallback<ZYGetUserInfo>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYGetUserInfo messAgeCountBean) {
                // Result "false" is a failure: code "100" gives a long toast, other codes a short
                // one; anything else goes to showUserInfo.
                if (messAgeCountBean != null) {
                    if ("false".equals(messAgeCountBean.getResult())) {
                        if ("100".equals(messAgeCountBean.getErrCode())) {
                            view.showLongToast(messAgeCountBean.getErrMsg());
                        } else {
                            view.showToast(messAgeCountBean.getErrMsg());
                        }
                    } else {
                        view.showUserInfo(messAgeCountBean);
                    }
                } else {
                    view.showToast("暂无数据");
                }

            }
        });


    }

    @Override
    public void requestUserInfo() {
        // This reply has no Result check; the branch below is driven by errCode, errMsg and
        // resultData.
        model.loadMessageCount(new BaseCallback<ZYMessAgeCountBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYMessAgeCountBean zyMessAgeCountBean) {
                // Checked in order: code "100" wins, then any non-empty errMsg, and only then the
                // count. Example: code null, errMsg "", resultData 3 calls showMessageCount.
                if (zyMessAgeCountBean.getErrCode() != null && zyMessAgeCountBean.getErrCode().equals("100")) {
                    view.showLongToast(zyMessAgeCountBean.getErrMsg());
                } else if (zyMessAgeCountBean.getErrMsg() != null && !TextUtils.isEmpty(zyMessAgeCountBean.getErrMsg())) {
                    view.showToast(zyMessAgeCountBean.getErrMsg());
                } else if (zyMessAgeCountBean.getResultData() >= 0) {
                    view.showMessageCount(zyMessAgeCountBean);
                }

            }
        });


    }
}
