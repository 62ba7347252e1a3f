/*
 * Drives a screen that either registers a new account or resets a forgotten password by phone
 * number, SMS code and password, with the mode set by the "smsType" intent extra ("smsForget"
 * selects reset, anything else shows the register layout). Text watchers keep the submit and
 * resend-code buttons enabled only while the inputs are long enough. A resend tap asks
 * PhoneCodePresenter for a code, and a successful reply starts a 60-second countdown that locks
 * the resend label. Submitting goes through RegisterPresenter, and its result callback returns to
 * the login screen. The two login callbacks save the account data to preferences, broadcast a
 * login event and open ZYInterestActivity.
 */
package com.zalronix.zybuilder.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import channel.helper.reader.util.ChannelUtils;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.contract.LoginContract;
import com.zalronix.zybuilder.contract.PhoneCodeContract;
import com.zalronix.zybuilder.contract.RegisterContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.presenter.LoginPresenter;
import com.zalronix.zybuilder.presenter.PhoneCodePresenter;
import com.zalronix.zybuilder.presenter.RegisterPresenter;
import com.zalronix.zybuilder.utils.AdJumpUtils;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

/**
 * The three contract interfaces make this activity the view that the presenters call back with
 * results: showVerifyResult, showRegisterResult, showLogin and showSFLogin.
 */
public class ZYPhoneCodeActivity extends FullScreenBaseActivity implements PhoneCodeContract.VerifyCodeView, RegisterContract.RegisterView, LoginContract.View2 {


