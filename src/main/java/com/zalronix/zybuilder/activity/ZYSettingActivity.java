/*
 * Settings screen that links to the account and account-cancel screens, holds one stored download
 * preference and logs the user out. initData wires four clicks to this activity's onClick and sets
 * the switch from AppPrefs. Logout clears the stored user data, opens login in a new task and
 * finishes the activities the application object tracks.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

/**
 * 设置：账号与安全、非 WIFI 环境下是否允许缓存、注销账号、退出登录。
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
        // 非 WIFI 环境下是否允许下载：课时列表与下载页读的"Switch"
        Switch downloadMobile = findViewById(R.id.setting_download_mobile);
        // The switch starts from the stored value. Each toggle writes the new state back at once,
        // with no separate save step.
        downloadMobile.setChecked(AppPrefs.isWifiDown());
        downloadMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setDownloadWifi(isChecked);
            }
        });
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
                // User data is cleared first, before the login screen is started.
                UserPrefs.clearUserData();
                Intent intent = new Intent(this, ZYLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the old task, so
                // pressing back on the login screen cannot return to a signed-in screen.
                // finishAllActivity then closes the activities that are still registered with the
                // application object.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ZYApplicationLike.getInstance().finishAllActivity();
                break;
        }
    }
}
