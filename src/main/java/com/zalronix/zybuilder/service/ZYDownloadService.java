/*
 * Runs video downloads in the background and keeps their state in OfflineStore. Each download is a
 * DownloadTask keyed by its tstopUrl in the static downloadTasks map, with its CourseRecord under
 * the same key in downloadInfos. The shared downloadCallback turns task status and progress into
 * store updates and broadcasts. Clients work through DownloadBinder, while networkReceiver sets
 * networkAllowed on connectivity changes and pauses or restarts the tasks. At most one task runs
 * at a time; when one finishes or is paused, resumePending starts the next downloading row from
 * the store.
 */
package com.zalronix.zybuilder.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 描述：下载管理
 */
public class ZYDownloadService extends Service {
    /**
     * Set to the service in onCreate; the callback and binder use it for every OfflineStore call.
     */
    private Context context;
    /**
     * Static, so the maps outlive the service instance; startDownload adds an entry to both
     * together, and finishing, cancelling or pauseAllDownloads remove them.
     */
    public static HashMap<String, DownloadTask> downloadTasks = new HashMap<String, DownloadTask>();
    public static HashMap<String, CourseRecord> downloadInfos = new HashMap<>();
    private final String TAG = "ZYDownloadService";
    /**
     * Byte count at the last progress step; see onProgress.
     */
    private long lastDownloaded;
    /**
     * True until the first start command that carries an intent; reported by isInitializing.
     */
    private boolean initializing = true;
    /**
     * False until networkReceiver or resumeAll allows downloading; while false, tasks are only
     * marked waiting and never started.
     */
    private boolean networkAllowed = false;
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Store codes used here: downloading 1, user-paused 2, waiting 3, finished 4; cancelDownload
     * writes 0.
     */
    private AnswerCallback downloadCallback = new AnswerCallback() {
        @Override
        public void onResult(String m3u8Url, int status) {
            // Broadcast before the lookup, so listeners refresh even for a URL no longer in
            // downloadInfos.
            Intent intent = new Intent("com.zhongyewx.service.downloadstatus");
            sendBroadcast(intent);

            CourseRecord info = downloadInfos.get(m3u8Url);
            if (info == null) {
                return;
            }

            switch (status) {
                case DownloadTask.STATUS_DOWNLOADING:
                    OfflineStore.updateDownloadStatus(context, info.serverId, 1);
                    Log.e(TAG,"download");
                    break;
                case DownloadTask.STATUS_FINISHED:
                    OfflineStore.updateDownloadStatus(context, info.serverId, 4);
                    // The entries are removed before resumePending so the finished task is not
                    // counted as active when the next one starts.
                    downloadTasks.remove(m3u8Url);
                    downloadInfos.remove(m3u8Url);
                    resumePending();
                    Intent ii = new Intent("com.zhongyewx.service.downloading");
                    sendBroadcast(ii);
                    Log.e(TAG,"ZYTsDownload finished.");
                    break;
                case DownloadTask.STATUS_WAITING:
                    OfflineStore.updateDownloadStatus(context, info.serverId, 3);
                    Log.e(TAG,"padding");
                    break;
                case DownloadTask.STATUS_PAUSED:
                    OfflineStore.updateDownloadStatus(context, info.serverId, 2);
                    Log.e(TAG,"pause");
                    break;


            }
        }

        @Override
        public void onProgress(long size, long length, String m3u8Url) {
            // For size 50 and length 200 this gives 25.0 and intProgress 25; values above 100 skip
            // the store update and the broadcast.
            double progress = (double) size / length * 100;
            int intProgress = (int) progress;

            if (intProgress <= 100) {
                CourseRecord info = downloadInfos.get(m3u8Url);
                if (info == null) {
                    return;
                }

                OfflineStore.updateDownloadSize(context, info.serverId, size);
                OfflineStore.updateTotalSize(context, info.serverId, length);

                Intent i = new Intent("com.zhongyewx.service.downloading");
                i.putExtra("downsize", size);
                i.putExtra("totalsize", length);
                i.putExtra("tstopurl", m3u8Url);
                sendBroadcast(i);

                // pr is 1% of length: with length 200, lastDownloaded moves forward once size has
                // grown by at least 2 since the last step, and it resets when size falls below it.
                float pr = (float) length / 100;
                if (size < lastDownloaded) {
                    lastDownloaded = size;
                }
                float nsize = size - lastDownloaded;
                if (nsize >= pr) {
                    lastDownloaded = size;
                }
            }
        }

        @Override
        public void onError(String m3u8Url) {

        }
    };

    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;

    /**
     * Created lazily and cached for the receiver and resumeAll.
     */
    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * Starts the first downloading row from the store. startPendingDownloads calls back here only
     * when networkAllowed is true, and this method calls it only when it is false, so the two
     * cannot recurse endlessly.
     */
    private synchronized void resumePending() {
        CourseRecord info = OfflineStore.findFirstDownloadingVideo(context);
        if (info != null) {
            if (networkAllowed) {
                binder.startDownload(info.serverId);
            } else {
                startPendingDownloads();
            }
        }
    }

