/*
 * Declares view, presenter and model interfaces for deleting an app paper by int id. The presenter
 * and model both take that paperId, and the resulting ZYDeleteAppPaperBean goes to
 * showDeleteAppPaper.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class DeleteAppPaperContract {
    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showDeleteAppPaper(ZYDeleteAppPaperBean bean);
    }

    public interface Presenter {
        void deleteAppPaper(int paperId);
    }

    public interface Model {
        void requestDeleteAppPaper(int paperId, BaseCallback<ZYDeleteAppPaperBean> callback);

    }

}
