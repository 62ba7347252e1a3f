/*
 * Lets a user who signed in through a third-party account bind a phone number and register.
 * initData reads OpenId and OpenType from the intent, creates the SMS-code and register presenters
 * with this activity as their view, and wires the back, get-code and submit clicks. The presenters
 * report back through showVerifyResult and showRegisterResult. A sent code starts a countdown on
 * the get-code text, and a successful registration opens the login screen and closes this one.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.PhoneCodeContract;
import com.zalronix.zybuilder.contract.RegisterContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.presenter.PhoneCodePresenter;
import com.zalronix.zybuilder.presenter.RegisterPresenter;
import com.zalronix.zybuilder.utils.CountDownButtonTimer;

/**
 * 第三方登录（QQ/微信）的账号还没有手机号时，绑定手机号并注册。
 * OpenId、OpenType 由 ZYLoginActivity 传入，随注册一起提交；注册成功后回到登录页。
 */
public class ZYRegisterActivity extends BaseActivity implements PhoneCodeContract.VerifyCodeView, RegisterContract.RegisterView {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvGetCode;
    private String openId;
    private String openType;
    private PhoneCodePresenter smsCodeRequester;
    private RegisterPresenter accountRequester;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        openId = getIntent().getStringExtra("OpenId");
        openType = getIntent().getStringExtra("OpenType");
        smsCodeRequester = new PhoneCodePresenter(this, null);
        accountRequester = new RegisterPresenter(this);
        etPhone = findViewById(R.id.register_phone);
        etCode = findViewById(R.id.register_code);
        etPwd = findViewById(R.id.register_pwd);
        tvGetCode = findViewById(R.id.register_get_code);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与注册页相同，注册验证码类型为6
                smsCodeRequester.requestVerifyCode("", "", etPhone.getText().toString().trim(), 6 + "");
            }
        });
        findViewById(R.id.register_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                // After trimming, the phone must be at least 11 characters, the code must not be
                // empty and the password must be at least 6 characters. For example, a 10-digit
                // phone or a 5-character password stops here with a toast, and no request is sent.
                if (phone.length() < 11 || TextUtils.isEmpty(code) || password.length() < 6) {
                    showToast("请填写手机号、验证码和密码(6-16位)");
                    return;
                }
                // 考试方向默认一级建造师（3），登录方式9，与注册页一致
                accountRequester.requestFullRegister("3", phone, code, password, "9", Build.BRAND, openType, openId, "0");
            }
        });
    }

    @Override
    public void showVerifyResult(ZYPhoneCodeBean zyPhoneCodeBean) {
        // Putting the literal first means a null result does not throw and counts as a failure,
        // which shows the server's error message.
        if ("true".equals(zyPhoneCodeBean.getResult())) {
            showToast("验证码已发送");
            // The timer runs 60 * 1000 ms with a 1000 ms tick, so the get-code text counts down
            // for 60 seconds.
            new CountDownButtonTimer(tvGetCode, 60 * 1000, 1000).start();
        } else {
            showToast(zyPhoneCodeBean.getErrMsg());
        }
    }

    @Override
    public void showRegisterResult(ZYRegisterBean zyRegisterBean) {
        if ("true".equals(zyRegisterBean.getResult())) {
            showToast("注册成功");
            // The login screen is started before finish, so the user lands there to sign in with
            // the new account.
            startActivity(new Intent(activity, ZYLoginActivity.class));
            finish();
        } else {
            showToast(zyRegisterBean.getErrMsg());
        }
    }
}
