/*
 * Wraps a ResponseBody so that each read of its body reports cumulative progress to a
 * ProgressListener. Content type and length come straight from the wrapped body.
 */
package com.zalronix.zybuilder.net;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装完成的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    private final ResponseBody responseBody;
    //进度回调接口
    private final ProgressListener progressListener;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return content length
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // Built once and reused; a second wrapper would restart the byte count and lose data
        // already buffered by the first.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装source，读取时回调进度
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            //当前读取字节数
            long totalBytesRead = 0L;

            // Reports once per underlying read, including the final -1 read that sets done.
            // Example: a 10-byte body read in one chunk reports (10, 10, false), then (10, 10,
            // true).
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //本次读取的字节数，读完时返回-1
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，contentLength()未知时可能为-1
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                // The -1 end marker is passed on unchanged so the buffered source sees the end of
                // the stream.
                return bytesRead;
            }
        };
    }

}
