/*
 * Submits a new address to the server and routes the reply to the add-address view. The
 * constructor captures every address field once, so requestAddAddress always sends those same
 * values, and submitting different ones needs a new presenter. The view shows a loading state
 * before the request, and every callback path hides it before the view gets a toast or the parsed
 * result.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AddAddressApi;
import com.zalronix.zybuilder.contract.AddAddressContract;
import com.zalronix.zybuilder.httpbean.ZYAddAddress;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 新建地址
 */
public class AddAddressPresenter implements AddAddressContract.AddAddressPresenter {
    AddAddressContract.AddAddressModel model;
    AddAddressContract.AddAddressView view;
    private String userName;
    private String userPhone;
    private String address;
    private String isChoose;
    private String province;
    private String tableId;
    private String city;

    public AddAddressPresenter(AddAddressContract.AddAddressView view, String userName, String userPhone, String address, String isChoose, String province, String tableId, String city) {
        this.view = view;
        this.userName = userName;
        this.userPhone = userPhone;
        this.address = address;
        this.isChoose = isChoose;
        this.province = province;
        this.tableId = tableId;
        this.city = city;
        // The model is created here, so each presenter owns its own AddAddressApi.
        this.model = new AddAddressApi();
    }

    @Override
    public void requestAddAddress() {
        view.showLoading();
        model.addAddress(userName,userPhone,address,isChoose,province,tableId,city, new BaseCallback<ZYAddAddress>() {

            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYAddAddress response) {
                view.hideLoading();
                if (response!=null){
                    // Only the exact string "false" counts as failure, so any other result value,
                    // including null, reaches showAddAddressResult. Among failures, errCode "100"
                    // gets the long toast and every other code gets the short one.
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        view.showAddAddressResult(response);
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
