package com.zalronix.zybuilder.net;

/**
 * 下载进度
 */
public interface ProgressListener {
    /**
     * @param bytesRead     已经读取的字节数
     * @param contentLength 文件总大小，未知时可能为-1
     * @param done          下载是否完成
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
