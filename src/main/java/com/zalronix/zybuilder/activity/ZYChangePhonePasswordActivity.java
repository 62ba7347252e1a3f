/*
 * Screen where the user enters a password before changing the phone number. A tap on the confirm
 * button sends the trimmed text through AddressDeletePresenter2.confirmPassword, and the
 * presenter's showAddressDelete callback opens ZYChangePhoneActivity. Two eye icons toggle the
 * field between plain and masked text: each tap on one icon hides that icon and shows the other.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.AddressDeleteContract2;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.presenter.AddressDeletePresenter2;

public class ZYChangePhonePasswordActivity extends BaseActivity implements AddressDeleteContract2.View2 {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_change_phone_password)
    EditText activityChangePhonePassword;
    @BindView(R.id.activity_change_phone_password_iv)
    ImageView activityChangePhonePasswordIv;
    @BindView(R.id.activity_change_phone_password_no_iv)
    ImageView activityChangePhonePasswordNoIv;

    @Override
    public void initData() {
        topTitleContentTv.setText("更改手机号");
        // Uses addChangeActivity, whereas ZYChapterActivity and ZYConsultationCollectionActivity
        // register through addActivity.
        ZYApplicationLike.getInstance().addChangeActivity(this);
    }

    @Override
    public void showAddressDelete(ZYAddressDelete bean) {
        // Presenter callback after confirmPassword. It starts ZYChangePhoneActivity without
        // calling finish, so this screen stays on the back stack.
        startActivity(new Intent(this, ZYChangePhoneActivity.class));
    }

    @OnClick({R.id.top_title_back, R.id.activity_change_phone_password_bt, R.id.activity_change_phone_password_iv, R.id.activity_change_phone_password_no_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_change_phone_password_iv:
                // show the password as plain text
                activityChangePhonePassword.setInputType(144);
                activityChangePhonePasswordNoIv.setVisibility(View.VISIBLE);
                activityChangePhonePasswordIv.setVisibility(View.GONE);
                break;
            case R.id.activity_change_phone_password_no_iv:
                // mask the password again
                activityChangePhonePassword.setInputType(129);
                activityChangePhonePasswordIv.setVisibility(View.VISIBLE);
                activityChangePhonePasswordNoIv.setVisibility(View.GONE);
                break;
            case R.id.activity_change_phone_password_bt:
                // Blank or whitespace-only input sends nothing. The trimmed text is read again for
                // the request, and each tap builds a new presenter.
                if (!activityChangePhonePassword.getText().toString().trim().equals("")) {
                    new AddressDeletePresenter2(this, activityChangePhonePassword.getText().toString().trim()).confirmPassword();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through
        // ZYChangePhonePasswordActivity_ViewBinding once super.onCreate has returned.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.acticity_change_phone_password;
    }
}
