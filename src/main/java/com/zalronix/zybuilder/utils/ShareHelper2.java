/*
 * Shares a titled web page to the platform picked from a share board, using the Activity given at
 * construction for every call; share only forwards to shareWeb.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 分享面板选中的平台分享一个网页链接（标题、描述、地址），结果提示同 ShareHelper。
 */
public class ShareHelper2 {

    private Activity activity;

    public ShareHelper2(Activity activity) {
        this.activity = activity;
    }

    public void shareWeb(SnsPlatform platform, String title, String description, String url) {
        if (activity == null || platform == null || TextUtils.isEmpty(url)) {
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        new ShareAction(activity)
                .setPlatform(platform.mPlatform)
                .withMedia(web)
                .setCallback(ShareHelper.SHARE_LISTENER)
                .share();
    }

    public void share(SnsPlatform platform, String title, String description, String url) {
        shareWeb(platform, title, description, url);
    }
}
