/*
 * Keeps the base progress-bar and title handling and refreshes the activity's networkAvailable
 * flag on every progress update.
 */
package com.zalronix.zybuilder.activity;

import android.webkit.WebView;

import com.zalronix.zybuilder.utils.NetworkUtils2;

class ProgressChromeClient extends ZYWebViewActivity.WebChromeHandler {
    final ZYWebViewActivity activity;

    ProgressChromeClient(ZYWebViewActivity zyWebViewActivity) {
        // The inner WebChromeHandler needs an enclosing activity, and this qualified super call
        // supplies it.
        zyWebViewActivity.super();
        this.activity = zyWebViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        activity.networkAvailable = NetworkUtils2.isConnected(activity);
    }
}
