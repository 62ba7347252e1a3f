/*
 * Verifies an account cancellation with an SMS code. initData reads the phone number from the
 * "PHONE" SharedPreferences file, shows it, and creates the presenter. Tapping the get-code view
 * asks the presenter for a code, passing the type argument 7 and that number. Tapping confirm
 * sends the typed code and the number through requestResetPassword. Both replies arrive in
 * showPasswordRecovery and are told apart by its type argument: 1 starts a countdown on the
 * get-code view, and 2 either forces logout or shows the message and closes the screen.
 */
package com.zalronix.zybuilder.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.contract.PasswordRecoveryContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.presenter.RetrievePasswordPresenter;
import com.zalronix.zybuilder.utils.CountDownButtonTimer;

public class ZYCancelAccountVerifycationActivity extends BaseActivity implements PasswordRecoveryContract.PasswordRecoveryView {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_sms)
    EditText edSms;
    @BindView(R.id.tvGetSms)
    TextView tvGetSms;
    @BindView(R.id.tv_confire)
    TextView tvConfire;
    private RetrievePasswordPresenter presenter;
    private SharedPreferences preferences;
    private String phone;
    private String code;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("注销验证");
        preferences = getSharedPreferences("PHONE", MODE_PRIVATE);
        // Falls back to an empty string when nothing is stored, and that value is still sent with
        // both requests.
        phone = preferences.getString("phoneNumber", "");
        tvPhone.setText(phone);
        presenter = new RetrievePasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_verification_acty_layout;
    }


    @Override
    public void onDataLoaded(Object extra) {

    }

    @Override
    public void onDataLoadedWithTag(Object event, Object extra) {

    }

    @OnClick({R.id.top_title_back, R.id.tvGetSms, R.id.tv_confire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.tvGetSms:
                presenter.requestVerifyCode(7,phone);
                break;
            case R.id.tv_confire:
                code = edSms.getText().toString();
                // Blocks a request with no code at all. Whitespace still passes, because
                // TextUtils.isEmpty only checks for null or zero length.
                if(TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }
                presenter.requestResetPassword(code,phone);
                break;
        }
    }

    @Override
    public void showPasswordRecovery(ZYZhaoHuiPassword data, int type) {
        // A null reply is ignored for either type, so no toast, countdown or logout happens.
        if(data==null){
            return;
        }
        if (type ==1){
            Toast.makeText(this, R.string.str_code_send_success, Toast.LENGTH_SHORT).show();
            //获取验证码后禁用60s
            CountDownButtonTimer countDownButtonTimer = new CountDownButtonTimer(tvGetSms, 60 * 1000, 1000, false);
            countDownButtonTimer.start();
        }else if(type==2){
            // Only an errCode of exactly "200" calls forceLogout with the server message. Any
            // other code shows the message and finishes this screen. Type values other than 1 and
            // 2 do nothing.
            if (TextUtils.equals(data.geterrCode(), "200")) {
                AppPrefs.forceLogout(this, data.getMessage(), 0);
            } else {
                showToast(data.getMessage());
                finish();
            }
        }
    }
}
