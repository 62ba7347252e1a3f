package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.StudyReportUrlBean;
import com.zalronix.zybuilder.httpbean.ZYStudyTime;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 学习时间契约（ZYStudyTime），统一 Model / Presenter / View 接口定义。
 */
public class StudyTimeContract {

    /**
     * View：学习时间页面的 UI 接口。
     */
    public interface StudyTimeView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示学习时间数据。
         *
         * @param bean {@link ZYStudyTime}
         */
        void showStudyTime(ZYStudyTime bean);

        /**
         * 展示学习报告页 URL。
         *
         * @param bean {@link StudyReportUrlBean}
         */
        void showStudyReportUrl(StudyReportUrlBean bean);
    }

    /**
     * Presenter：学习时间页面的业务接口。
     */
    public interface StudyTimePresenter {

        /**
         * This is independent of requestStudyReport, and each reports to its own show method.
         */
        void requestStudyTime();

        /**
         * examId is forwarded to loadStudyReportUrl, and the result carries the report page URL.
         */
        void requestStudyReport(int examId);
    }

    /**
     * Model：学习时间页面的数据接口。
     */
    public interface StudyTimeModel {

        /**
         * This needs only a callback, so any user context must come from the model itself.
         */
        void loadStudyTime(BaseCallback<ZYStudyTime> callback);

        void loadStudyReportUrl(int examId, BaseCallback<StudyReportUrlBean> callback);
    }
}
