package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

/**
 * 设置：账号与安全、注销账号、退出登录。
 */
public class ZYSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(this);
        findViewById(R.id.setting_account).setOnClickListener(this);
        findViewById(R.id.setting_cancel_account).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.setting_account://账号与安全
                startActivity(new Intent(this, ZYAccountNumberActivity.class));
                break;
            case R.id.setting_cancel_account://注销账号
                startActivity(new Intent(this, ZYCancelAccountVerifycationActivity.class));
                break;
            case R.id.setting_logout://退出登录
                UserPrefs.clearUserData();
                Intent intent = new Intent(this, ZYLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ZYApplicationLike.getInstance().finishAllActivity();
                break;
        }
    }
}
