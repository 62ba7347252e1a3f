/*
 * Submits an add-favorite request through FavoriteApi and turns the reply into a call on an
 * AddressDeleteView. The caller's category, relation id and table type are passed on unchanged.
 * Both callback paths hide loading before anything else reaches the view.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.AddressDeleteContract;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.api.FavoriteApi;

/**
 * Presenter for adding a favorite. It shows a loading indicator for the request and sends each
 * server outcome to one view method.
 */
public class AddressDeletePresenter implements AddressDeleteContract.AddressDeletePresenter {
    com.zalronix.zybuilder.contract.AddressDeleteContract.AddressDeleteModel model;
    com.zalronix.zybuilder.contract.AddressDeleteContract.AddressDeleteView view;

    public AddressDeletePresenter(com.zalronix.zybuilder.contract.AddressDeleteContract.AddressDeleteView view) {
        this.view = view;
        this.model = new FavoriteApi();
    }

    @Override
    public void requestAddFavorite(String fenLei, String relationId, String tableType) {
        view.showLoading();
        model.addFavorite(fenLei, relationId, tableType, new BaseCallback<ZYAddressDelete>() {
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
            public void onSuccess(ZYAddressDelete bean) {
                view.hideLoading();
                if (bean != null) {
                    // A Result of exactly "false" is a failure; any other value, null included, is
                    // delivered to showDeleteResult.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else if ("1004".equals(bean.getErrCode())) {
                            view.showDeleteResult(bean);
                        } else {
                            view.showToast(bean.getErrMsg());
                        }
                    } else {
                        view.showDeleteResult(bean);
                    }

                } else {
                    // With no bean there is nothing to pass on, so only the no-data toast appears.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
