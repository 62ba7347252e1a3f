/*
 * Shows a customer-service notice defined entirely by the layout; the only behaviour is the title
 * back button, which closes the screen.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import com.zalronix.zybuilder.R;

/**
 * 在线客服：客服为外部聊天服务，本页只说明这一点。
 */
public class ZYFuntalkActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_funtalk;
    }

    @Override
    public void initData() {
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
