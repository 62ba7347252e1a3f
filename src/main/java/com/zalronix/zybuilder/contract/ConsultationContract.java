/*
 * Declares view, presenter and model interfaces for consultations. The model request takes only a
 * callback that yields a ZYConsultation, while the view receives a list of its DataBean entries.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYConsultation;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

public class ConsultationContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String error);

        void showMessage(String message);

        void showConsultations(List<ZYConsultation.DataBean> beanList);

    }

    public interface Presenter {
        void cancelConsultation();

    }

    public interface Model {
        void requestConsultation(BaseCallback<ZYConsultation> callback);
    }

}
