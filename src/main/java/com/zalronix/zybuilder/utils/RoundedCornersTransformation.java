/*
 * Glide bitmap transformation that rounds the corners by a radius converted once from dp to pixels
 * at construction. equals, hashCode and the disk cache key all depend only on that pixel radius,
 * so Glide treats two instances with the same radius as the same transformation and can reuse
 * cached results.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径以 dp 给出。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.zalronix.zybuilder.utils.RoundedCornersTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusPx;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        this.radiusPx = DensityUtils.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes after the class id, so for example 8 px and
        // 12 px produce different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
