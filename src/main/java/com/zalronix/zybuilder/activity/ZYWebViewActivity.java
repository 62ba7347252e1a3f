/*
 * Shows the URL passed in the intent inside a WebView, from which the page can be shared, open new
 * instances of this activity or reload itself through a JavaScript bridge. initData configures the
 * WebView, checks connectivity and then posts message 208, which loads either the URL or a bundled
 * 404 page. New-window requests, title updates and the bridge's reload call all go through one
 * main-thread handler. networkAvailable is set at start-up and refreshed by ProgressChromeClient,
 * and url tracks the last page navigated to.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.HomeBannerContract;
import com.zalronix.zybuilder.customview.CustomProgressDialog;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.presenter.InfoCarouselPresenter;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.ShareHelper2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.List;

public class ZYWebViewActivity extends BaseActivity implements HomeBannerContract.HomeBannerView {
    private static final String TAG = "WebViewActivity";
    private static final String CACHE_DIR = "/webcache";
    private WebView webView;
    private TextView titleView;
    @BindView(R.id.top_share_view)
    LinearLayout llShare;
    private CustomProgressDialog pageLoadingDialog;
    private ProgressBar progressBar;
    private ShareDialog shareDialog;
    /**
     * Set from the intent, then replaced by each in-page navigation. The share action sends
     * whatever it holds at that moment.
     */
    private String url = "";
    /**
     * Read by message 208 and onPageStarted. Written at start-up and on every progress change by
     * ProgressChromeClient.
     */
    boolean networkAvailable = true;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 200 comes from a link carrying blank=1, which opens in a fresh
                // ZYWebViewActivity with the link as its url extra.
                case 200:
                    Intent intent = new Intent(ZYWebViewActivity.this, ZYWebViewActivity.class);
                    intent.putExtra("url", msg.obj.toString());
                    startActivity(intent);
                    break;
                case 2:
                    //更新标题
                    titleView.setText(msg.obj.toString());
                    // The page title is shown first and then replaced by the intent's title extra
                    // when that is non-empty, so a caller-supplied title wins.
                    String title = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                    break;
                case 208:
                    // When offline, the WebView is hidden and the local 404 page loaded;
                    // onPageStarted makes the view visible again once that page starts.
                    if (!networkAvailable) {
                        webView.setVisibility(View.GONE);
                        webView.loadUrl("file:///android_asset/404.html");
                    } else {
                        webView.loadUrl(url);
                    }
                    break;
                case 404:
                    webView.loadUrl("file:///android_asset/404.html");
                    break;
            }
        }

    };
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // Sharing needs a non-empty url; otherwise an error toast is shown instead. The dialog
            // is dismissed in both cases.
            if (!TextUtils.isEmpty(url) && !url.equals("")) {
                ShareHelper2 shareHelper = new ShareHelper2(ZYWebViewActivity.this.activity);
                shareHelper.shareWeb(bean.getSnsPlatform(), getString(R.string.app_name), getString(R.string.strShare), url);
            } else {
                showToast("分享时错误");
            }
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initData() {
        //初始化控件
        webView = findViewById(R.id.wv_guangaoweb);
        titleView = findViewById(R.id.top_title_content_tv);
        progressBar = (ProgressBar) findViewById(R.id.webview_loading_progressbar);
        // 0 is a fully transparent colour, so the layout behind shows through until the page
        // paints.
        webView.setBackgroundColor(0); // 设置背景色
        pageLoadingDialog = new CustomProgressDialog(this, getString(R.string.strLoading), true, null);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack() && !webView.getUrl().contains("nogoback")) {
                    finish();
                } else {
                    finish();
                }

            }
        });
        WebSettings webSettings = webView.getSettings();
        //禁止保存用户名和密码
        webSettings.setSavePassword(false);
        //禁止保存表单数据
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Database and app-cache data go under the app's private files directory, e.g.
        // <filesDir>/webcache.
        String cacheDirPath = getFilesDir().getAbsolutePath() + CACHE_DIR;

        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        // Images are held back while the page loads; onPageFinished turns them back on.
        webSettings.setBlockNetworkImage(true);
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB app-cache limit.
        webSettings.setAppCacheMaxSize(10485760L);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        //本句就是设置WebView等比例自动缩放整个网页的内容 真对应用内嵌网页
        webSettings.setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // ProgressChromeClient keeps the WebChromeHandler behaviour and also refreshes
        // networkAvailable on each progress update.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadingDialog != null) {
                    pageLoadingDialog.hide();
                }
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading dialog is shown only while online and only when it does not already
                // report itself as showing.
                if (networkAvailable && pageLoadingDialog != null && !pageLoadingDialog.isProgressShowing()) {
                    pageLoadingDialog.show();
                }
                webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("blank=1") > 0) {
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = url;
                    handler.sendMessage(msg);
                } else {
                    // Other links load in this WebView and become the url used by reload (208) and
                    // by sharing.
                    ZYWebViewActivity.this.url = url;
                    view.loadUrl(ZYWebViewActivity.this.url);
                }
                // Returning true tells the WebView the app has handled the navigation itself, in
                // both branches.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

        });
        // The same bridge methods are exposed to page scripts under two global names, each backed
        // by its own JsBridge instance.
        webView.addJavascriptInterface(new JsBridge(), "ZalroNix");
        webView.addJavascriptInterface(new JsBridge(), "injectedObject");

        url = getIntent().getStringExtra("url");
        String isStatistics = getIntent().getStringExtra("isStatistics");
        String adTableId = getIntent().getStringExtra("adTableId");
        // When isStatistics is "1", a click record for adTableId is requested through
        // InfoCarouselPresenter; any other value skips it.
        if (TextUtils.equals(isStatistics, "1")) {
            InfoCarouselPresenter carouselPresenter = new InfoCarouselPresenter(this, "1024");
            carouselPresenter.requestRecordClick(adTableId);
        }

        // Share is offered only for URLs containing QuDaoBaoId; otherwise llShare keeps its layout
        // visibility.
        if (url.contains("QuDaoBaoId")) {
            llShare.setVisibility(View.VISIBLE);
        }
        // Connectivity must be checked before message 208 is posted, because that case chooses
        // between the URL and the 404 page from networkAvailable.
        networkAvailable = NetworkUtils2.isConnected(this);
        handler.sendEmptyMessage(208);
    }

    @Override
    public void showBannerAd(BannerAdBean bannerAdBean) {

    }

    @Override
    public void showInformationCarousel(List<ZYInformationCarousel.DataBean> daBeans) {

    }

    @Override
    public void showBannerClickResult(EmptyBean bean) {

    }

    @Override
    public void onDataLoaded(Object o) {

    }

    @Override
    public void onDataLoadedWithTag(Object o, Object t) {

    }

    @OnClick(R.id.top_share_view)
    public void onClick() {
        // A new dialog is built on each tap and kept in shareDialog so the share listener can
        // dismiss it.
        shareDialog = new ShareDialog(this);
        shareDialog.setShareListener(shareListener);
        shareDialog.show();
    }

    /**
     * Page scripts call these methods on a WebView background thread, which is why reload posts to
     * the main-thread handler.
     */
    private class JsBridge {
        /**
         * 重新加载当前页面
         */
        @JavascriptInterface
        public void funReloadPageLoadUrl() {
            handler.sendEmptyMessage(208);
        }

        @JavascriptInterface
        public void goLeyu() {
            Intent intent = new Intent(activity, ZYFuntalkActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through the generated ZYWebViewActivity_ViewBinding, this binds llShare and routes
        // top_share_view clicks to onClick().
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and destroyed before the base onDestroy, and the field is nulled
        // so the destroyed instance is not reused.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 自定义WebChromeClient.
     */
    class WebChromeHandler extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size each time a database outgrows its quota; an estimate
            // of 5 MB, for example, yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the result lets the script continue without a native dialog, and the
            // message is shown as a toast instead.
            result.confirm();
            ToastUtils.showToast(message);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Confirm and prompt dialogs are only logged and are otherwise left to the default
            // WebChromeClient handling.
            Log.e(TAG, "onJsConfirm " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.e(TAG, "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is set to GONE. Below 100 it is made visible only if it is INVISIBLE,
            // so a bar left GONE by an earlier load stays hidden while its progress value updates.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 需要消息队列更新
            handler.obtainMessage(2, title).sendToTarget();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when there is no previous page does
        // the key go to the default activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
