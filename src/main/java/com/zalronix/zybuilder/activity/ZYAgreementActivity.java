/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "deal" int
 * extra. Only the value 2 selects the user agreement. Any other value, including a missing extra
 * (which defaults to 1), loads the privacy policy. Both URLs are the configured base URL with a
 * fixed page path added.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.ApiConstants;
import com.zalronix.zybuilder.config.AppPrefs;

public class ZYAgreementActivity extends BaseActivity {

    @BindView(R.id.agreement_web)
    WebView agreementWeb;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleContentTv;
    private int agreementType;

    @Override
    public void initData() {
        agreementType = getIntent().getIntExtra("deal", 1);
        // For example, "deal" set to 2 loads servicePagePath, while 1 or 3 both load
        // policyPagePath.
        if (2 == agreementType) {
            topTitleContentTv.setText("用户协议");
            String url = AppPrefs.getBaseOtherUrl() + ApiConstants.servicePagePath;
            agreementWeb.loadUrl(url);
        } else {
            topTitleContentTv.setText("用户隐私政策");
            String url = AppPrefs.getBaseOtherUrl() + ApiConstants.policyPagePath;
            agreementWeb.loadUrl(url);
        }

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        WebSettings webSettings = agreementWeb.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        agreementWeb.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.top_title_right_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
