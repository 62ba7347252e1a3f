package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;
import com.zalronix.zybuilder.net.BaseCallback;

import java.util.List;

/**
 * 咨询历史页面相关契约接口定义文件，遵循 MVP 模式。
 */
public class ConsultationHistoryContract {

    /**
     * 视图层接口，负责填充“咨询历史”列表数据。
     */
    public interface ConsultationHistoryView {
        /**
         * 显示加载指示器
         */
        void showLoading();

        /**
         * 隐藏加载动画或提示框
         */
        void hideLoading();

        /**
         * 提示错误信息
         *
         * @param error 错误信息描述
         */
        void showLongToast(String error);

        /**
         * 简短通知显示
         *
         * @param toast 提示文字内容
         */
        void showToast(String toast);

        /**
         * 显示咨询历史数据。
         *
         * @param data 咨询历史列表
         */
        void showConsultationHistory(List<ZYConsultationHistroy.DataBean> data);
    }

    /**
     * P 层接口，负责控制 Model 层的数据加载流程，处理相关逻辑。
     */
    public interface ConsultationHistoryPresenter {
        /**
         * 请求咨询历史数据以展示在界面上。
         */
        void requestConsultationHistory();
    }

    /**
     * Model 层接口，用于获取数据并通过回调返回结果。
     */
    public interface ConsultationHistoryModel {
        /**
         * 加载咨询历史数据
         *
         * @param callback 异步请求的回调返回值封装
         */
        void loadConsultationHistory(BaseCallback<ZYConsultationHistroy> callback);
    }
}
