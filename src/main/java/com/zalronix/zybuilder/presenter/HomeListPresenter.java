/*
 * Loads the home list for a major id through KaoDianListApi and hands it to a HomeListView. It
 * drives its own CustomProgressDialog rather than the view's loading methods.
 */
package com.zalronix.zybuilder.presenter;

import android.app.Activity;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.customview.CustomProgressDialog;
import com.zalronix.zybuilder.httpbean.ZYShouYeListBean;
import com.zalronix.zybuilder.api.KaoDianListApi;

/**
 * 功能描述:首页
 */
public class HomeListPresenter implements com.zalronix.zybuilder.contract.HomeListContract.HomeListPresenter {
    private com.zalronix.zybuilder.contract.HomeListContract.HomeListModel model;
    private com.zalronix.zybuilder.contract.HomeListContract.HomeListView view;
    private CustomProgressDialog loadingDialog;

    public HomeListPresenter(Activity activity, com.zalronix.zybuilder.contract.HomeListContract.HomeListView view) {
        this.view = view;
        this.model = new KaoDianListApi();
        // Built once from the activity with its loading string; show and hide are called on this
        // same dialog for every request.
        loadingDialog = new CustomProgressDialog(activity, activity.getString(R.string.strLoading), true, null);
    }

    @Override
    public void requestHomeList(int majorId) {
        loadingDialog.show();
        model.loadHomeList(majorId, new BaseCallback<ZYShouYeListBean>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(ZYShouYeListBean listBean) {
                // The bean reaches the view with no Result or null check, and the dialog is hidden
                // only after the view call returns.
                view.showHomeList(listBean);
                loadingDialog.hide();
            }
        });
    }
}
