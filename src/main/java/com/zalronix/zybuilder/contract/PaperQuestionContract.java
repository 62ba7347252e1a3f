/*
 * Declares view, presenter and model interfaces for loading a paper's questions as a
 * ZYPaperQuestionListBean.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.net.BaseCallback;

public class PaperQuestionContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showPaperQuestions(ZYPaperQuestionListBean bean);

    }

    public interface Presenter {
        /**
         * Takes five ints (paperId, paperPaperId, position, queryMode and type) in the order the
         * model request takes them; because they share one type, a swap compiles silently.
         */
        void loadPaperQuestions(int paperId, int paperPaperId, int position, int queryMode, int type);
    }

    public interface Model {

        void requestPaperQuestions(int paperId, int paperPaperId, int position, int queryMode, int type, BaseCallback<ZYPaperQuestionListBean> listener);

    }

}
