/*
 * Maps a small integer code to one Android runtime permission and runs a callback once that
 * permission is held. requestPermission either calls back at once or stores the callback and code
 * in two static fields and asks the system. onRequestPermissionsResult later reads and clears
 * those fields, so only one request can be pending at a time, and the host activity must forward
 * its result for the stored callback to run. showSettingDialog stands apart: it only offers to
 * open this app's system settings page.
 */
package com.zalronix.zybuilder.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalronix.zybuilder.customview.IosAlertDialog;

/**
 * 运行时权限。requestCode 是下面权限表的下标，也是 R.array.permissions 里说明文字的下标。
 * 已有权限时立即回调；没有时发起申请，用户授予后由 BaseActivity 的 onRequestPermissionsResult 交给等待的回调，一次。
 */
public class PermissionUtils {

    /**
     * Each code is the index of its permission in PERMISSIONS below, so the two lists must keep
     * the same order; for example CODE_CAMERA 4 selects PERMISSIONS[4], CAMERA.
     */
    public static final int CODE_RECORD_AUDIO = 0;
    public static final int CODE_GET_ACCOUNTS = 1;
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_ACCESS_FINE_LOCATION = 5;
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;

    /**
     * Callback and code of the one outstanding request; a new request that is not already granted
     * overwrites both, so an earlier caller still waiting is then never called.
     */
    private static PermissionCallback waiting;
    private static int waitingCode;

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 有权限时的回调，按需覆写其中一个。
     */
    public static class PermissionCallback {
        public void onGranted(int requestCode) {
        }

        public void onResult(int requestCode) {
        }
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
        // A null activity or a code outside 0 to 8 is ignored silently: no callback and no system
        // prompt.
        if (activity == null || requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGranted(requestCode);
                callback.onResult(requestCode);
            }
        } else {
            waiting = callback;
            waitingCode = requestCode;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * 申请的结果：授予时回调等待的 callback，与已有权限时一样。
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = waiting;
        // A result with a different code leaves the stored callback in place, so a later matching
        // result can still reach it.
        if (callback == null || requestCode != waitingCode) {
            return;
        }
        // Cleared before the grant check, so a denial or an empty result array (a cancelled
        // prompt) drops the callback without calling it.
        waiting = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(requestCode);
            callback.onResult(requestCode);
        }
    }

    public static void request(Activity activity, int requestCode, PermissionCallback callback) {
        requestPermission(activity, requestCode, callback);
    }

    /**
     * 用户选了不再询问后，提示去系统设置里打开权限。
     */
    public static void showSettingDialog(final Activity activity, String permissionName) {
        new IosAlertDialog(activity)
                .setTitleText("权限申请")
                .setMessage("需要" + permissionName + "权限，请在设置中打开")
                .setLeftButton("取消", null)
                .setRightButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
