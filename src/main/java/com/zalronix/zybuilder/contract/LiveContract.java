package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 直播间相关契约接口定义文件，遵循 MVP 模式。
 */
public class LiveContract {

    /**
     * 视图层接口，负责直播页面的界面更新，如进度条、数据刷新、消息提示等。
     */
    public interface LiveView {
        /**
         * 显示加载进度指示器
         */
        void showLoading();

        /**
         * 隐藏加载进度指示器
         */
        void hideLoading();

        /**
         * 展示简短的提示消息
         *
         * @param message 提示内容
         */
        void showToast(String message);

        /**
         * 展示长文本提示消息
         *
         * @param message 提示内容
         */
        void showLongToast(String message);

        /**
         * 接收到最新的直播数据后，调用该方法更新界面
         *
         * @param bean 直播相关数据封装实体
         */
        void showLiveData(ZYPlayLuBoBean bean);
    }

    /**
     * P 层接口，管理 Model 与 View 的交互，处理业务逻辑。
     */
    public interface LivePresenter {
        /**
         * 向服务器请求直播室数据
         *
         * @param packageId 课程包 ID
         * @param subjectId 科目 ID
         * @param classType 课程类型
         * @param examId    考试 ID
         */
        void requestLiveRoom(String packageId, String subjectId, String classType, String examId);

        /**
         * 向服务器请求直播回放数据
         *
         * @param subjectId 科目 ID
         * @param classType 课程类型
         * @param examId    考试 ID
         */
        void requestLivePlayback(String subjectId, String classType, String examId);
    }

    /**
     * Model 层接口，定义数据获取相关的抽象方法。
     */
    public interface LiveModel {
        /**
         * 加载直播间数据
         *
         * @param packageId 课程包 ID
         * @param subjectId 科目 ID
         * @param classType 课程类型
         * @param examId    考试 ID
         */
        void loadLiveRoom(String packageId, String subjectId, String classType, String examId, BaseCallback<ZYPlayLuBoBean> callback);

        /**
         * 加载直播回放数据
         *
         * @param subjectId 科目 ID
         * @param classType 课程类型
         * @param examId    考试 ID
         */
        void loadLivePlayback(String subjectId, String classType, String examId, BaseCallback<ZYPlayLuBoBean> callback);
    }
}
