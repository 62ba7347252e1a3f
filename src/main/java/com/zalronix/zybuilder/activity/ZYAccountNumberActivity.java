/*
 * Shows the signed-in account's masked mobile number and sends taps to the password-change screen,
 * the phone-change screen, or back. initData registers the activity with the application-level
 * activity list, sets the title, then reads the "Mobile" preference and masks it for display. The
 * single Intent field is replaced with a fresh Intent on every click.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;

public class ZYAccountNumberActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_account_number_phone)
    TextView activityAccountNumberPhone;
    /**
     * Rebuilt on each click, so it only ever holds the most recent navigation target.
     */
    private Intent intent;


    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("账号");
        // The cast expects the "Mobile" preference to have been stored as a String; the
        // empty-string default is what gets masked when nothing was saved.
        activityAccountNumberPhone.setText(CommonUtils2.maskPhone((String) PrefsUtil.get(activity,"Mobile","")));
    }


    @OnClick({R.id.top_title_back, R.id.activity_account_number_password, R.id.activity_account_number_cell})
    public void onClick(View view) {
        intent = new Intent();
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_account_number_password://修改密码
                intent.setClass(this, ZYChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_account_number_cell://修改手机号码
                intent.setClass(this, ZYChangePhonePasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_account_number;
    }


}
