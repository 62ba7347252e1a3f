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
        void requestFreeClass(int type);
        /** 加载课程免费试听列表第 page 页 */
        void requestFreeAuditions(String courseId, int page);
    }

    /**
     * Model 层：封装数据源，通过 BaseCallback 回传结果与错误。
     */
    public interface FreeAuditionModel {
        /** 加载指定类型的免费试听课 */
        void loadFreeClass(int type, BaseCallback<ZYFreeClassBean> callback);
        /** 加载课程免费试听列表第 page 页 */
        void loadFreeAuditions(String courseId, int page, BaseCallback<ZYFreeAuditionsBean> callback);
    }
}
