/*
 * Changes the user's password. The original, new and confirmation passwords are fixed at
 * construction, and changePassword sends them through UpdatePwdRepoImpl. Loading shows before the
 * request and hides on both error and success. A "false" result with code "100" goes to
 * showMessage, other "false" results go to showError, and any other result goes to
 * showSaveUserInfo.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.UpdatePwdRepoImpl;
import com.zalronix.zybuilder.contract.UserInfoContract2;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.BaseCallback;

public class ChangePwdPresenterImpl implements UserInfoContract2.Presenter {

    UserInfoContract2.Model model;
    UserInfoContract2.View2 view;
    private String confirmPwd;
    private String orginPwd;
    private String newPwd;
    private String confirmPwd1;
    private String inputPwd;
    private String repeatPwd;
    private String oldPwd;

    public ChangePwdPresenterImpl(UserInfoContract2.View2 view, String orginPwd, String newPwd, String confirmPwd) {
        this.view = view;
        this.orginPwd = orginPwd;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
        // no parameter of this name: the field is assigned to itself
        this.oldPwd = oldPwd;
        model = new UpdatePwdRepoImpl();
    }

    @Override
    public void changePassword() {
        view.showLoading();
        // The values sent are the ones captured in the constructor, so sending different passwords
        // needs a new presenter.
        model.requestChangePassword(orginPwd, newPwd, confirmPwd, new BaseCallback<ZYSaveUserInfo>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(ZYSaveUserInfo zySaveUserInfo) {
                view.hideLoading();
                if (zySaveUserInfo != null){
                    // Example: result "false" with errCode "100" shows errMsg through showMessage.
                    // A result of "true" passes the whole bean to showSaveUserInfo.
                    if ("false".equals(zySaveUserInfo.getResult())){
                        if ("100".equals(zySaveUserInfo.getErrCode())){
                            view.showMessage(zySaveUserInfo.getErrMsg());
                        }else {
                            view.showError(zySaveUserInfo.getErrMsg());
                        }
                    }else {
                        view.showSaveUserInfo(zySaveUserInfo);
                    }
                }else {
                    view.showError("暂无数据");
                }
            }
        });
    }
}
