/*
 * Declares the interfaces for loading a key-point paper. requestKeyPointPaper supplies an int ks
 * and a String kmId to loadKeyPointPaper, and showKeyPointPaper displays the ZYKaoDianPaperBean
 * result.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 考点卷契约（ZYKaoDianPaperBean），统一 Model / Presenter / View 接口定义。
 */
public class KeyPointPaperContract {

    /**
     * View：考点卷页面的 UI 接口，负责加载状态与试卷列表展示。
     */
    public interface KeyPointPaperView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示考点卷数据与列表。
         *
         * @param bean {@link ZYKaoDianPaperBean}
         */
        void showKeyPointPaper(ZYKaoDianPaperBean bean);
    }

    /**
     * Presenter：考点卷页面的业务接口。
     */
    public interface KeyPointPaperPresenter {

        /**
         * ks comes first as an int and kmId second as a String, matching the order of
         * loadKeyPointPaper.
         */
        void requestKeyPointPaper(int ks, String kmId);
    }

    /**
     * Model：考点卷页面的数据接口。
     */
    public interface KeyPointPaperModel {

        void loadKeyPointPaper(int ks, String kmId, BaseCallback<ZYKaoDianPaperBean> callback);
    }
}
