/*
 * Turns server image paths into loadable URLs and loads them with Glide. The static buildImageUrl
 * is shared with BannerImageLoader, and getImageUrl is only an alias for it. The instance method
 * uses the activity passed at construction and skips loading once that activity is finishing.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片地址和题目图片的加载。
 * 服务器返回的图片多为站内相对路径，需要拼上图片站点；完整的 http(s) 地址原样使用。
 */
public class ImageHelper {

    /** 站内图片的站点地址 */
    private static final String IMAGE_HOST = "http://www.exam-portal.example";

    private Activity activity;

    public ImageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 例如 "/upload/a.png" 得到 "http://www.exam-portal.example/upload/a.png"；null 返回空串。
     */
    public static String buildImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // A path without a leading slash gets one, so "upload/a.png" and "/upload/a.png" produce
        // the same URL.
        return path.startsWith("/") ? IMAGE_HOST + path : IMAGE_HOST + "/" + path;
    }

    public static String getImageUrl(String path) {
        return buildImageUrl(path);
    }

    /**
     * 题目、选项和解析里的图片内容加载到 imageView。
     */
    public void loadImage(ImageView imageView, String src) {
        if (imageView == null || activity == null || activity.isFinishing()) {
            return;
        }
        Glide.with(activity).load(buildImageUrl(src)).into(imageView);
    }
}
