/*
 * Lists free classes for an exam and signs the user up for one, reporting to the free-class view.
 * Both methods show loading before the request. requestFreeClass hides it only after the view has
 * been given the outcome, while requestSignUp hides it first. Replies with result "false" show
 * errMsg as a toast, long when errCode is "100". Sign-up errors go to showMessage rather than
 * showToast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.FreeClassApi;
import com.zalronix.zybuilder.contract.FreeClassContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class SubjectPresenter implements FreeClassContract.FreeClassPresenter {
    private FreeClassContract.FreeClassModel model;
    private FreeClassContract.FreeClassView view;

    public SubjectPresenter(FreeClassContract.FreeClassView view) {
        this.view = view;
        this.model = new FreeClassApi();
    }

    /**
     * Loads the class list through loadFreeClass. requestSignUp below performs the sign-up.
     */
    @Override
    public void requestFreeClass(String examId) {
        view.showLoading();
        model.loadFreeClass(examId, new BaseCallback<ZYFreeClassBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYFreeClassBean response) {
                if (response!=null){
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showFreeClass(response);
                    }
                }else {
                    view.showToast("暂无数据");
                }
                // This runs after every success branch, so the view updates while the indicator is
                // still visible and only then hides it. onError hides it before the toast instead.
                view.hideLoading();
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    @Override
    public void requestSignUp(String liveClassId, int typeId) {
        view.showLoading();
        model.signUpFreeClass(liveClassId, typeId, new BaseCallback<EmptyBean>() {
            @Override
            public void onError(String ex) {
                view.hideLoading();
                // Network errors on sign-up go to showMessage, while a "false" reply below still
                // uses showToast or showLongToast.
                view.showMessage(ex);
            }

            @Override
            public void onSuccess(EmptyBean response) {
                // hideLoading is called when a body arrives, and also when a null body shows the
                // toast.
                if (response!=null){
                    view.hideLoading();
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        // Only a result other than "false" reaches showSignUpResult, so a null
                        // result string counts as success here.
                        view.showSignUpResult(response);
                    }
                }else {
                    view.hideLoading();
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}
