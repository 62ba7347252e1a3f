/*
 * Loads the user's address list and hands it to the address-list view. requestAddressList shows a
 * loading state, and both callbacks hide it before reporting. An error string becomes a toast, and
 * a null reply becomes the fixed "暂无数据" toast. A reply whose result is "false" shows its errMsg,
 * as a long toast for errCode "100". Any other reply goes to showAddressList whole.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AddressListApi;
import com.zalronix.zybuilder.contract.AddressListContract;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 地址列表
 */
public class AddressListPresenter implements AddressListContract.AddressListPresenter {
    AddressListContract.AddressListModel model;
    AddressListContract.AddressListView view;

    public AddressListPresenter(AddressListContract.AddressListView view) {
        this.view = view;
        this.model = new AddressListApi();
    }

    @Override
    public void requestAddressList() {
        view.showLoading();
        // The request takes no parameters from this presenter, so no filter or paging is applied
        // here.
        model.loadAddressList(new BaseCallback<ZYGetAddressList>() {

            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYGetAddressList response) {
                view.hideLoading();
                if (response!=null){
                    if ("false".equals(response.getResult())) {
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showAddressList(response);
                    }
                }else {
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}
