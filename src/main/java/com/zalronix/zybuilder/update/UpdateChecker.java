/*
 * Checks the server for a newer app version and shows an update dialog when one exists.
 * checkUpdate builds an UpdateVersionPresenter on first use and runs its request on a new thread;
 * the result comes back through showVersionUpdate. Only the first entry of the returned list is
 * compared with a built-in version code. The other view methods do nothing.
 */
package com.zalronix.zybuilder.update;

import android.app.Activity;

import com.zalronix.zybuilder.contract.VersionUpdateContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.presenter.UpdateVersionPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.UpdateDialogUtils;

/**
 * 版本更新检查类
 */
public class UpdateChecker implements VersionUpdateContract.VersionUpdateView {

    private Activity activity;
    /**
     * When true, the "already latest" toast is suppressed; an available update still opens the
     * dialog.
     */
    private boolean silent = false; // 是否静默检查（后台检查）

    UpdateVersionPresenter presenter;

    public UpdateChecker(Activity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    /**
     * 检查更新结果回调
     */
    @Override
    public void showVersionUpdate(ZYUpdateVersion.ResultDataBean bean) {
        // A null bean shows nothing, even when not silent.
        if (bean != null) {
            if (CommonUtils2.isCollectionNotEmpty(bean.getVersionUpdated())) {
                // Only the first entry of the list is checked.
                ZYUpdateVersion.ResultDataBean.UpdatedBean lastUpdated = bean.getVersionUpdated().get(0);
                int nowVersion = 51;
                int currentVersionCode = lastUpdated.getVersionCode();
                // Strict comparison: a server code of 52 opens the dialog, while 51 or lower
                // counts as up to date.
                if (currentVersionCode > nowVersion) {
                    // The string "1" selects forced mode 1 for the dialog; any other value,
                    // including null, gives mode 0.
                    if ("1".equals(lastUpdated.getIsForceUpdate())) {
                        UpdateDialogUtils.showUpdateDialog(activity, lastUpdated.getUrl(), "", 1, lastUpdated.getDescription(), lastUpdated.getVersion());
                    } else {
                        UpdateDialogUtils.showUpdateDialog(activity, lastUpdated.getUrl(), "", 0, lastUpdated.getDescription(), lastUpdated.getVersion());
                    }
                } else {
                    if (!silent) {
                        ToastUtils.showToast("已经是最新版本");
                    }
                }
            } else {
                if (!silent) {
                    ToastUtils.showToast("已经是最新版本");
                }
            }
        }
    }

    @Override
    public void showUpdateNoticeResult(EmptyBean emptyBean) {

    }

    public void checkUpdate() {
        if (presenter == null) {
            // The presenter is created once and reused by later checkUpdate calls; this object is
            // passed as its view.
            presenter = new UpdateVersionPresenter(UpdateChecker.this, String.valueOf(9));
        }
        // The check runs on a new background thread so it does not block the caller.
        new Thread() {
            @Override
            public void run() {
                presenter.requestVersionCheck();
            }
        }.start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLongToast(String msg) {

    }
}
