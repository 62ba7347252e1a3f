/*
 * Shows a study report screen. initData sets up the WebView and registers the page's share bridge,
 * then asks StudyTimePresenter for the report URL and the study figures. The presenter answers
 * through showStudyReportUrl and showStudyTime. showStudyTime fills five counters and builds the
 * bar chart by pairing each per-day record with a date label prepared in initData.
 * showStudyReportUrl loads the report page and keeps shareUrl, which the share listener reads once
 * the page's script calls callFunction and the user picks a target in ShareDialog.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.StudyTimeContract;
import com.zalronix.zybuilder.customview.ChartView;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.StudyReportUrlBean;
import com.zalronix.zybuilder.httpbean.ZYStudyTime;
import com.zalronix.zybuilder.presenter.StudyTimePresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.DateLabelUtil;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ShareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZYStudyReportActivity extends BaseActivity implements StudyTimeContract.StudyTimeView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;

    @BindView(R.id.activity_study_time)
    TextView activityStudyTime;
    @BindView(R.id.activity_study_number)
    TextView activityStudyNumber;
    @BindView(R.id.activity_study)
    TextView activity_study;
    @BindView(R.id.activity_study_total_time)
    TextView activityStudyTotalTime;
    @BindView(R.id.activity_learning_chart_view)
    ChartView activityLearningChartView;
    @BindView(R.id.activity_learning_chart_tv)
    TextView activityLearningChartTv;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Labels from DateLabelUtil, reversed in initData. showStudyTime gives record i the label at
     * index i, so this must be filled before that callback and hold at least as many labels as
     * there are records.
     */
    private List<String> dates;
    /**
     * The per-day list taken from the first data entry. It is reversed in place so that its order
     * lines up with the reversed labels.
     */
    private List<ZYStudyTime.DataBean.QiTianXueXiListBean> weekRecords;
    private List<String> chartLabels = new ArrayList<>();
    /**
     * Holds only one entry, the y-axis maximum computed in showStudyTime.
     */
    private List<Integer> chartStyles = new ArrayList<>();
    /**
     * Bar heights keyed by date label; a repeated label keeps only the last time put for it.
     */
    private Map<String, Integer> barEntryHashMap = new HashMap<>();
    /**
     * Largest parsed daily time seen across the records, used to size the y-axis.
     */
    private int timeMax = 0;


    /**
     * Link handed to ShareHelper; stays null until a report arrives with a non-empty page URL.
     */
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_study_report;
    }

    /**
     * 初始化WebView
     */
    private void configureWebView() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);// 设置是否支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
    }


    @Override
    public void initData() {
        configureWebView();
        topTitleContentTv.setText("学习报告");
        ZYApplicationLike.getInstance().addActivity(this);
        //加载Url
        StudyTimePresenter studyReportUrl = new StudyTimePresenter(this);
        // The stored column id is cast to Integer, so the preference must hold an Integer; 3 is
        // used when none is stored.
        studyReportUrl.requestStudyReport((Integer) PrefsUtil.get(activity, "mColumnId", 3));
        studyReportUrl.requestStudyTime();
        // Labels are built after both requests are issued; showStudyTime depends on them being
        // ready when it runs.
        dates = DateLabelUtil.getRecentDateLabels();
        Collections.reverse(dates);
        webView.addJavascriptInterface(new ShareJsInterface(), "android");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }


    @Override
    public void showStudyTime(ZYStudyTime zyStudyTime) {
        // An empty data list or a null first entry sets all five counters to "0" and returns
        // before the chart code, leaving the chart without data.
        if (zyStudyTime.getData().size() == 0 || zyStudyTime.getData().get(0) == null) {
            activityStudyTime.setText("0");
            activityStudyNumber.setText("0");
            activityStudyTotalTime.setText("0");
            activity_study.setText("0");
            activityLearningChartTv.setText("0");
            return;
        }
        // Only the first data entry is read; any later entries are ignored.
        activityStudyTime.setText(zyStudyTime.getData().get(0).getZuoTiShu());
        activity_study.setText(zyStudyTime.getData().get(0).getJinTianZuoTiShu());
        activityStudyNumber.setText(zyStudyTime.getData().get(0).getJinTianXueXi());
        activityStudyTotalTime.setText(zyStudyTime.getData().get(0).getZongXueXiTime());
        activityLearningChartTv.setText(zyStudyTime.getData().get(0).getQiTianZongXueXi());

        weekRecords = zyStudyTime.getData().get(0).getQiTianXueXiList();
        Collections.reverse(weekRecords);
        for (int i = 0; i < weekRecords.size(); i++) {
            //添加日期
            weekRecords.get(i).setDate(dates.get(i));
            // Each time string goes through Integer.parseInt, so a non-numeric value throws
            // NumberFormatException here.
            if (Integer.parseInt(weekRecords.get(i).getTime()) > timeMax) {
                timeMax = Integer.parseInt(weekRecords.get(i).getTime());
            }
        }
        //动态设置y轴的最大值
        chartStyles.add((int) (timeMax + Math.round(0.3 * timeMax)) + 1);
        // Labels go into the list in record order, and the map links each label to that day's time
        // for the chart lookup.
        for (int i = 0; i < weekRecords.size(); i++) {
            chartLabels.add(weekRecords.get(i).getDate());
            barEntryHashMap.put(weekRecords.get(i).getDate(), Integer.parseInt(weekRecords.get(i).getTime()));
        }
        //刷新数据
        activityLearningChartView.setChartData(barEntryHashMap, chartLabels, chartStyles);
    }

    @OnClick({R.id.top_title_back, R.id.tvKf})
    public void onClick(View view) {
        // Only the back button and tvKf are bound to this handler, so any other id is tvKf.
        if (view.getId() == R.id.top_title_back) {
            finish();
        } else {
            this.startActivity(new Intent(activity, ZYFuntalkActivity.class));
        }
    }


    @Override
    public void showStudyReportUrl(StudyReportUrlBean studyReportUrl) {
        // The dialog is shown before the URL check; the empty branch hides it at once, and the
        // WebView callbacks hide it otherwise.
        loadingDialog.show();
        if (CommonUtils2.isStringNotEmpty(studyReportUrl.getBaoGaoUrl())) {
            // The shared link comes from a different getter than the URL that is loaded.
            shareUrl = studyReportUrl.getBaoGaoFenXiangUrl();
            webView.loadUrl(studyReportUrl.getBaoGaoUrl());
            webView.setWebChromeClient(new ProgressChromeClient());
            webView.setWebViewClient(new WebViewClient() {

                @Override//开始载入页面调用的，我们可以设定一个loading的页面，告诉用户程序在等待网络相应。
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override//监听页面加载
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingDialog.hide();
                }

                @Override //证书校验失败时取消加载
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any certificate failure cancels the load instead of proceeding.
                    sslErrorHandler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Errors on any resource, not just the main page, also hide the dialog.
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    loadingDialog.hide();
                }

            });
        } else {
            // A missing report URL switches the status view to its empty state.
            loadingDialog.hide();
            multipleStatusView.showEmpty();
        }
    }

    /**
     * Hides the loading dialog once progress reaches 60%, before onPageFinished fires; alert
     * handling falls through to the default.
     */
    class ProgressChromeClient extends WebChromeClient {

        @Override//可以接收到HTML 的 支持 window.alert的调用
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override//接收到当前载入进度的百分比
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 60) {
                loadingDialog.hide();
            }
        }
    }

    ShareDialog shareDialog;

    /**
     * Each tap first asks PermissionUtils for permission set 8, then dismisses the dialog right
     * away without waiting for the result. Inside the callback, the chosen item's name picks
     * channel 2, 3, 0 or 1 for ShareHelper; a name matching no case shares nothing.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean shareBean) {
            PermissionUtils.requestPermission(activity, 8,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(int code) {
                            switch (shareBean.getName()) {
                                case "微信":
                                    ShareHelper.INSTANCE.share(activity, 2, shareUrl);
                                    break;
                                case "朋友圈":
                                    ShareHelper.INSTANCE.share(activity, 3, shareUrl);
                                    break;
                                case "QQ":
                                    ShareHelper.INSTANCE.share(activity, 0, shareUrl);
                                    break;
                                case "QQ空间":
                                    ShareHelper.INSTANCE.share(activity, 1, shareUrl);
                                    break;
                            }
                        }
                    });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * Registered in initData under the name "android", so the page's script reaches callFunction
     * through that object.
     */
    public class ShareJsInterface {

        /**
         * This runs on a WebView background thread, so the dialog is created and shown on the UI
         * thread. Each call replaces shareDialog with a new instance.
         */
        @JavascriptInterface
        public void callFunction() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareDialog = new ShareDialog(activity);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                }
            });
        }
    }
}
