/*
 * Loads the home page through HomePageApi and passes its data payload to a HomePageView. The
 * context given to the constructor is forwarded to the API on each request. Loading is shown
 * before the call and hidden first in both callbacks.
 */
package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.contract.HomePageContract;
import com.zalronix.zybuilder.httpbean.ZYHomePage;
import com.zalronix.zybuilder.api.HomePageApi;

public class HomePagePresenter implements HomePageContract.HomePagePresenter {
    com.zalronix.zybuilder.contract.HomePageContract.HomePageModel model;
    com.zalronix.zybuilder.contract.HomePageContract.HomePageView view;
    /**
     * Stored only to be handed to loadHomePage on each request.
     */
    private Context context;

    public HomePagePresenter(Context context, com.zalronix.zybuilder.contract.HomePageContract.HomePageView view) {
        this.view = view;
        this.model = new HomePageApi();
        this.context = context;
    }

    @Override
    public void requestHomePage() {
        view.showLoading();
        model.loadHomePage(context, new BaseCallback<ZYHomePage>() {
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
            public void onSuccess(ZYHomePage bean) {
                view.hideLoading();
                if (bean != null) {
                    // This check ignores case, so both "False" and the lowercase "false" used
                    // elsewhere are treated as failure here.
                    if ("false".equalsIgnoreCase(bean.getResult())) {
                        // Code "100" shows errMsg as a long toast; any other code shows it as a
                        // short one.
                        if ("100".equals(bean.getErrCode())) {
                            view.showLongToast(bean.getErrMsg());
                        } else {
                            view.showToast(bean.getErrMsg());

                        }
                    } else {
                        // Only getData() reaches the view, not the whole bean, and a null data
                        // value is passed on as is.
                        view.showHomePage(bean.getData());
                    }
                } else {
                    // A null bean gets the fixed no-data toast.
                    view.showToast("暂无数据");
                }

            }
        });
    }
}
