/*
 * Deletes records through AddressDeleteApi and reports the outcome to the view. deleteRecords
 * shows loading, sends the stored ids and table name, and hides loading on any reply. The reply
 * then reaches showAddressList on success or on a "false" result with code "1004", showMessage for
 * code "100", and showError otherwise.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AddressDeleteApi;
import com.zalronix.zybuilder.contract.AddressListContract2;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Presenter for deleting records; the record ids and the table name are fixed at construction.
 */
public class DeleteAddressPresenterImpl implements AddressListContract2.Presenter {

    AddressListContract2.Model model;
    AddressListContract2.View2 view;
    private String rId;
    private String tableName;

    public DeleteAddressPresenterImpl(AddressListContract2.View2 view, String rId, String tableName) {
        this.view = view;
        this.rId = rId;
        this.tableName = tableName;
        model =new AddressDeleteApi();
    }

    @Override
    public void deleteRecords() {
        view.showLoading();
        model.requestDeleteRecords(rId, tableName, new BaseCallback<ZYAddressDelete>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(ZYAddressDelete deleteAddress) {
                view.hideLoading();
                if (deleteAddress != null){
                    if ("false".equals(deleteAddress.getResult())){
                        if ("100".equals(deleteAddress.getErrCode())){
                            view.showMessage(deleteAddress.getErrMsg());
                        }else if ("1004".equals(deleteAddress.getErrCode())){
                            view.showAddressList(deleteAddress);
                        }else {
                            view.showError(deleteAddress.getErrMsg());
                        }
                    }else {
                        view.showAddressList(deleteAddress);
                    }
                }else {
                    // A null body shows the fixed no-data text instead of touching the list.
                    view.showError("暂无数据");
                }
            }
        });
    }
}
