/*
 * Loads two kinds of content for one subject through a ProductRequest: consultation fragments for
 * a product and stage, and recommendations. The context and subjectId are fixed at construction
 * and sent with both requests. The EmptyView messenger is passed in on each call, so each load can
 * target a different placeholder. Both callbacks follow the same steps: hide loading, then branch
 * on a null body, a "false" result and the error code. Every failure also sends the fixed 暂无数据
 * text to the messenger.
 */
package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.api.ProductRequest;
import com.zalronix.zybuilder.contract.RecommendationContract;
import com.zalronix.zybuilder.httpbean.ZYFragmentConsultation;
import com.zalronix.zybuilder.httpbean.ZYRecommendation;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.placeholder.EmptyView;

import java.util.Collections;

public class FragmentConsultationPresenter implements RecommendationContract.Presenter {
    RecommendationContract.View2 view;
    RecommendationContract.Model model;
    private Context context;
    /**
     * Set once and reused for both requests, which is why the load methods take no subject
     * parameter.
     */
    private String subjectId;

    public FragmentConsultationPresenter(Context context, RecommendationContract.View2 view, String subjectId) {
        this.view = view;
        this.subjectId = subjectId;
        model = new ProductRequest();
        this.context = context;
    }

    @Override
    public void loadFragmentConsultation(String productId, String stage, EmptyView messenger) {
        view.showLoading();
        model.requestFragmentConsultation(context, subjectId, productId, stage, new BaseCallback<ZYFragmentConsultation>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYFragmentConsultation zyFragmentConsultation) {
                view.hideLoading();
                if (zyFragmentConsultation != null) {
                    if ("false".equals(zyFragmentConsultation.getResult())) {
                        messenger.showMessage("暂无数据");
                        // Code "100" goes to showMessage, and any other code goes to showError.
                        if ("100".equals(zyFragmentConsultation.getErrCode())) {
                            view.showMessage(zyFragmentConsultation.getErrMsg());
                        } else {
                            view.showError(zyFragmentConsultation.getErrMsg());
                        }
                    } else {
                        // The response holds a single data object, which is wrapped in an
                        // immutable one-element list to fit showFragmentConsultations, so the view
                        // cannot add to or remove from that list.
                        view.showFragmentConsultations(Collections.singletonList(zyFragmentConsultation.getData()));
                    }
                } else {
                    messenger.showMessage("暂无数据");
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                messenger.showMessage("暂无数据");
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadRecommendation(EmptyView messenger) {
        view.showLoading();
        model.requestRecommendation(context, subjectId, new BaseCallback<ZYRecommendation>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onSuccess(ZYRecommendation zyRecommendation) {
                view.hideLoading();
                if (zyRecommendation != null) {
                    if ("false".equals(zyRecommendation.getResult())) {
                        messenger.showMessage("暂无数据");
                        if ("100".equals(zyRecommendation.getErrCode())) {
                            view.showMessage(zyRecommendation.getErrMsg());
                        } else {
                            view.showError(zyRecommendation.getErrMsg());
                        }
                    } else {
                        // getData is passed straight through here, unlike the fragment load, which
                        // wraps it in a list.
                        view.showRecommendations(zyRecommendation.getData());
                    }
                } else {
                    // Same placeholder handling as the fragment load, except that the view is
                    // called before the messenger.
                    view.showError("暂无数据");
                    messenger.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                messenger.showMessage("暂无数据");
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

}
