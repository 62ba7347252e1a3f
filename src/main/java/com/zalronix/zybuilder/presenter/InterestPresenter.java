/*
 * Saves an interest selection through LikeClassRequest and reports the server reply to the view.
 * Unlike most presenters here, errors are shown as a long toast, and a successful reply goes to
 * showInterest with no null or result check.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.LikeClassRequest;
import com.zalronix.zybuilder.contract.InterestContract;
import com.zalronix.zybuilder.httpbean.ZYintersetBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class InterestPresenter implements InterestContract.InterestPresenter {

    private InterestContract.InterestModel model;
    private InterestContract.InterestView view;

    public InterestPresenter(InterestContract.InterestView view) {
        this.view = view;
        model = new LikeClassRequest();
    }

    /**
     * likeClass is passed to the model unchanged.
     */
    @Override
    public void requestInterest(String likeClass) {
        view.showLoading();
        model.saveInterest(likeClass, new BaseCallback<ZYintersetBean>() {
                    @Override
                    public Object getView() {
                        return view;
                    }

                    @Override
                    public void onError(String msg) {
                        view.hideLoading();
                        view.showLongToast(msg);
                    }

                    @Override
                    public void onSuccess(ZYintersetBean data) {
                        // showInterest runs before hideLoading and gets the data as-is, so it also
                        // receives null bodies and "false" results and must check them itself.
                        view.showInterest(data);
                        view.hideLoading();
                    }
                }
        );
    }
}
