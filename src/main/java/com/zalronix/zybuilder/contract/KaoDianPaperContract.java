package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for the exam point paper screen.
 */
public class KaoDianPaperContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showKaoDianPaper(ZYKaoDianPaperBean bean);
    }

    public interface Presenter {
        void loadKaoDianPaper(int type, String eId, String sId, String qId);
    }

    public interface Model {

        /**
         * Arguments follow the presenter's order: type, then eId, sId and qId, all passed through
         * unchanged.
         */
        void requestKaoDianPaper(int type, String eId, String sId, String qId, BaseCallback<ZYKaoDianPaperBean> listener);
    }

}
