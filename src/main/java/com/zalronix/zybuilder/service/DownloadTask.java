/*
 * Downloads an HLS playlist into one directory on a background thread and leaves behind a playlist
 * that points at the local copies. start() launches a worker thread that runs download().
 * download() reads the playlist, following one nested playlist, and fetches each key and segment
 * through fetch() with a shared OkHttpClient. It rewrites their URIs to local names and writes
 * output.m3u8 last. pause(), stop() and cancel() interrupt the worker and clear the worker field;
 * the thread compares itself with that field through isStopped() and quits quietly once replaced.
 * Because fetch() keeps any non-empty file already in place, a restarted task skips segments it
 * already has.
 */
package com.zalronix.zybuilder.service;

import android.content.Context;
import android.util.Log;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.config.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述：一个m3u8视频的下载任务。读取播放列表，把每个ts片段（和密钥）存进下载目录，
 * 最后写出指向本地文件的output.m3u8。进度和状态通过AnswerCallback报告，message为构造时给的地址（tstopUrl）。
 * 状态码：100 未开始，200 下载中，300 暂停，400 完成，500 等待。
 */
public class DownloadTask {
    public static final int STATUS_NEW = 100;
    public static final int STATUS_DOWNLOADING = 200;
    public static final int STATUS_PAUSED = 300;
    public static final int STATUS_FINISHED = 400;
    public static final int STATUS_WAITING = 500;

    private static final String TAG = "DownloadTask";
    private static final String OUTPUT_NAME = "output.m3u8";
    /**
     * Created on first use by getClient() and shared by every task, so all downloads go through
     * one client.
     */
    private static OkHttpClient client;

    private final Context context;
    private final File dir;
    private final String m3u8Url;
    private AnswerCallback callback;
    /**
     * Volatile because the worker thread changes it while other threads read it through
     * getStatus() without taking the lock.
     */
    private volatile int status = STATUS_NEW;
    /**
     * The thread currently allowed to run; halt() and download() set it to null, and a thread that
     * no longer matches it stops at its next isStopped() check and reports nothing more.
     */
    private Thread worker;

    public DownloadTask(Context context, File dir, String m3u8Url) {
        this.context = context;
        this.dir = dir;
        this.m3u8Url = m3u8Url;
    }

    public void setCallback(AnswerCallback callback) {
        this.callback = callback;
    }

    public int getStatus() {
        return status;
    }

