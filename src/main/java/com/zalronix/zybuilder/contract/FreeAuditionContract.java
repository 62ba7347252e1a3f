package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 试听课页面相关契约接口，统一Model / Presenter / View 定义。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class FreeAuditionContract {

    /**
     * View 层：展示试听课页面相关数据与状态。
     */
    public interface FreeAuditionView {
        /** 展示加载中指示器 */
        void showLoading();
        /** 隐藏加载中指示器 */
        void hideLoading();
        /** 展示轻量提示文案 */
        void showToast(String message);
        /** 展示试听课列表 */
        void showFreeAuditions(ZYFreeAuditionsBean bean);
    }

    /**
     * Presenter 层：业务编排，向 Model 发起请求并在成功后回调 View 展示。
     */
    public interface FreeAuditionPresenter {
        /** 加载免费试听课页 */
        void requestFreeClass(int lessonId);
        /** 加载考试下某科目的免费试听列表 */
        void requestFreeAuditions(String examId, int subjectId);
    }

    /**
     * Model 层：封装数据源，通过 BaseCallback 回传结果与错误。
     */
    public interface FreeAuditionModel {
        /** 加载指定课节的免费试听课 */
        void loadFreeClass(int lessonId, BaseCallback<ZYFreeClassBean> callback);
        /** 加载考试下某科目的免费试听列表 */
        void loadFreeAuditions(String examId, int subjectId, BaseCallback<ZYFreeAuditionsBean> callback);
    }
}
