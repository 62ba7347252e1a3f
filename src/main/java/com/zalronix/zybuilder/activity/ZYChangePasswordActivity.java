/*
 * Password change screen: it checks the old, new and confirmation inputs locally, then sends all
 * three through a new ChangePwdPresenterImpl on each submit. The presenter's reply arrives in
 * showSaveUserInfo, which shows a toast and closes the screen.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.UserInfoContract2;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.presenter.ChangePwdPresenterImpl;

/**
 * 修改密码：原密码、新密码、确认新密码，提交成功后关闭本页。
 */
public class ZYChangePasswordActivity extends BaseActivity implements UserInfoContract2.View2 {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData() {
        // Views are looked up with findViewById here, because this class declares no annotated
        // fields.
        ZYApplicationLike.getInstance().addActivity(this);
        etOldPwd = findViewById(R.id.change_pwd_old);
        etNewPwd = findViewById(R.id.change_pwd_new);
        etConfirmPwd = findViewById(R.id.change_pwd_confirm);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.change_pwd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so a password of only spaces counts as empty.
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String confirmPwd = etConfirmPwd.getText().toString().trim();
                // The confirmation is not checked for emptiness here. It is covered by the next
                // check, because an empty confirmation never equals a non-empty new password.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    showToast("请输入密码");
                    return;
                }
                // Example: new "abc123" with confirmation "abc124" shows the mismatch toast and
                // sends nothing.
                if (!newPwd.equals(confirmPwd)) {
                    showToast("两次输入密码不一致");
                    return;
                }
                // 密码在构造时传入，每次提交新建一个presenter
                new ChangePwdPresenterImpl(ZYChangePasswordActivity.this, oldPwd, newPwd, confirmPwd).changePassword();
            }
        });
    }

    @Override
    public void showSaveUserInfo(ZYSaveUserInfo saveUserInfo) {
        // An empty errMsg shows the success text; otherwise the server's message is shown. The
        // screen closes in both cases.
        showToast(TextUtils.isEmpty(saveUserInfo.getErrMsg()) ? "修改成功" : saveUserInfo.getErrMsg());
        finish();
    }
}
