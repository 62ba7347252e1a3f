/*
 * Saves profile fields and uploads an avatar through UserProfileApi, reporting each to a
 * UserInfoSaveView. Both requests follow the same steps. Each shows loading, calls the model and
 * hides loading first in either callback. It then toasts a failure or passes the bean to the
 * matching view method.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.UserInfoSaveContract;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.api.UserProfileApi;

public class SaveUserInfoPresenter implements UserInfoSaveContract.UserInfoSavePresenter {
    com.zalronix.zybuilder.contract.UserInfoSaveContract.UserInfoSaveModel model;
    com.zalronix.zybuilder.contract.UserInfoSaveContract.UserInfoSaveView view;

    public SaveUserInfoPresenter(com.zalronix.zybuilder.contract.UserInfoSaveContract.UserInfoSaveView view) {
        this.view = view;
        this.model = new UserProfileApi();
    }

    /**
     * The four fields are sent unchanged, with no check made here.
     */
    @Override
    public void requestSaveUserInfo(String nickName, String xueLi, String sex, String workTime) {
        view.showLoading();
        model.saveUserInfo(nickName, xueLi, sex, workTime, new BaseCallback<ZYSaveUserInfo>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYSaveUserInfo zySaveUserInfo) {
                view.hideLoading();
                if (zySaveUserInfo != null) {
                    // Only Result "false" is a failure; code "100" gets a long toast and other
                    // codes a short one, both with errMsg.
                    if ("false".equals(zySaveUserInfo.getResult())) {
                        if ("100".equals(zySaveUserInfo.getErrCode())) {
                            view.showLongToast(zySaveUserInfo.getErrMsg());
                        } else {
                            view.showToast(zySaveUserInfo.getErrMsg());
                        }
                    } else {
                        // Any other Result, null included, counts as success and the whole bean
                        // goes to the view.
                        view.showSaveUserInfo(zySaveUserInfo);
                    }

                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }

    /**
     * The path is handed to the model unchanged.
     */
    @Override
    public void requestUploadAvatar(String imagePath) {
        view.showLoading();
        // The reply type here is ZYSaveImageBean, not the profile bean, and success goes to
        // showUploadAvatar.
        model.uploadAvatar(imagePath, new BaseCallback<ZYSaveImageBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYSaveImageBean zySaveUserInfo) {
                view.hideLoading();
                if (zySaveUserInfo != null) {
                    // Same branching as the profile save: "false" with code "100" gives a long
                    // toast, other failures a short one.
                    if ("false".equals(zySaveUserInfo.getResult())) {
                        if ("100".equals(zySaveUserInfo.getErrCode())) {
                            view.showLongToast(zySaveUserInfo.getErrMsg());
                        } else {
                            view.showToast(zySaveUserInfo.getErrMsg());
                        }
                    } else {
                        view.showUploadAvatar(zySaveUserInfo);
                    }

                } else {
                    // A null bean on either request gives the fixed no-data toast.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
