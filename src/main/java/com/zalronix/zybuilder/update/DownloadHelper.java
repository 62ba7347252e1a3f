/*
 * Wraps the system DownloadManager to enqueue APK downloads and look up a download's status and
 * file location by its id. The first getInstance call creates one shared instance; later calls
 * return it and ignore their Context. enqueueDownload returns the id that the query methods take.
 */
package com.zalronix.zybuilder.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {

    private static DownloadHelper instance;
    private DownloadManager downloadManager;
    private Context context;

    private DownloadHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the application context is kept, so the shared instance does not hold on to an
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    /**
     * 获取下载器
     */
    public DownloadManager getDownloadManager() {
        return downloadManager;
    }


    /**
     * Queries the download by id and reads the local URI column of its row; returns null when the
     * cursor is null or has no row, for example for an unknown id.
     */
    public String getLocalUri(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                // Closing in finally releases the cursor on the return path as well as on an
                // exception from getColumnIndexOrThrow.
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Returns one of the DownloadManager STATUS_ values for the download, or -1 when no row
     * matches the id.
     */
    public int getStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public long enqueueDownload(String downloadUrl, String title, String description, String fileName) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // Wi-Fi only, so the download waits while the device is on mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the app's external files Downloads folder and appends ".apk", so fileName
        // "app" becomes "app.apk".
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        request.setTitle(title);
        request.setDescription(description);
        long id = downloadManager.enqueue(request);
        return id;
    }
}
