/*
 * Shows an update prompt for a given version and, on confirmation, queues the package download
 * through DownloadHelper and tells the user the download runs in the background.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalronix.zybuilder.customview.IosAlertDialog;
import com.zalronix.zybuilder.update.DownloadHelper;

/**
 * 版本更新提示框。确定后用系统下载器下载安装包；强制更新（force 为 1）时没有取消按钮，也不能返回关闭。
 */
public class UpdateDialogUtils {

    public static void showUpdateDialog(final Activity activity, final String url, String fileName, int force,
                                        final String description, final String version) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without a file name the download is named from the version, for example version 2.1
        // gives zybuilder_2.1.
        final String apkName = TextUtils.isEmpty(fileName) ? "zybuilder_" + version : fileName;
        IosAlertDialog dialog = new IosAlertDialog(activity)
                .setTitleText("发现新版本 " + (version == null ? "" : version))
                .setMessage(description)
                .setRightButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built even with an empty url; the check happens only when
                        // the button is pressed.
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.showToast("下载地址无效");
                            return;
                        }
                        DownloadHelper.getInstance(activity).enqueueDownload(url, "新版本下载", description, apkName);
                        ToastUtils.showToast("正在后台下载新版本");
                    }
                });
        // Any value other than 1 counts as an optional update.
        if (force == 1) {
            dialog.setCancelable(false);
        } else {
            dialog.setLeftButton("以后再说", null);
        }
        dialog.show();
    }
}
