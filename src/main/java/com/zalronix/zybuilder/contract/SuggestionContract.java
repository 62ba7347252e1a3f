package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 建议（ZYAddFeedBack）契约，统一 Model / Presenter / View 接口定义。
 */
public class SuggestionContract {

    /**
     * View：建议页面的 UI 接口，负责提交中 / 错误 / 成功回显。
     */
    public interface SuggestionView {
        void showLoading();

        void hideLoading();

        void showLongToast(String error);

        void showToast(String toast);

        void showSuggestionResult(ZYAddFeedBack data);
    }

    /**
     * Presenter：建议页面的业务接口，暴露提交入口。
     */
    public interface SuggestionPresenter {
        /**
         * This takes no arguments, yet updateMobile needs code and mobile, so the presenter must
         * supply both.
         */
        void requestUpdateMobile();
    }

    /**
     * Model：建议页面的数据接口。
     */
    public interface SuggestionModel {
        /**
         * This returns ZYAddFeedBack, the same bean that FeedbackContract uses.
         */
        void updateMobile(String code, String mobile, BaseCallback<ZYAddFeedBack> callback);
    }
}
