/*
 * Callback for reporting progress, a coded result, or an error message.
 */
package com.zalronix.zybuilder.service;

public interface AnswerCallback {

    void onProgress(long current, long total, String message);

    void onResult(String message, int requestCode);

    void onError(String message);
}
