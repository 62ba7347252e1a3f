package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Groups the view, presenter and model interfaces for the curriculum screen.
 */
public class CurriculumContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLongToast(String message);

        void showCurriculum(ZYCurriculumBean	 bean);

    }

    public interface Presenter {
        void loadCurriculum(String examId, String packageIndex, String packageSite);

    }

    public interface Model {
        /**
         * The exam id, package index and package site strings are passed in the same order as the
         * presenter's loadCurriculum.
         */
        void requestCurriculum(String examId, String packageIndex, String packageSite, BaseCallback<ZYCurriculumBean> listener);
    }

}
