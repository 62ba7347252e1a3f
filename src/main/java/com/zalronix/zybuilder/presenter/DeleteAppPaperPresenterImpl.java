/*
 * Deletes one paper by id through DeleteAppPaperRepoImpl. Loading shows before the request and
 * either outcome hides it, passing an error message to showToast or the reply bean to
 * showDeleteAppPaper.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.DeleteAppPaperRepoImpl;
import com.zalronix.zybuilder.contract.DeleteAppPaperContract;
import com.zalronix.zybuilder.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class DeleteAppPaperPresenterImpl implements DeleteAppPaperContract.Presenter {

    private DeleteAppPaperContract.Model model;
    private DeleteAppPaperContract.View2 view;

    public DeleteAppPaperPresenterImpl(DeleteAppPaperContract.View2 view) {
        this.view = view;
        model = new DeleteAppPaperRepoImpl();
    }


    @Override
    public void deleteAppPaper(int PaperId) {
        view.showLoading();
        model.requestDeleteAppPaper(PaperId, new BaseCallback<ZYDeleteAppPaperBean>() {

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYDeleteAppPaperBean deleteAppPaperBean) {
                view.hideLoading();
                // No null or result check happens here. The view receives the bean as is, so
                // showDeleteAppPaper has to handle a null bean or a failed result itself.
                view.showDeleteAppPaper(deleteAppPaperBean);
            }
        });
    }
}
