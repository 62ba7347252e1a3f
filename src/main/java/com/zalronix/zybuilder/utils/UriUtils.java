/*
 * Chooses the Uri form for a File by platform version; getFileUri only forwards to getUriForFile.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件转 Uri：7.0 及以上通过 FileProvider，否则用 file:// 地址。
 */
public class UriUtils {

    /**
     * Must match the authority of a FileProvider declared in the manifest, and the file must lie
     * under one of its configured paths, or FileProvider.getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.zalronix.zybuilder.provider.personal";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }
}