    @BindView(R.id.activity_code_tv)
    TextView mTvTitle;
    /**
     * Doubles as the resend-code button; its text and clickability are rewritten by the countdown
     * timer, and its enabled state by the phone watcher.
     */
    @BindView(R.id.Count_down_time)
    TextView CountDownTime;
    @BindView(R.id.code_iamge)
    ImageView codeIamge;
    @BindView(R.id.code_register)
    TextView codeRegister;
    /**
     * Tapping it flips agreed and swaps between two mipmap images to show the state.
     */
    @BindView(R.id.check_box)
    ImageView box;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.ivNoSee)
    ImageView ivNoSee;
    @BindView(R.id.ivSee)
    ImageView ivSee;
    @BindView(R.id.ivNoSee2)
    ImageView ivNoSee2;
    @BindView(R.id.ivSee2)
    ImageView ivSee2;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    //清空输入的密码
    @BindView(R.id.ivClearPwd)
    ImageView icClearPwd;
    @BindView(R.id.ivClearPwd2)
    ImageView icClearPwd2;
    //验证码
    @BindView(R.id.etSms)
    EditText etSms;
    /**
     * Confirm-password row, hidden in register mode, so a second password is only read in reset
     * mode.
     */
    @BindView(R.id.llConfirmPwd)
    LinearLayout mConfirmPwd;
    //同意协议的父布局
    @BindView(R.id.code_security_relative)
    LinearLayout codeSecurityRelative;
    @BindView(R.id.rlInterested)
    RelativeLayout rlInterested;
    /**
     * Selection markers for rlOne and rlTwo; exactly one is made visible when either row is
     * tapped.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    //手机号
    private String phone;
    //获取到验证码请求，电话，和请求密码
    private PhoneCodePresenter smsCodeRequester;
    private RegisterPresenter accountRequester;
    private LoginPresenter loginRequester;
    /**
     * Copied from the intent in initData and read by the resend, submit and button-state code to
     * pick the mode.
     */
    private String smsType;
    //是不是同意协议
    private boolean agreed = false;
    /**
     * Starts at "0" and is only overwritten by getChannelId, so an unmatched channel name on the
     * first call returns "0".
     */
    private String channelId = "0";
    private String word;
    //登录密码
    private String password;
    /**
     * Private "PHONE" preference file; editor writes the last logged-in number under "phoneNumber"
     * in both login callbacks.
     */
    private SharedPreferences sharedPreferences;
    private String channelName;
    private SharedPreferences.Editor editor;
    private String zhuce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    /**
     * Device brand captured when the activity is created and sent with the full register request.
     */
    private String brand = Build.BRAND;
    /**
     * Account type sent with the full register request; defaults to "3" and is switched to "4" or
     * back by the rlTwo and rlOne rows.
     */
    private String userType="3";
    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        sharedPreferences = getSharedPreferences("PHONE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        smsCodeRequester = new PhoneCodePresenter(this, null);
        accountRequester = new RegisterPresenter(this);
        loginRequester = new LoginPresenter(this);
        Intent intent = getIntent();
        smsType = getIntent().getStringExtra("smsType");
        word = intent.getStringExtra("word");
        phone = intent.getStringExtra("phone");
        zhuce = intent.getStringExtra("zhuce");
        // Reset mode relabels the button, hides the agreement row and rlInterested, and keeps the
        // confirm-password row; register mode does the reverse.
        if ("smsForget".equals(getIntent().getStringExtra("smsType"))) {
            codeRegister.setText("提交");
            mTvTitle.setText("找回密码");
            codeSecurityRelative.setVisibility(View.GONE);
            rlInterested.setVisibility(View.GONE);
            etPwd.setHint("设置您的新密码");
        } else {
            codeRegister.setText("注册");
            rlInterested.setVisibility(View.VISIBLE);
            mTvTitle.setText("注册");
            mConfirmPwd.setVisibility(View.GONE);
            etPwd.setHint("请输入密码(6-16位)");
        }
        // Watchers are added after the hints and visibility are set, so nothing has run
        // updateRegisterButton before the user types.
        bindListeners();
    }

    @Override
    public void showVerifyResult(ZYPhoneCodeBean zyPhoneCodeBean) {
        if (zyPhoneCodeBean.getResult().equals("true")) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
            // Starting the timer makes the label unclickable until onFinish, so a second code
            // cannot be requested for 60 seconds.
            countDownTimer.start();
        } else {
            Toast.makeText(this, zyPhoneCodeBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.Count_down_time, R.id.check_box, R.id.code_iamge, R.id.code_register, R.id.ivNoSee, R.id.ivSee, R.id.ivNoSee2, R.id.ivSee2, R.id.tv_privacy, R.id.tv_protocol, R.id.rlOne, R.id.rlTwo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Count_down_time:
                // The code type sent is "6" only when smsType is exactly "smsRegister" and "2"
                // otherwise, using the raw phone text without trimming.
                if ("smsRegister".equals(smsType)) {
                    smsCodeRequester.requestVerifyCode("", "", etPhone.getText().toString(),6+"");
                } else {
                    smsCodeRequester.requestVerifyCode("", "", etPhone.getText().toString(),2+"");
                }
                break;
            case R.id.check_box:
                // Toggles the agreement flag; it is consulted only when submitting in a mode other
                // than reset.
                if (agreed) {
                    agreed = false;
                    box.setImageResource(R.mipmap.ig_quick_login_agree1);
                } else {
                    agreed = true;
                    box.setImageResource(R.mipmap.ig_quick_login_agree2);
                }
                break;
            case R.id.code_iamge:
                finish();
                break;
            case R.id.code_register:
                // Reset mode has an empty branch and submits without the agreement check, since
                // the agreement row is hidden there; other modes return early with a toast while
                // agreed is false.
                if ("smsForget".equals(getIntent().getStringExtra("smsType"))) {

                } else {
                    if (!agreed) {
                        ToastUtils.showToast("请勾选相关协议");
                        return;
                    }
                }
                // The analytics event is logged before submitRegister, so it also counts submits
                // that then fail the password match check.
                MobclickAgent.onEvent(ZYPhoneCodeActivity.this, "code_register");
                submitRegister();
                break;
            case R.id.ivNoSee:
                // The eye icons come in pairs: tapping one hides it, shows its partner, and passes
                // the matching boolean to togglePasswordVisible for the same field.
                ivNoSee.setVisibility(View.GONE);
                ivSee.setVisibility(View.VISIBLE);
                CommonUtils2.togglePasswordVisible(etPwd, false);
                break;
            case R.id.ivSee:
                ivNoSee.setVisibility(View.VISIBLE);
                ivSee.setVisibility(View.GONE);
                CommonUtils2.togglePasswordVisible(etPwd, true);
                break;
            case R.id.ivNoSee2:
                ivNoSee2.setVisibility(View.GONE);
                ivSee2.setVisibility(View.VISIBLE);
                CommonUtils2.togglePasswordVisible(etPwd2, false);
                break;
            case R.id.ivSee2:
                ivNoSee2.setVisibility(View.VISIBLE);
                ivSee2.setVisibility(View.GONE);
                CommonUtils2.togglePasswordVisible(etPwd2, true);
                break;
            case R.id.tv_privacy:
                AdJumpUtils.showPrivacyPolicy(activity);
                break;
            case R.id.tv_protocol:
                AdJumpUtils.showServiceAgreement(activity);
                break;
            case R.id.rlOne:
                // Both rows set userType and the markers together, so the visible marker always
                // matches the value submitted.
                userType="3";
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                break;
            case R.id.rlTwo:
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                userType="4";
                break;
        }
    }

    //记住登录的账号
    @Override
    public void showLogin(ZYLoginBean zyLoginBean) {
        // On "true" the typed phone number, not a server value, is stored as "Mobile" alongside
        // the login data; any other result only shows the error text.
        if (zyLoginBean.getResult().equals("true")) {
            editor.putString("phoneNumber", etPhone.getText().toString());
            editor.commit();
            AppPrefs.setDownloadWifi(false);
            PrefsUtil.put(ZYPhoneCodeActivity.this, "Mobile", etPhone.getText().toString());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "LoginCount", zyLoginBean.getResultData().getLoginCount());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "AuthKey", zyLoginBean.getResultData().getAuthKey());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "UserGroupId", zyLoginBean.getResultData().getUserGroupId());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "Record", true);
            PrefsUtil.put(ZYPhoneCodeActivity.this,"MoKaoDialog",true);
            // Other screens can react to this login broadcast; it is sent before the interest
            // screen opens and this one finishes.
            sendBroadcast(new Intent("com.zalronix.login.success"));
            startActivity(new Intent(this,ZYInterestActivity.class));
            finish();
        } else {
            Toast.makeText(this, zyLoginBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Fires about once per second; the seconds shown are whole, e.g. 42500 ms left displays
        // 42.
        @Override
        public void onTick(long millisUntilFinished) {
            //显示剩余秒数
            CountDownTime.setText(millisUntilFinished / 1000 + "秒后重新发送");
            // Clickable is set on every tick as well as at start, so the label stays locked for
            // the whole countdown.
            CountDownTime.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Clickability is restored here without checking the phone field; the enabled state
            // set by the phone watcher still applies separately.
            CountDownTime.setText("重新发送");
            CountDownTime.setClickable(true);
        }
    };

    //是否全部填写 来判断是否可以点击注册
    private void bindListeners() {
        // Each field gets a watcher that shows or hides its clear icon and rechecks the submit
        // button, so the button reflects every edit.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is based on trimmed text, so a field holding only spaces hides
                // it.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
                // The resend label is enabled at 11 or more trimmed characters, e.g.
                // "13800000000"; shorter input dims it to 0.7 alpha with a lighter colour.
                if (etPhone.getText().toString().trim().length() >= 11) {
                    CountDownTime.setAlpha(1);
                    CountDownTime.setTextColor(Color.parseColor("#ffffff"));
                    CountDownTime.setEnabled(true);
                } else {
                    CountDownTime.setAlpha((float) 0.7);
                    CountDownTime.setTextColor(Color.parseColor("#8ABAF6"));
                    CountDownTime.setEnabled(false);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd.getText().toString().trim().isEmpty()) {
                    icClearPwd.setVisibility(View.GONE);
                } else {
                    icClearPwd.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd2.getText().toString().trim().isEmpty()) {
                    icClearPwd2.setVisibility(View.GONE);
                } else {
                    icClearPwd2.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
            }
        });
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The SMS field has no clear icon; it only rechecks the submit button.
                updateRegisterButton();
            }
        });

        // Clearing sets the text to "", which fires the watcher above, hiding the icon and
        // disabling the submit button again.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });

        icClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
            }
        });
        icClearPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd2.setText("");
            }
        });
    }

    //注册走得方法
    private void submitRegister() {
        // Code and passwords are trimmed before sending, while the phone is sent as typed.
        String smsCode = etSms.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        String password2 = etPwd2.getText().toString().trim();
        // Only an exact "smsRegister" value takes the full register call with userType, brand and
        // the channel id; "9" and the two empty strings are passed as they stand.
        if ("smsRegister".equals(smsType)) {
            accountRequester.requestFullRegister(userType, etPhone.getText().toString(), smsCode, password, "9", brand, "", "", getChannelId());
        } else {
            // The match check runs only on the reset path, because the confirm field is hidden in
            // register mode; e.g. "abc123" against "abc124" stops here with a toast.
            if (!password.equals(password2)) {
                ToastUtils.showToast("两次输入密码不一致");
                return;
            }
             //修改密码
            accountRequester.requestRegister(etPhone.getText().toString(), smsCode, password);
        }
    }

    //注册返回
    @Override
    public void showRegisterResult(ZYRegisterBean zyRegisterBean) {
        // A "true" result shows a message chosen by mode and then sends the user to the login
        // screen; any other result stays here and shows the error text.
        if (zyRegisterBean.getResult().equals("true")) {
            Log.e("true", zyRegisterBean.getResult());
            if ("smsForget".equals(getIntent().getStringExtra("smsType"))) {
                ToastUtils.showToast("修改成功");
            } else {
                ToastUtils.showToast("注册成功");
            }
            // Both modes go back to ZYLoginActivity and close this screen, so the user logs in
            // with the new password.
            Intent intent = new Intent(activity, ZYLoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(zyRegisterBean.getErrMsg());
        }
    }

    //取消倒计时
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks so the timer does not keep updating the label after the activity is
        // destroyed.
        countDownTimer.cancel();

    }

    //登录
    @Override
    public void showSFLogin(ZYSFLogin zYSFLogin) {
        // Unlike showLogin, the stored number comes from the response data, and the school id and
        // group id are also saved; the group id is converted from int to String before storing.
        if (zYSFLogin.getResult().equals("true")) {
            editor.putString("phoneNumber", zYSFLogin.getData().getMobile());
            editor.commit();
            PrefsUtil.put(ZYPhoneCodeActivity.this, "Mobile", zYSFLogin.getData().getMobile());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "LoginCount", zYSFLogin.getData().getLoginCount());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "AuthKey", zYSFLogin.getData().getAuthKey());
            PrefsUtil.put(ZYPhoneCodeActivity.this, "YuanXiaoId", zYSFLogin.getData().getYuanXiaoId());
            // Saved as a String here, while showLogin stores getUserGroupId() as the response
            // gives it.
            String userGroupId = Integer.toString(zYSFLogin.getData().getUserGroupId());
            sendBroadcast(new Intent("com.zalronix.login.success"));
            PrefsUtil.put(ZYPhoneCodeActivity.this, "UserGroupId", userGroupId);
            PrefsUtil.put(ZYPhoneCodeActivity.this, "Record", true);
            startActivity(new Intent(this,ZYInterestActivity.class));
            finish();
        } else {
            Toast.makeText(this, zYSFLogin.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    /*
    推广获取后台渠道ID
     */
    private String getChannelId() {
        // The channel name is read on every call, so a register request always sends the current
        // value.
        channelName = ChannelUtils.getChannel(getApplicationContext());
        //获取到ChannelName，自己传后台
        if (channelName == null) {
            // A missing channel name falls back to "3", the same id as one of the named channels.
            channelId = "3";
        } else if (channelName.equalsIgnoreCase("Zalronix")) {
            channelId = "1";
        } else if (channelName.equalsIgnoreCase("Qh360")) {
            channelId = "2";
        } else if (channelName.equalsIgnoreCase("Yyb")) {
            channelId = "3";
        } else if (channelName.equalsIgnoreCase("Baidu")) {
            channelId = "4";
        } else if (channelName.equalsIgnoreCase("Wdj")) {
            channelId = "5";
        } else if (channelName.equalsIgnoreCase("Huawei")) {
            channelId = "6";
        } else if (channelName.equalsIgnoreCase("Xiaomi")) {
            channelId = "7";
        } else if (channelName.equalsIgnoreCase("Meizu")) {
            channelId = "8";
        } else if (channelName.equalsIgnoreCase("Samsungapps")) {
            channelId = "9";
        } else if (channelName.equalsIgnoreCase("Oppo")) {
            channelId = "10";
        } else if (channelName.equalsIgnoreCase("Vivo")) {
            channelId = "11";
        } else if (channelName.equalsIgnoreCase("Anzhi")) {
            channelId = "12";
        } else if (channelName.equalsIgnoreCase("mumayi")) {
            channelId = "13";
        } else if (channelName.equalsIgnoreCase("lianxiang")) {
            channelId = "14";
        } else if (channelName.equalsIgnoreCase("sougou")) {
            channelId = "16";
        } else if (channelName.equalsIgnoreCase("xczc")) {
            channelId = "17";
        }
        // Names are matched ignoring case, so "XIAOMI" and "xiaomi" give the same id; a name
        // matching none of the branches returns whatever channelId already holds.
        return channelId;
    }

    //是否全部填写 来判断是否可以点击注册
    private void updateRegisterButton() {
        // Lengths here are untrimmed, unlike the watchers' icon checks, so spaces count toward the
        // minimums.
        if ("smsForget".equals(smsType)) {
            // Reset mode also needs the confirm password at 6 or more characters, e.g. phone 11,
            // code 4, both passwords 6 enables the button.
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4 && etPwd.getText().toString().length() >= 6 && etPwd2.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1.0f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha((float) 0.7);
            }
        } else {
            // Register mode skips the confirm field, so an 11-character phone, 4-character code
            // and 6-character password are enough.
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4 && etPwd.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1.0f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha((float) 0.7);
            }
        }
    }

    /**
     * Has an empty body, so calling it does nothing.
     */
    private void reserved() {
    }


}
