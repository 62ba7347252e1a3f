/*
 * Loads a curriculum for an exam and package through CurriculumApiImpl and shows it on the View2.
 * Response-level failures go both to the view and to an EmptyView messenger. Here hideLoading runs
 * at the end of onSuccess, after the outcome is shown, and onError does not call the messenger.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CurriculumApiImpl;
import com.zalronix.zybuilder.contract.CurriculumContract;
import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

public class CurriculumPresenter implements CurriculumContract.Presenter {
    private CurriculumContract.View2 view;
    private CurriculumContract.Model model;
    private EmptyView messenger;

    public CurriculumPresenter(CurriculumContract.View2 view, EmptyView messenger) {
        this.view = view;
        model = new CurriculumApiImpl();
        this.messenger = messenger;
    }

    @Override
    public void loadCurriculum(String examId, String packageIndex, String packageSite) {
        view.showLoading();
        model.requestCurriculum(examId, packageIndex, packageSite, new BaseCallback<ZYCurriculumBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYCurriculumBean zyCurriculumBean) {
                // A null body goes straight to the placeholder branch. A non-null body is checked
                // for the exact "false" string, so a null result counts as success.
                if (zyCurriculumBean != null) {
                    if ("false".equals(zyCurriculumBean.getResult())) {
                        messenger.showMessage("暂无数据");
                        // Error code "100" is shown as a long toast, and any other code as a
                        // normal toast.
                        if ("100".equals(zyCurriculumBean.getErrCode())){
                            view.showLongToast(zyCurriculumBean.getErrMsg());
                        }else {
                            view.showToast(zyCurriculumBean.getErrMsg());
                        }
                    } else {
                        // The whole bean is passed to the view, not only its data.
                        view.showCurriculum(zyCurriculumBean);
                    }
                } else {
                    messenger.showMessage("暂无数据");
                    view.showToast("暂无数据");
                }
                // Runs after every branch above, so the spinner stays up until the view has been
                // told the outcome.
                view.hideLoading();
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }
}
