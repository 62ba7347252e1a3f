/*
 * Forwards to ZYHomeActivity, either at once or when the start button is tapped, depending on the
 * stored GuideInit flag.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 引导页：启动页之后显示，点击“立即体验”进入首页（未登录入口）。
 * ZYHomeActivity 打开后会记下引导已完成（GuideInit），之后再启动直接进入首页。
 */
public class ZYGuideActivity extends FullScreenBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // 引导已看过，直接进入首页
        if ((Boolean) PrefsUtil.get(this, "GuideInit", false)) {
            openHome();
            return;
        }
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHome();
            }
        });
    }

    /**
     * Finishing after starting home keeps the guide out of the back stack, so Back from home does
     * not return here.
     */
    private void openHome() {
        startActivity(new Intent(this, ZYHomeActivity.class));
        finish();
    }
}