    /**
     * Counts tasks whose status is 200; the start paths require this count to be 0 before calling
     * start.
     */
    private synchronized int countActiveDownloads() {
        int count = 0;
        Set<String> tasks = downloadTasks.keySet();
        for (Object o : tasks) {
            DownloadTask task = downloadTasks.get(o);
            if (task != null) {
                if (task.getStatus() == 200) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * With no tasks and network allowed, resumePending rebuilds a task from the store first. A
     * status broadcast is sent once per task in the map.
     */
    private synchronized void startPendingDownloads() {
        if (downloadTasks.isEmpty() && networkAllowed) {
            resumePending();
        }
        Set<String> tasks = downloadTasks.keySet();
        for (Object o : tasks) {
            DownloadTask task = downloadTasks.get(o);
            if (task != null && networkAllowed && task.getStatus() != DownloadTask.STATUS_PAUSED){
                // At most one download runs at a time. Tasks start only if nothing is active and
                // the store still has downloading or failed rows; one the user paused stays paused.
                if (countActiveDownloads() < 1) {
                    // Downloading rows are checked first, then failed rows; a task starts only if
                    // either query has a row.
                    Cursor playlist = OfflineStore.queryDownloadingVideos(context);
                    if (playlist.moveToFirst() == false) {
                        playlist = OfflineStore.queryFailedVideos(context);
                    }
                    if (playlist != null && playlist.moveToFirst()) {
                        task.start();
                    }
                }
            }
            sendBroadcast(new Intent("com.zhongyewx.service.downloadstatus"));
        }
    }

    private synchronized void pauseAllDownloads() {
        Set<String> tasks = downloadTasks.keySet();
        // The explicit iterator lets iter.remove drop entries from downloadTasks while looping
        // over its key set.
        for (Iterator iter = tasks.iterator(); iter.hasNext(); ) {
            String m3u8Url = (String) iter.next();
            CourseRecord info = downloadInfos.get(m3u8Url);
            DownloadTask task = downloadTasks.get(m3u8Url);
            if (info != null) {
                // Paused tasks are marked waiting (3), not user-paused (2), so they are picked up
                // again when the network allows; one the user paused keeps its 2.
                if (task == null || task.getStatus() != DownloadTask.STATUS_PAUSED) {
                    OfflineStore.updateDownloadStatus(context, info.serverId, 3);
                }
                // With the info gone, later callbacks for this URL return early instead of
                // rewriting the store.
                downloadInfos.remove(m3u8Url);
            }

            if (task != null) {
                iter.remove();
                task.cancel();
            }
            sendBroadcast(new Intent("com.zhongyewx.service.downloadstatus"));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        getExternalFilesDir(null);

        IntentFilter mFilter = new IntentFilter();
        // Only CONNECTIVITY_ACTION is handled by networkReceiver; time ticks reach it and are
        // ignored.
        mFilter.addAction(Intent.ACTION_TIME_TICK);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, mFilter);


        // On start, the first downloading row, or else the first failed row, is handed to
        // startDownload; networkAllowed is still false here, so its task is created but not
        // started.
        File dir = CommonUtils.getDownloadDir(context);

        if (dir != null) {
            Cursor playlist = OfflineStore.queryDownloadingVideos(context);
            if (playlist.moveToFirst() == false) {
                playlist = OfflineStore.queryFailedVideos(context);
            }
            if (playlist != null && playlist.moveToFirst()) {
                int id = playlist.getInt(playlist.getColumnIndex("server_id"));
                if (binder != null) {
                    binder.startDownload(id);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(networkReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY; a restart with a null intent leaves initializing and the store
        // unchanged.
        if (intent == null) return 1;

        initializing = false;
        // Unfinished rows are set to paused in the store on every start command that carries an
        // intent.
        OfflineStore.pauseUnfinishedDownloads(context);

        return super.onStartCommand(intent, flags, startId);
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When downloads are not limited to Wi-Fi any connection allows them; otherwise only
            // Wi-Fi does. A null active network leaves networkAllowed and the tasks unchanged.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!AppPrefs.isDownloadWifi()){
                    networkAllowed = true;
                    startPendingDownloads();
                }else {
                    connectivityManager = getConnectivityManager();
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_MOBILE:
                                networkAllowed = false;
                                pauseAllDownloads();
                                break;
                            case ConnectivityManager.TYPE_WIFI:
                                networkAllowed = true;
                                startPendingDownloads();
                                break;
                            default:
                                networkAllowed = false;
                                pauseAllDownloads();
                                break;
                        }
                    }
                }
            }
        }
    };

    public class DownloadBinder extends Binder {
        /**
         * The play screens' download tap: a running download is paused, any other is stored as
         * running (status 1) and started.
         */
        public void startOrPause(int id, boolean running) {
            if (running) {
                pauseDownload(id);
            } else {
                OfflineStore.updateDownloadStatus(context, id, 1);
                startDownload(id);
            }
        }

        /**
         * Returns 100 when the video or its task is unknown, 0 when the video has no tstopUrl, and
         * otherwise the task's own status.
         */
        public int getDownloadStatus(int id) {
            CourseRecord info = OfflineStore.findVideo(context, id);
            if (info == null) {
                return 100;
            }
            OfflineStore.extractIdAfterMarker(info.playUrl);
            String tstopUrl = info.tstopUrl;

            if (!(tstopUrl.length() > 0)) {
                return 0;
            }

            DownloadTask task = downloadTasks.get(tstopUrl);
            if (task == null) {
                return 100;
            }

            return task.getStatus();
        }

        /**
         * The first call for a URL creates the task, stores its local path as the folder plus
         * "/output.m3u8" and registers both maps. With network allowed and nothing active it is
         * stored as 1 and started, otherwise as 3 and paused; without network only a task whose
         * status is 100 is marked waiting.
         */
        public void startDownload(int id) {
            CourseRecord info = OfflineStore.findVideo(context, id);
            if (info == null) {
                return;
            }

            OfflineStore.extractIdAfterMarker(info.playUrl);
            String tstopUrl = info.tstopUrl;

            if (!(tstopUrl.length() > 0)) {
                return;
            }

            DownloadTask task = downloadTasks.get(tstopUrl);
            if (task == null) {
                File videoDownloadDir = CommonUtils.getVideoDownloadDir(context, info.localPath,String.valueOf(info.serverId));
                if (videoDownloadDir == null) {
                    return;
                }
                Log.e("path",videoDownloadDir.getPath());

                OfflineStore.updateLocalPath(context, id, videoDownloadDir.getAbsolutePath() + "/output.m3u8");

                task = new DownloadTask(context, videoDownloadDir, tstopUrl);
                downloadTasks.put(tstopUrl, task);
                downloadInfos.put(tstopUrl, info);

                task.setCallback(downloadCallback);
            }
            if (networkAllowed){
                if (countActiveDownloads() < 1) {
                    OfflineStore.updateDownloadStatus(context, id, 1);
                    task.start();
                } else {
                    OfflineStore.updateDownloadStatus(context, id, 3);
                    task.pause();
                }
            }else {
                if (task.getStatus() == 100) {
                    OfflineStore.updateDownloadStatus(context, id, 3);
                    task.pause();
                }
            }
        }

        /**
         * Status 2 is written before the lookup, so the store records the user pause even when no
         * task exists; after stopping, resumePending starts the next download.
         */
        public void pauseDownload(int id) {
            OfflineStore.updateDownloadStatus(context, id, 2);
            CourseRecord info = OfflineStore.findVideo(context, id);
            if (info == null) {
                return;
            }

            OfflineStore.extractIdAfterMarker(info.playUrl);
            String tstopUrl = info.tstopUrl;

            if (!(tstopUrl.length() > 0)) {
                return;
            }

            DownloadTask task = downloadTasks.get(tstopUrl);
            if (task == null) {
                return;
            }

            task.stop();
            resumePending();
        }

        /**
         * Unlike pause, cancelling does not start another download; the row returns to status 0.
         */
        public void cancelDownload(int id) {
            CourseRecord info = OfflineStore.findVideo(context, id);
            if (info == null) {
                return;
            }

            OfflineStore.extractIdAfterMarker(info.playUrl);
            String tstopUrl = info.tstopUrl;

            if (!(tstopUrl.length() > 0)) {
                return;
            }

            DownloadTask task = downloadTasks.get(tstopUrl);
            if (task == null) {
                return;
            }

            task.cancel();
            downloadTasks.remove(tstopUrl);
            downloadInfos.remove(tstopUrl);
            OfflineStore.updateDownloadStatus(context, id, 0);
        }

        public void pauseAll() {
            pauseAllDownloads();
        }

        public void resumeAll() {
            // Clearing every task first means all downloads are rebuilt from the store by the
            // start path below.
            pauseAllDownloads();

            // AppPrefs.isWifiDown (mobile downloads allowed) is the opposite of the receiver's
            // isDownloadWifi, so both start everything when the settings switch allows it.
            if (AppPrefs.isWifiDown()) {
                networkAllowed = true;
                startPendingDownloads();
            }else {
                connectivityManager = getConnectivityManager();
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            networkAllowed = false;
                            pauseAllDownloads();
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            networkAllowed = true;
                            startPendingDownloads();
                            break;
                        default:
                            networkAllowed = false;
                            pauseAllDownloads();
                            break;
                    }
                }
            }
        }

        /**
         * Lets clients check whether a start command has arrived yet.
         */
        public boolean isInitializing() {
            return initializing;
        }
    }
}
