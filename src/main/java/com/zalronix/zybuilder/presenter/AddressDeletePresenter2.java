package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.PasswordConfirmRequest;
import com.zalronix.zybuilder.contract.AddressDeleteContract2;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * addressId is fixed per presenter, so each address to delete needs its own instance.
 */
public class AddressDeletePresenter2 implements AddressDeleteContract2.Presenter {
    AddressDeleteContract2.Model model;
    AddressDeleteContract2.View2 view;
    private String addressId;

    public AddressDeletePresenter2(AddressDeleteContract2.View2 view, String addressId) {
        this.view = view;
        this.addressId = addressId;
        this.model = new PasswordConfirmRequest();
    }

    @Override
    public void cancelAddressDelete() {
        view.showLoading();
        model.requestAddressDelete(addressId, new BaseCallback<ZYAddressDelete>() {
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
            public void onSuccess(ZYAddressDelete data) {
                view.hideLoading();
                if (data != null) {
                    // A "false" result only toasts, with code "100" as a long toast; other result
                    // values count as success.
                    if ("false".equals(data.getResult())) {
                        if ("100".equals(data.getErrCode())) {
                            view.showLongToast(data.getErrMsg());
                        } else {
                            view.showToast(data.getErrMsg());
                        }
                    } else {
                        // The view is told of a completed delete only when the result is not
                        // "false".
                        view.showAddressDelete(data);
                    }
                } else {
                    // A null body toasts no data and does not report a delete.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
