/*
 * Landing screen offering login, registration and a browse-first entry; each tap is logged as a
 * MobclickAgent event before the matching screen starts. When UserPrefs reports a valid session,
 * getLayoutId starts MainActivity and finishes this screen, but still returns the layout id.
 * initData registers a receiver that closes this screen when the login-success broadcast arrives,
 * and onDestroy unregisters it. initData also marks the guide as initialised.
 */
package com.zalronix.zybuilder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppInfoPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

public class ZYHomeActivity extends FullScreenBaseActivity {

    /**
     * Finishes this screen once a login elsewhere broadcasts success; other actions are ignored.
     */
    private BroadcastReceiver loginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.zalronix.login.success".equals(intent.getAction())) {
                finish();
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter("com.zalronix.login.success");
        registerReceiver(loginSuccessReceiver, filter);
    }

    private void unregisterLoginReceiver() {
        if (loginSuccessReceiver != null) {
            unregisterReceiver(loginSuccessReceiver);
        }
    }


    @Override
    public int getLayoutId() {
        // The redirect happens whenever getLayoutId is called, and the id is still returned
        // because finish does not stop the caller from using it.
        if (UserPrefs.hasValidSession()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        registerLoginReceiver();
        ZYApplicationLike.getInstance().addActivity(this);
        AppInfoPrefs.setGuideInit(this, true);
    }

    @OnClick({R.id.home_login, R.id.home_look, R.id.home_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_login://登录
                MobclickAgent.onEvent(this, "home_login");

                startActivity(new Intent(this, ZYLoginActivity.class));
                break;
            case R.id.home_regist://注册
                MobclickAgent.onEvent(this, "home_regist");
                Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
                // Registration reuses ZYPhoneCodeActivity, told apart by the smsType extra set to
                // smsRegister.
                intent.putExtra("smsType", "smsRegister");
                startActivity(intent);
                break;
            case R.id.home_look://先看看
                MobclickAgent.onEvent(this, "home_look");

                // Browse-first opens MainActivity without finishing this screen, unlike the
                // session redirect.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initData.
        unregisterLoginReceiver();
        super.onDestroy();
    }
}
