/*
 * Shows a detail page by loading the intent's "Url" into a WebView, while a detail request by
 * "RelationId" fills in the table type and the collect flag. initData sets up the WebView, starts
 * the page load and the detail request, and creates the collect presenter. showInformationDetail
 * stores the reply that a collect click and showDeleteResult both rely on. The collect and share
 * buttons in the title bar reach the collect presenter and a share dialog through onClick. When
 * the page fails to load, the WebView is hidden and noDataView is shown instead.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressDeleteContract;
import com.zalronix.zybuilder.contract.InformationDetailContract;
import com.zalronix.zybuilder.contract.MessageContract;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYInformationDetails;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.AddressDeletePresenter;
import com.zalronix.zybuilder.presenter.InformationDetailsPresenter;
import com.zalronix.zybuilder.utils.ShareHelper2;

import java.util.List;

public class ZYConsultationDetailsActivity extends BaseActivity implements InformationDetailContract.InformationDetailView, AddressDeleteContract.AddressDeleteView, MessageContract.View2 {
    /**
     * Appended to the app's files directory to give one folder, <filesDir>/webcache, which serves
     * as both the database path and the app cache path.
     */
    private static final String CACHE_DIR_NAME = "/webcache";
    @BindView(R.id.activity_consignee_details_wb)
    WebView activityConsigneeDetailsWb;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.top_title_right_collection)
    ImageView topTitleRightCollection;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    private String title;
    private String relationId;
    private ZYInformationDetails details;
    private boolean isLoggedIn;
    private InformationDetailsPresenter consultationPresenter;
    private AddressDeletePresenter collectPresenter;
    private String url;
    private String tableType;
    private ShareDialog shareDialog;
    private String shareContent;
    private EmptyView webViewHelper;
    /**
     * Page start and finish show and hide the inherited loading dialog. The two onReceivedError
     * overloads divide error handling by API level so that a failed page is handled once.
     */
    private WebViewClient webViewClient = new WebViewClient() {

    @Override
    public void onPageFinished(WebView webView, String s) {
        loadingDialog.hide();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        loadingDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On API 23 and above, the request-based overload below calls super, and WebViewClient's
        // default forwards main-frame errors to this legacy method. Returning here stops the same
        // failure from being handled twice.
        if (Build.VERSION.SDK_INT >= 23) {
            return;
        }

        activityConsigneeDetailsWb.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Defers to the default, which returns false, so the WebView itself loads every navigated
        // URL.
        return super.shouldOverrideUrlLoading(webView, s);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // A failing sub-resource, such as an image or script, leaves the page visible, because
        // only a main-frame failure swaps in the empty view.
        if (request.isForMainFrame()) {
            // 只有在主框架加载失败时才处理
            activityConsigneeDetailsWb.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
};



    @Override
    public int getLayoutId() {
        return R.layout.acticity_consultation_details;
    }

    @Override
    public void initData() {
         webViewHelper = new EmptyView(activityConsigneeDetailsWb);
        ZYApplicationLike.getInstance().addActivity(this);
        title = getIntent().getStringExtra("Title");
        // Read once here and never refreshed, so logging in from ZYLoginActivity only takes effect
        // once this activity is created again.
        isLoggedIn = UserPrefs.hasValidSession();

        relationId = getIntent().getStringExtra("RelationId");

        url = getIntent().getStringExtra("Url");

        // Link text used by shareListener; a null or empty value makes sharing show an error
        // instead.
        shareContent = getIntent().getStringExtra("FenXiang");
        WebSettings settings = activityConsigneeDetailsWb.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        // 设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Built from the app's private files directory, so the cache is kept per app and per user.
        String appCacheDir = this.getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appCacheDir);//设置数据库缓存路径
        settings.setAppCachePath(appCacheDir);//设置  Application Caches 缓存目录
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        settings.setAppCacheMaxSize(10 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);//自适应大小
        settings.setLoadWithOverviewMode(true);
        activityConsigneeDetailsWb.setWebViewClient(webViewClient);
        activityConsigneeDetailsWb.loadUrl(url);

        // The reply arrives in showInformationDetail; until then tableType is null, and a collect
        // click sends a null table type.
        consultationPresenter = new InformationDetailsPresenter(this, relationId, "9");
        consultationPresenter.requestInformationDetail();
        // Used only by the collect button; its reply comes back through showDeleteResult.
        collectPresenter = new AddressDeletePresenter(this);


    }

    @Override
    public void showInformationDetail(ZYInformationDetails details) {
        this.details = details;
        // A response without data leaves tableType and the collect state untouched.
        if (details.getData() != null) {
            tableType = details.getData().getTableType();
        }
        // topTitleRightCollection is a bound field that the view binding's unbind sets to null, so
        // it is checked before use.
        if (details.getData() != null && topTitleRightCollection != null) {
            topTitleRightCollection.setSelected(1 == details.getData().getIsShouCang());
        }
    }

    @Override
    public void showDeleteResult(ZYAddressDelete delete) {

        Toast.makeText(this, delete.getMessage(), Toast.LENGTH_LONG).show();
        // A failed reply ("false", e.g. code 1004), or one before the details came, changes nothing.
        if (details == null || details.getData() == null || "false".equals(delete.getResult())) {
            return;
        }
        // The local collect flag is flipped on a successful reply rather than read back from the
        // server.
        details.getData().setIsShouCang((1 == details.getData().getIsShouCang()) ? 0 : 1);
        topTitleRightCollection.setSelected(1 == details.getData().getIsShouCang());
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_collection, R.id.top_title_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_collection:
                if (isLoggedIn){
                    // relationId + "" turns a missing extra into the string "null" rather than
                    // passing null.
                    collectPresenter.requestAddFavorite("3", relationId + "", tableType);
                }else {
                    startActivity(new Intent(activity, ZYLoginActivity.class));
                }
                break;
            case R.id.top_title_right_share:
                // A new dialog is made on every click; the field keeps the latest one so
                // shareListener can dismiss it.
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
        }
    }

    private ShareListener shareListener = bean -> {
        // TextUtils.isEmpty already covers both null and "", so either case shows the error
        // message instead of sharing.
        if (TextUtils.isEmpty(shareContent) || shareContent.equals("")) {
            showMessage( "分享时错误");
        } else {
            // Shares on the platform chosen in the dialog, passing the app name, the share string
            // resource and shareContent.
            new ShareHelper2(ZYConsultationDetailsActivity.this).shareWeb(bean.getSnsPlatform(),
                    getString(R.string.app_name), getString(R.string.strShare), shareContent);

        }
        // The dialog is dismissed whether the share ran or the error message was shown.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        if (activityConsigneeDetailsWb != null) {
            ViewParent parent = activityConsigneeDetailsWb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(activityConsigneeDetailsWb);
            }
            activityConsigneeDetailsWb.stopLoading();
            activityConsigneeDetailsWb.getSettings().setJavaScriptEnabled(false);
            activityConsigneeDetailsWb.clearHistory();
            activityConsigneeDetailsWb.clearView();
            activityConsigneeDetailsWb.removeAllViews();
            activityConsigneeDetailsWb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(Object baseMessage) {

    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void showMessages(List<ZYMessageList.DataBean> list) {

    }

    @Override
    public void showMessageList(MessageNewListBean messageList) {

    }

    @Override
    public void onDataLoadedWithTag(Object baseMessage, Object flag) {

    }

}
