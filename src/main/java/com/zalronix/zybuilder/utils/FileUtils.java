/*
 * Deletes a path by passing it to FileUtils2.deleteRecursively and ignores a null or empty path.
 */
package com.zalronix.zybuilder.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 按路径删除文件（拍照、裁剪用的临时头像图片）。
 */
public class FileUtils {

    /**
     * 路径是目录时连同里面的文件一起删除；不存在时什么也不做。
     */
    public static void deleteFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileUtils2.deleteRecursively(new File(path));
    }
}
