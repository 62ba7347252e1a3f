/*
 * Fetches the user's orders through OrderListApi. Loading is shown before the request and hidden
 * on both paths, and errors go to showToast. The order list in the result data reaches
 * showMyOrders unless a "false" result carries code "100" or a non-empty error message.
 */
package com.zalronix.zybuilder.presenter;

import android.text.TextUtils;

import com.zalronix.zybuilder.api.OrderListApi;
import com.zalronix.zybuilder.contract.MyOrderContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class MyOrderPresenterImpl implements MyOrderContract.Presenter {

    MyOrderContract.Model model;
    MyOrderContract.View2 view;
    private MultipleStatusView statusView;

    public MyOrderPresenterImpl(MyOrderContract.View2 view, MultipleStatusView statusView) {
        this.view = view;
        this.statusView = statusView;
        model = new OrderListApi();
    }

    @Override
    public void cancelMyOrders(String userId) {
        // userId is passed straight to the request and the presenter keeps no per-user state, so
        // the same instance can load orders for different users.
        view.showLoading();
        model.requestMyOrders(userId, new BaseCallback<MyOrderNewBean>() {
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
            public void onSuccess(MyOrderNewBean myOrderBean) {
                view.hideLoading();
                if (myOrderBean != null){
                    // A "false" result with code 100 goes to showMessage; a non-empty error
                    // message goes to showToast; an empty message still shows the result data as
                    // orders.
                    if ("false".equals(myOrderBean.getResult())){
                        if ("100".equals(myOrderBean.getErrCode())){
                            view.showMessage(myOrderBean.getErrMsg());
                        }else if (!TextUtils.isEmpty(myOrderBean.getErrMsg())){
                            view.showToast(myOrderBean.getErrMsg());
                        }else {
                            // Example: result "false" with code "200" and an empty errMsg reaches
                            // this branch and displays getResultData().
                            view.showMyOrders(myOrderBean.getResultData());
                        }
                    }else {
                        view.showMyOrders(myOrderBean.getResultData());
                    }
                }else {
                    // A null body shows the fixed no-data text as a toast.
                    view.showToast("暂无数据");
                }
            }
        });
    }

}
