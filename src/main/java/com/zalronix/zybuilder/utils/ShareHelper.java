/*
 * Sends a link or a bitmap through the Umeng share SDK to one of four platforms, chosen by an int
 * code that mediaOf translates. Both share methods return without doing anything unless context is
 * an Activity and the content is present, and every share reports its outcome through the one
 * shared SHARE_LISTENER, which ShareHelper2 also uses.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享到 QQ、QQ空间、微信、朋友圈。platform：0 QQ，1 QQ空间，2 微信，3 朋友圈。
 * context 必须是 Activity（分享面板由当前页面发起）。
 */
public class ShareHelper {

    /**
     * Single shared instance; the constructor is private and the class keeps no state.
     */
    public static final ShareHelper INSTANCE = new ShareHelper();

    public static final int PLATFORM_QQ = 0;
    public static final int PLATFORM_QZONE = 1;
    public static final int PLATFORM_WECHAT = 2;
    public static final int PLATFORM_WECHAT_CIRCLE = 3;

    private ShareHelper() {
    }

    static SHARE_MEDIA mediaOf(int platform) {
        switch (platform) {
            case PLATFORM_QQ:
                return SHARE_MEDIA.QQ;
            case PLATFORM_QZONE:
                return SHARE_MEDIA.QZONE;
            case PLATFORM_WECHAT_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            // Any code other than 0, 1 or 3, including 2 and out-of-range values such as -1 or 7,
            // shares to WeChat.
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    /**
     * 分享结果只提示用户。
     */
    static final UMShareListener SHARE_LISTENER = new UMShareListener() {
        // Nothing is shown when a share starts; only the three outcomes get a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享已取消");
        }
    };

    /**
     * 分享链接，标题和描述为空。
     */
    public void share(Context context, int platform, String url) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(url)) {
            return;
        }
        new ShareAction((Activity) context)
                .setPlatform(mediaOf(platform))
                .withMedia(new UMWeb(url))
                .setCallback(SHARE_LISTENER)
                .share();
    }

    /**
     * Forwards to share with the same arguments, so the same checks apply.
     */
    public void shareLink(Context context, int platform, String url) {
        share(context, platform, url);
    }

    /**
     * 分享一张图片（例如排名截图）。
     */
    public void shareImage(Context context, int platform, Bitmap bitmap) {
        if (!(context instanceof Activity) || bitmap == null) {
            return;
        }
        new ShareAction((Activity) context)
                .setPlatform(mediaOf(platform))
                .withMedia(new UMImage(context, bitmap))
                .setCallback(SHARE_LISTENER)
                .share();
    }
}
