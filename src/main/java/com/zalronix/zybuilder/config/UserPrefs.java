/*
 * Static accessors for the logged-in user's data in PrefsUtil, using the application context. A
 * session counts as valid only when both AuthKey and UserGroupId are non-empty. clearUserData
 * removes these keys and also resets AppPrefs' UserTableId. getInstance lazily creates a single
 * object, but every accessor shown is static.
 */
package com.zalronix.zybuilder.config;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 用户登录信息，和登录页一样存放在 PrefsUtil 中（Mobile、AuthKey、UserGroupId 等）
 */
public class UserPrefs {
    private static UserPrefs instance;

    private UserPrefs() {
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    private static Context getContext() {
        return ZYApplicationLike.getInstance().getApplication();
    }

    public static String getUserGroupId() {
        return (String) PrefsUtil.get(getContext(), "UserGroupId", "");
    }

    /**
     * 登录返回的 AuthKey，请求中作为 UserAuthKey/AuthKey 发送
     */
    public static String getAuthKey() {
        return (String) PrefsUtil.get(getContext(), "AuthKey", "");
    }

    public static String getUserAuthKey() {
        return getAuthKey();
    }

    /**
     * Parses the AppPrefs string, giving 0 when it is empty. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getUserTableId() {
        String userTableId = AppPrefs.getUserTableId();
        return TextUtils.isEmpty(userTableId) ? 0 : Integer.parseInt(userTableId);
    }

    public static String getPhone() {
        return (String) PrefsUtil.get(getContext(), "Mobile", "");
    }

    /**
     * 有 AuthKey 和 UserGroupId 即为已登录
     */
    public static boolean hasValidSession() {
        // Example: an AuthKey with an empty UserGroupId returns false.
        return !TextUtils.isEmpty(getAuthKey()) && !TextUtils.isEmpty(getUserGroupId());
    }

    public static boolean isLogin() {
        return hasValidSession();
    }

    /**
     * 清除登录信息（退出登录、重新登录前）
     */
    public static void clearUserData() {
        // Removes only the login keys. Directory, LaunchCount and Commented stay. Resetting
        // UserTableId to "" makes getUserTableId return 0.
        Context context = getContext();
        PrefsUtil.remove(context, "Mobile");
        PrefsUtil.remove(context, "PassWord");
        PrefsUtil.remove(context, "LoginCount");
        PrefsUtil.remove(context, "AuthKey");
        PrefsUtil.remove(context, "UserGroupId");
        PrefsUtil.remove(context, "YuanXiaoId");
        PrefsUtil.remove(context, "Record");
        AppPrefs.setUserTableId("");
    }

    /**
     * 考试方向（一级/二级建造师的名称）
     */
    public static String getDirectory() {
        return (String) PrefsUtil.get(getContext(), "Directory", "");
    }

    public static void setDirectory(String directory) {
        PrefsUtil.put(getContext(), "Directory", directory);
    }

    /**
     * 考试方向对应的级别：二级建造师 4，其余 3
     */
    public static int getDirectoryLevel() {
        // The stored directory is compared with the string resource. Any other value, including
        // "", gives 3.
        if (getContext().getString(R.string.strErjiJianZaoShi).equals(getDirectory())) {
            return 4;
        }
        return 3;
    }

    public static int getLaunchCount() {
        // Returns 0 when the count has never been stored.
        return (Integer) PrefsUtil.get(getContext(), "LaunchCount", 0);
    }

    public static void setLaunchCount(int launchCount) {
        PrefsUtil.put(getContext(), "LaunchCount", launchCount);
    }

    public static boolean isCommented() {
        return (Boolean) PrefsUtil.get(getContext(), "Commented", false);
    }

    public static void setCommented(boolean commented) {
        PrefsUtil.put(getContext(), "Commented", commented);
    }
}
