/*
 * Declares view, presenter and model interfaces for recommendations and fragment consultations,
 * each shown on the view as a list of its bean's DataBean entries.
 */
package com.zalronix.zybuilder.contract;

import android.content.Context;

import com.zalronix.zybuilder.httpbean.ZYFragmentConsultation;
import com.zalronix.zybuilder.httpbean.ZYRecommendation;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

import java.util.List;

public class RecommendationContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showMessage(String message);

        void showRecommendations(List<ZYRecommendation.DataBean> lists);

        void showFragmentConsultations(List<ZYFragmentConsultation.DataBean> fragmentConsultationList);

    }

    public interface Presenter {
        /**
         * The presenter methods take an EmptyView, while the model requests instead take an
         * Android Context and extra strings: requestRecommendation takes a type, and
         * requestFragmentConsultation takes both type and kzType.
         */
        void loadRecommendation(EmptyView emptyView);

        void loadFragmentConsultation(String type, String subjectId, EmptyView emptyView);

    }

    public interface Model {
        void requestRecommendation(Context context, String type, BaseCallback<ZYRecommendation> callback);

        void requestFragmentConsultation(Context context, String type, String kzType, String subjectId, BaseCallback<ZYFragmentConsultation> callback);
    }

}
