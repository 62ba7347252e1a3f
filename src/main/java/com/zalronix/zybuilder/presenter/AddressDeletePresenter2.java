package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.PasswordConfirmRequest;
import com.zalronix.zybuilder.contract.AddressDeleteContract2;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * password is fixed per presenter, so each password to confirm needs its own instance.
 */
public class AddressDeletePresenter2 implements AddressDeleteContract2.Presenter {
    AddressDeleteContract2.Model model;
    AddressDeleteContract2.View2 view;
    private String password;

    public AddressDeletePresenter2(AddressDeleteContract2.View2 view, String password) {
        this.view = view;
        this.password = password;
        this.model = new PasswordConfirmRequest();
    }

    @Override
    public void confirmPassword() {
        view.showLoading();
        model.requestConfirmPassword(password, new BaseCallback<ZYAddressDelete>() {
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
                        // The view is told of a confirmed password only when the result is not
                        // "false".
                        view.showAddressDelete(data);
                    }
                } else {
                    // A null body toasts no data and does not report a confirmation.
                    view.showToast("暂无数据");
                }
            }
        });
    }
}
