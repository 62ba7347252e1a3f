/*
 * Fetches payment parameters for an order number from WeiXinPayApiImpl and chooses one of three
 * outcomes on the view. Error code "100" gives a toast, any other non-empty error text gives a pay
 * message, and otherwise the parameters are shown. Both callbacks check the view for null and
 * detach clears it, so a response arriving after detach is dropped.
 */
package com.zalronix.zybuilder.presenter;

import android.text.TextUtils;

import com.zalronix.zybuilder.api.WeiXinPayApiImpl;
import com.zalronix.zybuilder.contract.WxPayContract;
import com.zalronix.zybuilder.httpbean.ZYWeiXinPayParms;
import com.zalronix.zybuilder.net.BaseCallback;

public class WeixinPayPresenter implements WxPayContract.WxPayPresenter {

    private WxPayContract.WxPayView view;
    private WxPayContract.WxPayModel model;
    private int pendingCount;

    public WeixinPayPresenter(WxPayContract.WxPayView view) {
        this.view = view;
        pendingCount = pendingCount;
        model = new WeiXinPayApiImpl();
    }

    @Override
    public void requestWxPay(String orderNum) {
        // No loading indicator is shown for this request.
        model.loadWxPayParams(orderNum, new BaseCallback<ZYWeiXinPayParms>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYWeiXinPayParms weiXinPayParms) {
                if (view != null) {
                    // The error code is tested first, so a "100" response that also has a message
                    // takes the toast branch, not showPayMessage.
                    if (weiXinPayParms.geterrCode() != null && weiXinPayParms.geterrCode().equals("100")) {
                        view.showToast(weiXinPayParms.geterrMsg());
                    } else if (weiXinPayParms.geterrMsg() != null && !TextUtils.isEmpty(weiXinPayParms.geterrMsg())) {
                        view.showPayMessage(weiXinPayParms.geterrMsg());
                    } else {
                        // Reached only when the code is not "100" and the message is null or
                        // empty.
                        view.showWxPayParams(weiXinPayParms);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    // Request errors use showPayMessage, the same as server messages, rather than
                    // a toast.
                    view.showPayMessage(msg);
                }
            }
        });
    }

    public void detach() {
        this.view = null;
    }
}
