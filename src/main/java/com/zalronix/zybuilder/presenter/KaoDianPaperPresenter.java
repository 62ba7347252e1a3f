/*
 * Loads a key-point paper for a directory id and subject id through SmartPaperApi and shows it on
 * the view. Loading is hidden in both callbacks, and transport errors become a short toast with
 * the error message.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.SmartPaperApi;
import com.zalronix.zybuilder.contract.KeyPointPaperContract;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class KaoDianPaperPresenter implements KeyPointPaperContract.KeyPointPaperPresenter {
    private KeyPointPaperContract.KeyPointPaperModel model;
    private KeyPointPaperContract.KeyPointPaperView view;

    public KaoDianPaperPresenter(KeyPointPaperContract.KeyPointPaperView view) {
        this.view = view;
        this.model = new SmartPaperApi();
    }

    @Override
    public void requestKeyPointPaper(int eDirId, String subjectId) {
        view.showLoading();
        model.loadKeyPointPaper(eDirId, subjectId, new BaseCallback<ZYKaoDianPaperBean>() {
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
            public void onSuccess(ZYKaoDianPaperBean data) {
                view.hideLoading();
                // No null or result check is made here: whatever body arrives, null included, is
                // passed straight to showKeyPointPaper.
                view.showKeyPointPaper(data);
            }
        });
    }
}
