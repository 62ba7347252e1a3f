/*
 * Declares the interfaces for submitting feedback. requestFeedback takes no arguments, so the
 * presenter must obtain the content text itself before calling submitFeedback. The ZYAddFeedBack
 * result goes to showFeedbackResult.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 反馈（ZYAddFeedBack）契约，统一 Model / Presenter / View 接口定义。
 */
public class FeedbackContract {

    /**
     * View：反馈页面的 UI 接口，负责展示提交中 / 错误 / 成功。
     */
    public interface FeedbackView {
        void showLoading();

        void hideLoading();

        /**
         * Long and short toasts are separate methods, so the caller picks the length for each
         * message.
         */
        void showLongToast(String error);

        void showToast(String toast);

        void showFeedbackResult(ZYAddFeedBack data);
    }

    /**
     * Presenter：反馈页面的业务接口，暴露提交入口。
     */
    public interface FeedbackPresenter {
        void requestFeedback();
    }

    /**
     * Model：反馈页面的数据接口。
     */
    public interface FeedbackModel {
        void submitFeedback(String content, BaseCallback<ZYAddFeedBack> callback);
    }
}
