/*
 * Checks expiry through ExpireCheckApi and hands the reply, together with the caller's type, to
 * showExpire.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.ExpireCheckApi;
import com.zalronix.zybuilder.contract.ExpireContract;
import com.zalronix.zybuilder.httpbean.ZYExpireBeen;
import com.zalronix.zybuilder.net.BaseCallback;

public class ExpirePresenterImpl implements ExpireContract.Presenter {

    ExpireContract.Model model;
    ExpireContract.View2 view;

    public ExpirePresenterImpl(ExpireContract.View2 view) {
        this.view = view;
        model = new ExpireCheckApi();
    }

    @Override
    public void loadExpire(int type) {
        view.showLoading();
        // The type is not sent with the request. The callback captures it and passes it back to
        // showExpire alongside the reply.
        model.requestExpire(new BaseCallback<ZYExpireBeen>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(ZYExpireBeen zyExpireBeen) {
                view.hideLoading();
                // The bean is passed on without a null or result check.
                view.showExpire(zyExpireBeen,type);
            }
        });
    }
}
