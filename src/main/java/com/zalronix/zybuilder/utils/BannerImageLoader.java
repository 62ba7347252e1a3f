/*
 * Loads each banner image through Glide. String paths are first turned into full URLs with
 * ImageHelper.buildImageUrl, and any other model is passed to Glide unchanged. The style fixed at
 * construction chooses between a plain center crop and a center crop followed by rounded corners.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载（Glide）。path 是图片地址，站内相对路径会补全。
 * style 为 ROUNDED 时图片带圆角（首页的轮播）。
 */
public class BannerImageLoader extends ImageLoader {

    public static final int NORMAL = 0;
    public static final int ROUNDED = 1;

    private static final int ROUND_RADIUS_DP = 5;

    private int style;

    public BannerImageLoader() {
        this(NORMAL);
    }

    public BannerImageLoader(int style) {
        this.style = style;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path instanceof String ? ImageHelper.buildImageUrl((String) path) : path;
        // CenterCrop is listed before the rounding transform because transforms run in order, so
        // the corners are cut on the cropped image that fills the view.
        if (style == ROUNDED) {
            Glide.with(context).load(model)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(context, ROUND_RADIUS_DP))
                    .into(imageView);
        } else {
            Glide.with(context).load(model).centerCrop().into(imageView);
        }
    }
}
