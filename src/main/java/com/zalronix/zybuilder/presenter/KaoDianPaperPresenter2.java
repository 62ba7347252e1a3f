/*
 * Requests a paper for one directory, subject and two chapter levels through KaoDianPaperRequest
 * and hands the response bean to the view. No result or error-code checks are made here, so
 * whatever reaches onSuccess goes to showKaoDianPaper unchanged, and the view must read any
 * failure fields itself.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.KaoDianPaperRequest;
import com.zalronix.zybuilder.contract.KaoDianPaperContract;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class KaoDianPaperPresenter2 implements KaoDianPaperContract.Presenter {
    private KaoDianPaperContract.View2 view;
    private KaoDianPaperContract.Model model;

    public KaoDianPaperPresenter2(KaoDianPaperContract.View2 view) {
        this.view = view;
        model = new KaoDianPaperRequest();
    }

    @Override
    public void loadKaoDianPaper(int eDirId, String subjectId, String zhangJieOne, String zhangJieTwo) {
        view.showLoading();
        model.requestKaoDianPaper(eDirId, subjectId, zhangJieOne, zhangJieTwo, new BaseCallback<ZYKaoDianPaperBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYKaoDianPaperBean zyKaoDianPaperBean) {
                view.hideLoading();
                view.showKaoDianPaper(zyKaoDianPaperBean);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }
}
