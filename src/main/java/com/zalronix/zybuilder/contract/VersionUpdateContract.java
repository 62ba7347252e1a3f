package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 版本更新契约（ZYUpdateVersion / EmptyBean），统一 Model / Presenter / View 接口定义。
 */
public class VersionUpdateContract {

    /**
     * View：版本更新页面的 UI 接口。
     */
    public interface VersionUpdateView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示版本检查结果。
         *
         * @param bean {@link ZYUpdateVersion.ResultDataBean}
         */
        void showVersionUpdate(ZYUpdateVersion.ResultDataBean bean);

        /**
         * 展示“更新通知”结果。
         *
         * @param bean {@link EmptyBean}
         */
        void showUpdateNoticeResult(EmptyBean bean);
    }

    /**
     * Presenter：版本更新页面的业务接口。
     */
    public interface VersionUpdatePresenter {
        /**
         * No app id is passed here, so the presenter must choose the value given to
         * checkVersion.
         */
        void requestVersionCheck();

        void requestUpdateNotice();
    }

    /**
     * Model：版本更新页面的数据接口。
     */
    public interface VersionUpdateModel {
        void checkVersion(String appId, BaseCallback<ZYUpdateVersion> callback);

        /**
         * The notice record returns EmptyBean and is reported by showUpdateNoticeResult.
         */
        void recordUpdateNotice(BaseCallback<EmptyBean> callback);
    }
}
