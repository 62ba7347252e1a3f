/*
 * Marks an address as default, or not, through SetDefaultAddressApi and reports the reply to an
 * AddressSetDefaultView. The table id and flag given to the constructor are reused for each
 * requestDefaultAddress call, so a different address needs a new presenter. Loading is shown
 * before the request and hidden first in each callback.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.AddressSetDefaultContract;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.api.SetDefaultAddressApi;

public class AddressRemovePresenter implements AddressSetDefaultContract.AddressSetDefaultPresenter {
    com.zalronix.zybuilder.contract.AddressSetDefaultContract.AddressSetDefaultModel model;
    com.zalronix.zybuilder.contract.AddressSetDefaultContract.AddressSetDefaultView view;
    /**
     * The table id and default flag are fixed at construction, and each request reuses them.
     */
    private String tableId;
    private String isDefault;

    public AddressRemovePresenter(com.zalronix.zybuilder.contract.AddressSetDefaultContract.AddressSetDefaultView view, String tableId, String isDefault) {
        this.view = view;
        this.tableId = tableId;
        this.isDefault = isDefault;
        this.model = new SetDefaultAddressApi();
    }

    @Override
    public void requestDefaultAddress() {
        view.showLoading();
        // Sends the stored pair unchanged; no check is made on either value here.
        model.setDefaultAddress(tableId, isDefault, new BaseCallback<ZYAddressDelete>() {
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
                    // Only Result "false" is a failure; code "100" gives a long toast and other
                    // codes a short one, both showing the server's errMsg.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else {
                            view.showToast(bean.getErrMsg());
                        }
                    } else {
                        // Any other Result, including null, counts as success.
                        view.showSetDefaultResult(bean);
                    }

                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }


}
