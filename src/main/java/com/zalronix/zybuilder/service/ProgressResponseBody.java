/*
 * Wraps an OkHttp response body so that each read from its source reports the running byte count,
 * the total length and whether the stream has ended to a ProgressListener; content type and length
 * come straight from the wrapped body.
 */
package com.zalronix.zybuilder.service;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener){
        this.responseBody=responseBody;
        this.progressListener=progressListener;
    }
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so all reads share one counter.
        if (bufferedSource==null){
            bufferedSource= Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
    private Source wrapSource(Source source){
        return new ForwardingSource(source) {
            long bytesRead=0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadOnce=super.read(sink,byteCount);
                // A read returning -1 marks end of stream and adds nothing: reads of 8192, 8192
                // and then -1 report 8192, 16384 and 16384 with the done flag true.
                bytesRead+=bytesReadOnce==-1?0:bytesReadOnce;
                progressListener.onProgressUpdate(bytesRead,responseBody.contentLength(),bytesReadOnce==-1);
                return bytesReadOnce;
            }
        };
    }
}
