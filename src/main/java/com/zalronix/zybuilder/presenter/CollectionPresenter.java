/*
 * Loads a collection list for the directory id fixed at construction through CategoryRequest and
 * shows its data on the view. Besides the view's toasts, every failure path also calls
 * showMessage("暂无数据") on an EmptyView helper; a result other than "false" passes list.getData() to
 * showCollection.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CategoryRequest;
import com.zalronix.zybuilder.contract.CollectionContract;
import com.zalronix.zybuilder.httpbean.ZYCollection;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

public class CollectionPresenter implements CollectionContract.CollectionPresenter{
    CollectionContract.CollectionModel model;
    CollectionContract.CollectionView view;
    private EmptyView toastHelper;
    private String directoryId;
    public CollectionPresenter(CollectionContract.CollectionView view, String directoryId, EmptyView toastHelper) {
        this.view = view;
        this.toastHelper = toastHelper;
        this.directoryId = directoryId;
        this.model = new CategoryRequest();
    }

    @Override
    public void requestCollection() {
        view.showLoading();
        model.loadCollection(directoryId, new BaseCallback<ZYCollection>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                // On a transport error the EmptyView helper is told there is no data before
                // loading is hidden and the error message is toasted.
                toastHelper.showMessage("暂无数据");
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYCollection list) {
                view.hideLoading();
                if (null != list) {
                    if ("false".equals(list.getResult())) {
                        // A "false" result marks the helper empty first, then picks a long toast
                        // for code "100" and a short one otherwise.
                        toastHelper.showMessage("暂无数据");
                        if("100".equals(list.getErrCode())){
                            view.showLongToast(list.getErrMsg());
                        }else {
                            view.showToast(list.getErrMsg());
                        }
                    } else {
                        view.showCollection(list.getData());
                    }
                } else {
                    view.showToast("暂无数据");
                    toastHelper.showMessage("暂无数据");
                }
            }
        });
    }
}
