/*
 * Declares view, presenter and model interfaces for loading a KaoDian paper, which is returned as
 * a ZYKaoDianPaperBean to showKaoDianPaper.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class KaoDianPaperContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showKaoDianPaper(ZYKaoDianPaperBean bean);
    }

    public interface Presenter {
        /**
         * The three string arguments share one type, so passing zhangJieOne and zhangJieTwo in
         * swapped order still compiles.
         */
        void loadKaoDianPaper(int eDirId, String subjectId, String zhangJieOne, String zhangJieTwo);
    }

    public interface Model {

        /**
         * Arguments follow the presenter's order: eDirId, then subjectId, zhangJieOne and
         * zhangJieTwo, all passed through unchanged.
         */
        void requestKaoDianPaper(int eDirId, String subjectId, String zhangJieOne, String zhangJieTwo, BaseCallback<ZYKaoDianPaperBean> listener);
    }

}
