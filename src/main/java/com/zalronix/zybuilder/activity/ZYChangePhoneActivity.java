/*
 * Phone number change screen. The get code button asks RetrievePasswordPresenter for a type 3 SMS
 * code, and the submit button sends the code and number through a new SuggestionPresenter. Sending
 * the code calls back showPasswordRecovery, which locks the button for 60 seconds. A successful
 * update calls back showSuggestionResult, which stores the number and closes the registered change
 * screens.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.PasswordRecoveryContract;
import com.zalronix.zybuilder.contract.SuggestionContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.presenter.RetrievePasswordPresenter;
import com.zalronix.zybuilder.presenter.SuggestionPresenter;
import com.zalronix.zybuilder.utils.CountDownButtonTimer;
import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 更换手机号：向新手机号发送验证码，提交验证码和新手机号（UpdateUserMobile）。
 * 成功后保存新手机号，并关闭更换流程中的页面（ZYChangePhonePasswordActivity 和本页）。
 */
public class ZYChangePhoneActivity extends BaseActivity implements PasswordRecoveryContract.PasswordRecoveryView, SuggestionContract.SuggestionView {

    /**
     * 发送短信验证码的类型：更换手机号
     */
    private static final int SMS_TYPE_CHANGE_PHONE = 3;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private RetrievePasswordPresenter smsPresenter;
    /**
     * Set when submit is pressed and read in showSuggestionResult, so the number saved is the one
     * submitted, not whatever the field holds later.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData() {
        // Registers this screen in the change group, which is what lets finishChangeActivity close
        // it after success.
        ZYApplicationLike.getInstance().addChangeActivity(this);
        smsPresenter = new RetrievePasswordPresenter(this);
        etPhone = findViewById(R.id.change_phone_phone);
        etCode = findViewById(R.id.change_phone_code);
        tvGetCode = findViewById(R.id.change_phone_get_code);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a minimum length of 11 is checked. A 10-character entry such as
                // "1380013800" is rejected, while anything of 11 or more characters is sent.
                if (etPhone.getText().toString().trim().length() < 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                smsPresenter.requestVerifyCode(SMS_TYPE_CHANGE_PHONE, etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.change_phone_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Both checks must pass before a request is made; an empty code or a short number
                // stops with a toast.
                if (phone.length() < 11 || TextUtils.isEmpty(code)) {
                    showToast("请输入手机号和验证码");
                    return;
                }
                new SuggestionPresenter(ZYChangePhoneActivity.this, code, phone).requestUpdateMobile();
            }
        });
    }

    /**
     * 只处理验证码发送结果（type 1）
     */
    @Override
    public void showPasswordRecovery(ZYZhaoHuiPassword data, int type) {
        // A null response or any type other than 1 leaves the button unlocked.
        if (data != null && type == 1) {
            showToast(getString(R.string.str_code_send_success));
            //获取验证码后禁用60s
            new CountDownButtonTimer(tvGetCode, 60 * 1000, 1000, false).start();
        }
    }

    @Override
    public void showSuggestionResult(ZYAddFeedBack data) {
        // The number is written under two keys: "Mobile" via PrefsUtil, and "phoneNumber" in the
        // "PHONE" preferences. commit writes the second one synchronously before the toast is
        // shown.
        PrefsUtil.put(activity, "Mobile", phone);
        getSharedPreferences("PHONE", MODE_PRIVATE).edit().putString("phoneNumber", phone).commit();
        showToast("手机号更换成功");
        // Closes every screen registered with addChangeActivity, including this one.
        ZYApplicationLike.getInstance().finishChangeActivity();
    }
}
