/*
 * Deletes one address through DeleteAddressApi and reports the outcome to an AddressDetailView.
 * The address id is fixed in the constructor, so each requestDeleteAddress call targets that same
 * address. The view's loading indicator is shown before the request and hidden first in both
 * callback paths, ahead of any toast or result.
 */
package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.AddressDetailContract;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.api.DeleteAddressApi;

/**
 * Presenter that calls DeleteAddressApi.deleteAddress for a single address id.
 */
public class AddressDeleteItemPresenter implements AddressDetailContract.AddressDetailPresenter {
    com.zalronix.zybuilder.contract.AddressDetailContract.AddressDetailModel model;
    com.zalronix.zybuilder.contract.AddressDetailContract.AddressDetailView view;
    /**
     * Set once by the constructor and sent unchanged with every delete request.
     */
    private String addressId;
    private Context context;

    public AddressDeleteItemPresenter(com.zalronix.zybuilder.contract.AddressDetailContract.AddressDetailView view, String addressId) {
        this.view = view;
        this.addressId = addressId;
        this.model = new DeleteAddressApi();
    }

    @Override
    public void requestDeleteAddress() {
        view.showLoading();
        model.deleteAddress(addressId, new BaseCallback<ZYAddressDelete>() {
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
                    // Only a Result of exactly "false" counts as failure; null or any other value
                    // goes to showAddressDetail.
                    if ("false".equals(bean.getResult())) {
                        // Error code "100" gets the long toast; every other failure code, null
                        // included, gets the short one.
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else {
                            view.showToast(bean.getErrMsg());

                        }
                    } else {
                        view.showAddressDetail(bean);
                    }
                } else {
                    // A null bean gets the fixed no-data toast and no result callback.
                    view.showToast("暂无数据");
                }

            }
        });
    }
}
