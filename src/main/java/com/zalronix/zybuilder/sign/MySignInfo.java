/*
 * Static help page: initData only sets the title, and the back button in the title bar finishes
 * the activity. The request callbacks are left empty, and this class starts no requests.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.BaseActivity;

/**
 * 签到常见问题
 */

public class MySignInfo extends BaseActivity implements SignContract.SignRequestCallback {

    @BindView(R.id.top_title_content_tv)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.sign_info_act;
    }

    @Override
    public void initData() {
        title.setText("常见问题");
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onDataError(Object result, Object extra) {

    }

    @OnClick(R.id.top_title_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
        }
    }

}
