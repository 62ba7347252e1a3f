/*
 * Asks AliPayKeyApi for payment info on the order id given at construction, for a user id passed
 * with each call. Loading is shown before the request and hidden on every outcome. The reply then
 * goes to showOrderPayAli, showMessage or showError.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AliPayKeyApi;
import com.zalronix.zybuilder.contract.OrderPayAliContract;
import com.zalronix.zybuilder.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zybuilder.net.BaseCallback;

public class AliPayPresenterImpl implements OrderPayAliContract.Presenter {

    OrderPayAliContract.Model model;
    OrderPayAliContract.View2 view;
    private String orderId;

    public AliPayPresenterImpl(OrderPayAliContract.View2 view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new AliPayKeyApi();
    }

    @Override
    public void loadOrderPayAli(String UserId) {
        view.showLoading();
        model.requestOrderPayAli(UserId, orderId, new BaseCallback<ZYOrderPayAliInfo>() {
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
            public void onSuccess(ZYOrderPayAliInfo orderPayAliInfo) {
                view.hideLoading();
                if (orderPayAliInfo != null) {
                    // Only a result of exactly "false" counts as failure. Code "100" is shown as a
                    // message and any other code as an error, while any other result, null
                    // included, counts as success. Example: result "false" with code "200" sends
                    // errMsg to showError.
                    if ("false".equals(orderPayAliInfo.getResult())) {
                        if ("100".equals(orderPayAliInfo.getErrCode())) {
                            view.showMessage(orderPayAliInfo.getErrMsg());
                        } else {
                            view.showError(orderPayAliInfo.getErrMsg());
                        }
                    } else {
                        view.showOrderPayAli(orderPayAliInfo);
                    }
                } else {
                    // A null reply body shows a fixed no-data text through showError.
                    view.showError("暂无数据");
                }
            }
        });
    }
}
