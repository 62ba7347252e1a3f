/*
 * Declares view, presenter and model interfaces for loading error subjects.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.net.BaseCallback;

public class ErrorSubjectContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String error);

        void showMessage(String message);

        void showErrorSubject(ZYErrorSubject errorSubject);

    }

    public interface Presenter {
        /**
         * Takes directory, subject id and paper type as three ints, so swapping them compiles
         * without warning; the result reaches the view as a ZYErrorSubject.
         */
        void loadErrorSubjects(int directory, int subjectId, int paperType);

    }

    public interface Model {
        /**
         * The three ints follow the presenter's order: directory, subjectId, then paperType.
         */
        void requestErrorSubjects(int directory, int subjectId, int paperType, BaseCallback<ZYErrorSubject> callback);

    }

}
