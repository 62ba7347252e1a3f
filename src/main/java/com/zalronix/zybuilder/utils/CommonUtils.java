/*
 * Finds and creates the per-video cache folders under the app's external files folder, checks and
 * deletes cached files, and forwards network checks to NetworkUtils2. getVideoDownloadDir builds
 * on getDownloadDir, which builds on getSdCardPath. Because of that chain, unmounted or missing
 * external storage becomes a null result at each level.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 视频缓存目录、文件和网络状态的工具方法。
 */
public class CommonUtils {

    /** 缓存视频放在外部存储应用目录下的这个子目录 */
    private static final String DOWNLOAD_DIR_NAME = "video";

    /**
     * 外部存储的根路径；没有挂载外部存储时返回 null。
     */
    public static String getSdCardPath(Context context) {
        // An unmounted state and a null directory both give null, so callers handle a single null
        // case for any storage problem.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * 视频缓存根目录，不存在时创建；没有外部存储或创建失败时返回 null。
     */
    public static File getDownloadDir(Context context) {
        String sdCard = getSdCardPath(context);
        if (sdCard == null) {
            return null;
        }
        File dir = new File(sdCard, DOWNLOAD_DIR_NAME);
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there. Without it, an existing cache folder would be reported as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * 一个视频的缓存目录：已有本地路径时是它所在的目录，否则是缓存根目录下以 serverId 命名的目录。
     */
    public static File getVideoDownloadDir(Context context, String localPath, String serverId) {
        File dir;
        if (!TextUtils.isEmpty(localPath)) {
            // Reuses the folder of an earlier download, so a file at .../video/42/index.m3u8 maps
            // to .../video/42. A bare file name has no parent, and that null is returned as it is.
            dir = new File(localPath).getParentFile();
        } else {
            File root = getDownloadDir(context);
            if (root == null) {
                return null;
            }
            // The folder is named after the server id, for example <root>/42 for serverId "42".
            dir = new File(root, serverId);
        }
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 删除文件；路径是 m3u8 等目录里的文件时连同所在的视频目录一起删除。
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // For a playlist the whole parent folder is deleted, because the playlist's files sit
        // beside it. Any other path deletes only that file or folder. For example,
        // /x/video/42/index.m3u8 removes /x/video/42.
        if (parent != null && path.endsWith(".m3u8")) {
            FileUtils2.deleteRecursively(parent);
        } else {
            FileUtils2.deleteRecursively(file);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils2.isWifi(context);
    }
}