    public synchronized void start() {
        // A running or finished task is left alone; from 100, 300 or 500 it reports 200 to the
        // callback before the thread is created.
        if (status == STATUS_DOWNLOADING || status == STATUS_FINISHED) {
            return;
        }
        setStatus(STATUS_DOWNLOADING);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread passes itself, so every stop check compares against this exact thread
                // and not whatever worker holds later.
                download(Thread.currentThread());
            }
        });
        worker.start();
    }

    /**
     * 排队等待（另一个任务正在下载）。
     */
    public synchronized void pause() {
        halt();
        // Same halt as stop(); only the reported status differs, 500 here against 300 there, which
        // is how a listener tells a queued task from a user pause.
        setStatus(STATUS_WAITING);
    }

    /**
     * 用户暂停。
     */
    public synchronized void stop() {
        halt();
        setStatus(STATUS_PAUSED);
    }

    /**
     * 取消：停止下载，不再报告状态。
     */
    public synchronized void cancel() {
        halt();
        // Assigned directly instead of through setStatus(), so the callback hears nothing and the
        // task can be started again from 100.
        status = STATUS_NEW;
    }

    private void halt() {
        if (worker != null) {
            // Nulling worker as well as interrupting makes isStopped() true for the old thread
            // even without the interrupt flag, and if the interrupt surfaces as an IOException the
            // catch in download() ignores it because worker no longer equals that thread.
            worker.interrupt();
            worker = null;
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        if (callback != null) {
            // The callback runs on whichever thread changed the status: the caller of start(),
            // pause() or stop() while holding this task's lock, or the worker when the download
            // ends.
            callback.onResult(m3u8Url, newStatus);
        }
    }

    private boolean isStopped(Thread thread) {
        // True once the thread was interrupted or replaced: stop() followed by start() leaves a
        // new thread in worker, so the old one returns at its next check.
        return thread.isInterrupted() || worker != thread;
    }

    private void download(Thread thread) {
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Relative course paths become a site URL here, and this URL is also the base that
            // relative key and segment URIs are resolved against.
            String playlistUrl = playlistUrl(m3u8Url);
            List<String> lines = readLines(playlistUrl);
            // 多码率的主列表只指向子列表时，取第一个子列表
            String child = firstUri(lines);
            // Only one level is followed, and only when the first URI line names a .m3u8; a media
            // playlist whose first URI is a segment keeps its original lines.
            if (child != null && child.contains(".m3u8")) {
                playlistUrl = resolve(playlistUrl, child);
                lines = readLines(playlistUrl);
            }

            int segmentCount = 0;
            for (String line : lines) {
                if (isUriLine(line)) {
                    segmentCount++;
                }
            }

            StringBuilder output = new StringBuilder();
            long downloaded = 0;
            int segmentIndex = 0;
            int keyIndex = 0;
            for (String line : lines) {
                if (isStopped(thread)) {
                    return;
                }
                // For #EXT-X-KEY:METHOD=AES-128,URI="k.bin", begin lands just past the opening
                // quote (URI=" is five characters), end at the closing quote; the key is saved as
                // key0.key and the line is rewritten with key0.key between the same quotes,
                // everything else kept.
                if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                    int begin = line.indexOf("URI=\"") + 5;
                    int end = line.indexOf('"', begin);
                    String keyName = "key" + keyIndex++ + ".key";
                    fetch(resolve(playlistUrl, line.substring(begin, end)), new File(dir, keyName), thread);
                    output.append(line, 0, begin).append(keyName).append(line.substring(end)).append('\n');
                } else if (isUriLine(line)) {
                    // Segments are named by position, 0.ts, 1.ts and so on, so a rerun over the
                    // same playlist maps each segment to the same file and fetch() can skip it.
                    String name = segmentIndex + ".ts";
                    downloaded += fetch(resolve(playlistUrl, line.trim()), new File(dir, name), thread);
                    segmentIndex++;
                    output.append(name).append('\n');
                    // fetch() returns 0 when stopped mid-segment; returning here keeps that
                    // partial result out of the progress report.
                    if (isStopped(thread)) {
                        return;
                    }
                    // 总大小按已下载片段的平均大小估算
                    long total = downloaded / segmentIndex * segmentCount;
                    if (callback != null) {
                        callback.onProgress(downloaded, total, m3u8Url);
                    }
                } else {
                    output.append(line).append('\n');
                }
            }
            // output.m3u8 is written only after the loop has passed every line, so a stop at the
            // very end leaves the segments but no local playlist.
            if (isStopped(thread)) {
                return;
            }
            OutputStream out = new FileOutputStream(new File(dir, OUTPUT_NAME));
            try {
                out.write(output.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Checked under the lock so a stop() racing with the end of the download wins: if
            // worker was replaced, the files stay but no 400 is reported.
            synchronized (this) {
                if (worker == thread) {
                    worker = null;
                    setStatus(STATUS_FINISHED);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + e.getMessage());
            synchronized (this) {
                // An error from a thread that was already stopped or replaced is ignored, so
                // cancelling during a request produces no onError.
                if (worker == thread) {
                    worker = null;
                    // 失败的任务等待网络恢复后重新开始，不算用户暂停
                    status = STATUS_WAITING;
                    // Status is set without setStatus(), so listeners get onError rather than an
                    // onResult with 500.
                    if (callback != null) {
                        callback.onError(m3u8Url);
                    }
                }
            }
        }
    }

    /**
     * 课程记录里的 tstopUrl 是下载站点上的目录（如 "video/5001"），播放列表是其中的 low.m3u8；完整地址照用。
     */
    private static String playlistUrl(String tstopUrl) {
        if (tstopUrl.startsWith("http://") || tstopUrl.startsWith("https://")) {
            return tstopUrl;
        }
        // The assembled address, such as <protocol>://<host>/video/5001/low.m3u8, goes through
        // PcdnManager.PCDNAddress with "down", and its result is what gets requested.
        return PcdnManager.PCDNAddress("down", AppPrefs.getSiteDownProtocol() + "://" + AppPrefs.getSiteDownValue() + "/" + tstopUrl + "/low.m3u8");
    }

    private static boolean isUriLine(String line) {
        // Blank lines and tags fail this test and are copied to the output unchanged.
        return line.trim().length() > 0 && !line.startsWith("#");
    }

    private static String firstUri(List<String> lines) {
        for (String line : lines) {
            if (isUriLine(line)) {
                return line.trim();
            }
        }
        return null;
    }

    private static String resolve(String base, String uri) {
        // Standard java.net.URI resolution: base .../video/5001/low.m3u8 with 0.ts gives
        // .../video/5001/0.ts, a path starting with / replaces the whole path, and an absolute URL
        // comes back as it is.
        return URI.create(base).resolve(uri).toString();
    }

    /**
     * Synchronized so tasks starting at once on different threads share one client instead of each
     * creating its own.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private List<String> readLines(String url) throws IOException {
        Response response = getClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx answer becomes an IOException, which download() turns into status 500 and
            // onError.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            List<String> lines = new ArrayList<>();
            for (String line : body.string().split("\r?\n")) {
                lines.add(line);
            }
            return lines;
        } finally {
            response.close();
        }
    }

    /**
     * 已存在的完整片段不再下载（断点续传按片段进行）；返回文件大小。
     */
    private long fetch(String url, File file, Thread thread) throws IOException {
        // A non-empty file under the final name counts as complete, which holds because data is
        // written to a .part file and renamed only after the whole body was read.
        if (file.exists() && file.length() > 0) {
            return file.length();
        }
        File part = new File(file.getPath() + ".part");
        Response response = getClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            InputStream in = body.byteStream();
            // Opening the .part file truncates whatever an earlier stopped attempt left, so each
            // attempt restarts the segment from its first byte.
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked between 8 KiB reads; returning 0 leaves the .part file and no final
                    // file, so the next start() fetches this segment again.
                    if (isStopped(thread)) {
                        return 0;
                    }
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (!part.renameTo(file)) {
            throw new IOException("rename failed " + file);
        }
        return file.length();
    }
}
