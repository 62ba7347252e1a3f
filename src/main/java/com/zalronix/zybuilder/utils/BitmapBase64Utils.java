/*
 * Compresses a bitmap to JPEG in memory and returns it as a Base64 string, or null when the bitmap
 * is null or writing fails.
 */
package com.zalronix.zybuilder.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片转 Base64 字符串（上传头像用）。
 */
public class BitmapBase64Utils {

    /**
     * JPEG 质量 100 压缩后编码；bitmap 为 null 时返回 null。
     */
    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // Base64.DEFAULT wraps the output with line breaks, so the returned string can span
            // several lines.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
