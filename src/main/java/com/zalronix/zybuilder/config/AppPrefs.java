/*
 * Static accessors for app settings stored in PrefsUtil, all using the application context from
 * ZYApplicationLike. Missing string keys read as "". Several setters come in pairs that write the
 * same key, and several getters read a key through another getter, so either name affects the same
 * stored value. forceLogout chains a toast, UserPrefs.clearUserData, and a switch to the login
 * page.
 */
package com.zalronix.zybuilder.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 应用配置：接口域名、播放/下载站点、广告、下载设置等，存放在 PrefsUtil 中
 */
public class AppPrefs {

    /**
     * Depends on ZYApplicationLike.getInstance() already holding the application, so it must not
     * be called before that is set up.
     */
    private static Context getContext() {
        return ZYApplicationLike.getInstance().getApplication();
    }

    private static String getString(String key) {
        // Returns "" rather than null when the key is absent.
        return (String) PrefsUtil.get(getContext(), key, "");
    }

    private static void putString(String key, String value) {
        PrefsUtil.put(getContext(), key, value);
    }

    /**
     * 登录失效：提示信息，清除登录信息，关闭页面并打开登录页
     */
    public static void forceLogout(Activity activity, String message, int duration) {
        // The toast is shown before any activity is finished. The user data is cleared before the
        // login page starts, so that page does not see a logged-in session.
        Toast.makeText(activity, message, duration).show();
        UserPrefs.clearUserData();
        Intent intent = new Intent(activity, ZYLoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts the login page in a fresh task, so back does not return
        // to the pages that were open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Runs after startActivity so the login page is already launched when the tracked
        // activities close.
        ZYApplicationLike.getInstance().finishAllActivity();
    }

    //接口域名（AppHost 的 SiteHost）
    public static String getBaseUrl() {
        return getString("BaseUrl");
    }

    public static void setBaseUrl(String baseUrl) {
        putString("BaseUrl", baseUrl);
    }

    //协议页面域名（AppHost 的 XieYiHost）
    public static String getBaseOtherUrl() {
        return getString("BaseOtherUrl");
    }

    public static void setBaseOtherUrl(String baseOtherUrl) {
        putString("BaseOtherUrl", baseOtherUrl);
    }

    //登录用户的 UserGroupId，本地记录按它区分用户
    public static String getUserTableId() {
        return getString("UserTableId");
    }

    public static void setUserTableId(String userTableId) {
        putString("UserTableId", userTableId);
    }

    /**
     * Returns the "UserTableId" value. UserPrefs.getUserGroupId instead reads the separate
     * "UserGroupId" key.
     */
    public static String getUserGroupId() {
        return getUserTableId();
    }

    /**
     * 本地课程记录 key 的前缀
     */
    public static String getKeyPrefix() {
        // Becomes "" after UserPrefs.clearUserData resets UserTableId, so records saved while
        // logged out share the empty prefix.
        return getUserTableId();
    }

    public static void setUserName(String userName) {
        putString("UserName", userName);
    }

    //启动广告
    public static String getAdImgUrl() {
        return getString("AdImage");
    }

    public static void setAdImage(String adImage) {
        putString("AdImage", adImage);
    }

    /**
     * Reads "AdTableId" even though the method is named getTableId.
     */
    public static String getTableId() {
        return getString("AdTableId");
    }

    public static void setAdTableId(String adTableId) {
        putString("AdTableId", adTableId);
    }

    public static String getAdUrl() {
        return getString("AdSrc");
    }

    public static void setAdSrc(String adSrc) {
        putString("AdSrc", adSrc);
    }

    public static String getAdTitle() {
        return getString("AdTitle");
    }

    public static void setAdTitle(String adTitle) {
        putString("AdTitle", adTitle);
    }

    //播放站点
    public static String getSiteType() {
        return getString("SiteBoFangValue");
    }

    /**
     * setSiteType and setSiteBoFangValue both write "SiteBoFangValue". getSiteType, getPlayHost
     * and getVideoHost all read it.
     */
    public static void setSiteType(String siteBoFangValue) {
        putString("SiteBoFangValue", siteBoFangValue);
    }

    public static void setSiteBoFangValue(String siteBoFangValue) {
        putString("SiteBoFangValue", siteBoFangValue);
    }

    public static String getPlayHost() {
        return getSiteType();
    }

    public static String getVideoHost() {
        return getSiteType();
    }

    //播放站点协议
    public static String getSiteBoFangProtocol() {
        return getString("SiteBoFangProtocol");
    }

    public static void setSiteBoFangProtocol(String siteBoFangProtocol) {
        putString("SiteBoFangProtocol", siteBoFangProtocol);
    }

    /**
     * getPlayProtocol and getVideoScheme both return the "SiteBoFangProtocol" value.
     */
    public static String getPlayProtocol() {
        return getSiteBoFangProtocol();
    }

    public static String getVideoScheme() {
        return getSiteBoFangProtocol();
    }

    //下载站点
    public static void setSiteDownType(String siteDownValue) {
        // setSiteDownType and setSiteDownValue both write "SiteDownValue".
        putString("SiteDownValue", siteDownValue);
    }

    public static void setSiteDownValue(String siteDownValue) {
        putString("SiteDownValue", siteDownValue);
    }

    public static void setSiteDownProtocol(String siteDownProtocol) {
        putString("SiteDownProtocol", siteDownProtocol);
    }

    public static String getSiteDownValue() {
        return getString("SiteDownValue");
    }

    public static String getSiteDownProtocol() {
        return getString("SiteDownProtocol");
    }

    //关闭用户下载
    public static void setCloseDown(String closeDown) {
        // setCloseDown and setUserCloseDownValue write the same "CloseDown" key.
        putString("CloseDown", closeDown);
    }

    public static void setUserCloseDownValue(String closeDown) {
        putString("CloseDown", closeDown);
    }

    //播放/下载站点PCDN
    public static void setSiteBoFangPCDN(String siteBoFangPCDN) {
        // The PCDN setters come in pairs: both casings write "SiteBoFangPCDN", and both casings
        // write "SiteDownPCDN".
        putString("SiteBoFangPCDN", siteBoFangPCDN);
    }

    public static void setSiteBoFangPcdn(String siteBoFangPCDN) {
        putString("SiteBoFangPCDN", siteBoFangPCDN);
    }

    public static void setSiteDownPCDN(String siteDownPCDN) {
        putString("SiteDownPCDN", siteDownPCDN);
    }

    public static void setSiteDownPcdn(String siteDownPCDN) {
        putString("SiteDownPCDN", siteDownPCDN);
    }

    //仅在WiFi下下载：设置页的开关"Switch"关着
    public static boolean isDownloadWifi() {
        // Example: if "Switch" was never written, isWifiDown is false, so this returns true.
        return !isWifiDown();
    }

    //非 WIFI 环境下允许下载：设置页的开关"Switch"，课时列表的适配器也读它
    public static boolean isWifiDown() {
        // Defaults to false. The Boolean cast relies on "Switch" always being written as a
        // boolean.
        return (Boolean) PrefsUtil.get(getContext(), "Switch", false);
    }

    //写开关"Switch"（true 允许非 WIFI 下载）；登录时与 ZYLoginActivity 一样复位为 false
    public static void setDownloadWifi(boolean mobileAllowed) {
        // setDownloadWifi(true) makes isWifiDown true and isDownloadWifi false, despite the
        // method's name.
        PrefsUtil.put(getContext(), "Switch", mobileAllowed);
    }

    //视频文件保存目录
    public static void setFilesDir(String filesDir) {
        // setFilesDir and setInnerStorage both write "FilesDir".
        putString("FilesDir", filesDir);
    }

    public static void setInnerStorage(String filesDir) {
        putString("FilesDir", filesDir);
    }

    //规划师弹窗次数
    public static Integer getPlannerNum() {
        // Returns 0 when the count has never been stored.
        return (Integer) PrefsUtil.get(getContext(), "PlannerNum", 0);
    }

    public static void setPlannerNum(int plannerNum) {
        PrefsUtil.put(getContext(), "PlannerNum", plannerNum);
    }
}
