/*
 * Drives the login screen, offering phone-and-password sign-in plus QQ and WeChat authorization
 * through the UMeng share SDK. initData cancels a package via the package presenter, wipes local
 * files of unfinished offline video downloads, wires the input watchers, creates the presenters
 * and prefills the last saved phone number. Login results come back through showLogin and
 * showSFLogin, which write account values to several preference stores, broadcast a login-success
 * intent and move on to the next screen. The phone, password and third-party identity fields are
 * shared state filled by the text watchers and the auth callback, then read when a request is sent
 * or a result arrives.
 */
package com.zalronix.zybuilder.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.LoginContract;
import com.zalronix.zybuilder.contract.PackageContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.presenter.LoginPresenter;
import com.zalronix.zybuilder.presenter.PackagePresenterImpl;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.AdJumpUtils;
import com.zalronix.zybuilder.utils.FileUtils2;
import com.zalronix.zybuilder.utils.PackageInfoUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.io.File;
import java.util.Map;

/**
 * Serves as the view for both the login contract and the package contract, so the presenters call
 * back into showLogin, showSFLogin and showPackage.
 */
public class ZYLoginActivity extends FullScreenBaseActivity implements LoginContract.View2, PackageContract.View2 {
    @BindView(R.id.login_image)
    ImageView loginImage;
    @BindView(R.id.phone_editext)
    EditText phoneEditext;
    @BindView(R.id.qingchu)
    ImageView qingchu;
    @BindView(R.id.See_password)
    ImageView SeePassword;
    @BindView(R.id.NoSee_password)
    ImageView NoSeePassword;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.weibo_login)
    ImageView weiboLogin;
    @BindView(R.id.weixin_login)
    ImageView weixinLogin;
    @BindView(R.id.qingchu_password)
    ImageView qingchuPassword;
    @BindView(R.id.password_editext)
    EditText passwordEditext;
    @BindView(R.id.Forget_passwodrd)
    TextView ForgetPasswodrd;
    @BindView(R.id.Immediate_registration)
    TextView ImmediateRegistration;
    /**
     * Sends the phone/password login; created in initData, so no click handler can use it before
     * that runs.
     */
    private LoginContract.Presenter presenter;

    private UMShareAPI shareApi;
    /**
     * Copies of the field contents, refreshed by the text watchers' onTextChanged rather than read
     * from the views on demand.
     */
    private String phoneText;
    private String passwordText;
    /**
     * Editor and store for the "PHONE" preferences file, which holds only the last successful
     * phone number used to prefill the field.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;

    private SHARE_MEDIA shareMedia;
    private UMAuthListener authListener;
    /**
     * Filled by the auth callback and read again in showSFLogin, so they must survive between the
     * authorization and the server reply.
     */
    private String openId;
    private String openIdType;
    private LoginPresenter thirdPartyPresenter;
    /**
     * The device brand is sent with every login request alongside the fixed "9" argument.
     */
    private String brand = android.os.Build.BRAND;
    @BindView(R.id.check_box)
    ImageView box;
    /**
     * Toggled by the check box; password login is refused while it is false, and it starts false
     * on each launch.
     */
    private boolean agreedProtocol = false;


    /**
     * Builds the single callback shared by QQ and WeChat authorization; it must exist before
     * either button is tapped, which initData ensures.
     */
    private void initAuthListener() {
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // QQ maps to type "1" and WeChat to "2"; any other platform leaves the previous
                // type in place.
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    openIdType = "1";
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    openIdType = "2";
                }
                // Scans every returned key and keeps the value under "openid"; if none is present,
                // openId keeps whatever an earlier authorization set.
                for (String s : data.keySet()) {
                    if (s.equals("openid")) {
                        openId = data.get(s);
                    }
                }


                // The server call happens only when both the type and the id are known, for
                // example after QQ returns an openid.
                if (openIdType != null && openId != null) {
                    thirdPartyPresenter.sfLogin(openIdType, openId, brand, "9");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(activity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
            }
        };

    }

    /**
     * Enables the login button only when the phone text has at least 11 characters and the
     * password field at least 6; a 10-digit phone gives a disabled button at 0.7 alpha.
     */
    private void updateLoginButton() {
        if (phoneText.length() >= 11 && passwordEditext.length() >= 6) {
            login.setEnabled(true);
            login.setAlpha(1.0f);
        } else {
            login.setEnabled(false);
            login.setAlpha(0.7f);
        }
    }


    /**
     * Handles the password login reply; any result other than "true" only shows the server's error
     * message and keeps the screen open.
     */
    @Override
    public void showLogin(ZYLoginBean loginBean) {
        if (loginBean.getResult().equals("true")) {
            prefsEditor.putString("phoneNumber", phoneEditext.getText().toString().trim());
            prefsEditor.commit();
            PrefsUtil.put(this, "Mobile", phoneEditext.getText().toString().trim());
            PrefsUtil.put(this, "LoginCount", loginBean.getResultData().getLoginCount());
            PrefsUtil.put(this, "AuthKey", loginBean.getResultData().getAuthKey());
            PrefsUtil.put(this,"Switch",false);

            // A coupon flag of "0" stores yhq as true and any other value false; a null flag
            // leaves the stored yhq value untouched.
            if(loginBean.getResultData().getIsGetYouHuiQuan() != null) {
                if (loginBean.getResultData().getIsGetYouHuiQuan().equals("0")) {
                    PrefsUtil.put(this, "yhq", true);
                } else {
                    PrefsUtil.put(this, "yhq", false);
                }
            }



            String UserGroupId = loginBean.getResultData().getUserGroupId();
            AppPrefs.setUserTableId(UserGroupId);
            sendBroadcast(new Intent("com.zalronix.login.success"));
            PrefsUtil.put(this, "UserGroupId", UserGroupId);
            PrefsUtil.put(this, "Record", true);
            PrefsUtil.put(this, "MoKaoDialog",true);

            // Accounts with three or fewer logins go to the profile-editing screen first; for
            // example a LoginCount of 3 opens FirstInfoAlterActivity without the success toast,
            // while 4 goes straight to MainActivity.
            if (loginBean.getResultData().getLoginCount() <= 3) {
                startActivity(new Intent(this, FirstInfoAlterActivity.class));
            } else {
                ToastUtils.showToast("登录成功");
                startActivity(new Intent(this, MainActivity.class));
            }
            // Registers the user group id as the push alias; any exception is swallowed so a push
            // failure cannot stop the login flow.
            try {
                PushAgent pushAgent = PushAgent.getInstance(this);
                String UsersGroupId = String.valueOf(loginBean.getResultData().getUserGroupId());
                pushAgent.addAlias(UsersGroupId, "UsersGroupId", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
            } catch (Exception e) {

            }
            // The login screen closes whichever next screen was opened.
            finish();
        } else {
            Toast.makeText(this, loginBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the startup work in a fixed order: the watchers are attached before the saved phone is
     * written into the field, so that write fires them and phoneText is set before any later check
     * reads it.
     */
    @Override
    public void initData() {
        // A throwaway package presenter is used just to issue the cancel request, with this
        // activity as its view.
        new PackagePresenterImpl(this).cancelPackage();

        //清除本地已下载的视频
        Cursor c = OfflineStore.queryUnfinishedVideos(activity);
        // Walks every unfinished download row, looking each one up again by its server_id to get
        // its full record.
        if (c != null && c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                int id = c.getInt(c.getColumnIndex("server_id"));
                CourseRecord videoRecord = OfflineStore.findVideo(this, id);
                //如果已经有本地路径
                if (videoRecord.localPath.length() > 0) {
                    //处理m3u8的清除
                    if (videoRecord.localPath.endsWith(".m3u8")) {
                        // For an m3u8 playlist the whole parent directory is removed, so files
                        // stored beside the playlist go too; any other path is deleted on its own.
                        FileUtils2.deleteRecursively(new File(videoRecord.localPath).getParentFile());
                    } else {
                        //普通的文件删除
                        FileUtils2.deleteRecursively(new File(videoRecord.localPath));
                    }
                }
                // Resets the download state of every record, including those with an empty local
                // path that had nothing to delete.
                OfflineStore.resetDownload(this, videoRecord.serverId, videoRecord.localPath);
            }
        }
        // Keeps the clear icon hidden while the phone field is empty and re-evaluates the login
        // button after every edit.
        phoneEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                phoneText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (phoneText.length() == 0) {
                    qingchu.setVisibility(View.INVISIBLE);
                } else {
                    qingchu.setVisibility(View.VISIBLE);
                }
                updateLoginButton();
            }
        });

        passwordEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passwordText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (passwordText.length() == 0) {
                    qingchuPassword.setVisibility(View.INVISIBLE);
                } else {
                    qingchuPassword.setVisibility(View.VISIBLE);
                }
                updateLoginButton();
            }
        });

        // The share API instance is the one used by the QQ and WeChat buttons; onActivityResult
        // fetches it again to forward results.
        shareApi = UMShareAPI.get(this);
        presenter = new LoginPresenter(this);
        ZYApplicationLike.getInstance().addActivity(this);
        PrefsUtil.put(this, "First", 1);
        initAuthListener();

        // Prefill source: the "phoneNumber" entry written after each successful login of either
        // kind.
        prefs = getSharedPreferences("PHONE", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A second presenter instance is used only for the third-party sfLogin request, separate
        // from the password-login presenter.
        thirdPartyPresenter = new LoginPresenter(this);


        // Even the empty branch below calls setText, which still fires the watcher and sets
        // phoneText to "" instead of leaving it null.
        String phone = prefs.getString("phoneNumber", "");

        //有保存的手机号就填入
        if (!TextUtils.isEmpty(phone)) {
            phoneEditext.setText(phone);
        } else {
            phoneEditext.setText("");
        }
        PushAgent.getInstance(this).onAppStart();
    }


    /**
     * Forwarding the result to the share SDK lets the QQ and WeChat authorization finish and reach
     * the auth listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the third-party login reply; a failed result only shows the error message.
     */
    @Override
    public void showSFLogin(ZYSFLogin sfLogin) {
        if (sfLogin.getResult().equals("true")) {
            // A mobile value of "0" sends the user to registration carrying OpenId and OpenType;
            // this screen stays open in that case.
            if (sfLogin.getData().getMobile().equals("0")) {
                if (openIdType != null && openId != null) {
                    Intent intent = new Intent(this, ZYRegisterActivity.class);
                    intent.putExtra("OpenId", openId);
                    intent.putExtra("OpenType", openIdType);
                    startActivity(intent);
                }
            } else {
                // Unlike showLogin, this path turns off the Wi-Fi download setting, stores
                // YuanXiaoId and always opens MainActivity, whatever the login count.
                prefsEditor.putString("phoneNumber", sfLogin.getData().getMobile());
                prefsEditor.commit();
                AppPrefs.setDownloadWifi(false);
                PrefsUtil.put(this, "Mobile", sfLogin.getData().getMobile());
                PrefsUtil.put(this, "LoginCount", sfLogin.getData().getLoginCount());
                PrefsUtil.put(this, "AuthKey", sfLogin.getData().getAuthKey());
                PrefsUtil.put(this, "YuanXiaoId", sfLogin.getData().getYuanXiaoId());
                String UserGroupId = Integer.toString(sfLogin.getData().getUserGroupId());

                AppPrefs.setUserTableId(UserGroupId);
                sendBroadcast(new Intent("com.zalronix.login.success"));
                PrefsUtil.put(this, "UserGroupId", UserGroupId);
                PrefsUtil.put(this, "Record", true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            Toast.makeText(this, sfLogin.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler dispatches every bound view by its id.
     */
    @OnClick({R.id.login_image, R.id.qingchu, R.id.See_password, R.id.check_box, R.id.NoSee_password, R.id.login, R.id.qq_login, R.id.weibo_login, R.id.weixin_login, R.id.Forget_passwodrd, R.id.qingchu_password, R.id.Immediate_registration, R.id.tv_privacy, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_image:
                finish();
                break;
            case R.id.qq_login:
                MobclickAgent.onEvent(this, "qq_login");
                shareMedia = SHARE_MEDIA.QQ;
                if (PackageInfoUtils.isQqInstalled(this)) {
                    shareApi.doOauthVerify(this, shareMedia, authListener);
                } else {
                    ToastUtils.showToast("请安装qq");
                }
                break;
            case R.id.weixin_login:
                MobclickAgent.onEvent(this, "weixin_login");
                shareMedia = SHARE_MEDIA.WEIXIN;
                if (PackageInfoUtils.isWeChatInstalled(this)) {
                    shareApi.doOauthVerify(this, shareMedia, authListener);
                } else {
                    ToastUtils.showToast("请安装微信");
                }
                break;
            // Weibo only records the platform and an analytics event; no authorization is started.
            case R.id.weibo_login:
                shareMedia = SHARE_MEDIA.SINA;
                MobclickAgent.onEvent(this, "weibo_login");
                break;
            case R.id.qingchu:
                phoneEditext.setText("");
                break;

            // Showing the password swaps to the visible-password input type and flips which eye
            // icon is shown; the NoSee case reverses both.
            case R.id.See_password:
                passwordEditext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                NoSeePassword.setVisibility(View.VISIBLE);
                SeePassword.setVisibility(View.GONE);
                break;
            case R.id.qingchu_password:
                passwordEditext.setText("");
                break;
            case R.id.NoSee_password:
                // Restores the masked input type given as a raw number and swaps the icons back.
                passwordEditext.setInputType(129);
                SeePassword.setVisibility(View.VISIBLE);
                NoSeePassword.setVisibility(View.GONE);
                break;
            // Both values are trimmed before use, so surrounding spaces are neither sent nor
            // saved.
            case R.id.login:
                MobclickAgent.onEvent(this, "login");
                String mobile = phoneEditext.getText().toString().trim();
                String psw = passwordEditext.getText().toString().trim();

                // The user name is stored before the agreement check, so it is saved even when the
                // request is then refused.
                AppPrefs.setUserName(mobile);
                if (!agreedProtocol) {
                    ToastUtils.showToast("请勾选相关协议");
                    return;
                }
                // Only an empty phone is rejected here; stored user data is cleared right before
                // each request is sent.
                if (!TextUtils.isEmpty(mobile)) {
                    UserPrefs.clearUserData();
                    presenter.login(mobile, psw, brand, "9");
                } else {
                    ToastUtils.showToast("请输入正确手机号");
                }

                break;
            case R.id.Forget_passwodrd:
                MobclickAgent.onEvent(this, "Forget_passwodrd");
                Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
                intent.putExtra("smsType", "smsForget");
                startActivity(intent);
                break;
            case R.id.Immediate_registration:
                MobclickAgent.onEvent(this, "Immediate_registration");
                Intent intent2 = new Intent(this, ZYPhoneCodeActivity.class);
                intent2.putExtra("smsType", "smsRegister");
                startActivity(intent2);
                break;
            // Each tap flips the agreement flag and swaps the check box image to match.
            case R.id.check_box:
                if (agreedProtocol) {
                    agreedProtocol = false;
                    box.setImageResource(R.mipmap.ig_quick_login_agree1);
                } else {
                    agreedProtocol = true;
                    box.setImageResource(R.mipmap.ig_quick_login_agree2);
                }
                break;
            case R.id.tv_privacy:
                AdJumpUtils.showPrivacyPolicy(activity);
                break;
            case R.id.tv_protocol:
                AdJumpUtils.showServiceAgreement(activity);
                break;
            default:
                break;

        }
    }

    /**
     * Pairs with onResume so each visit to this screen is reported as one analytics page under the
     * class's simple name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * Copies each non-empty site setting from the package into AppPrefs; a null or empty value
     * leaves the previously stored setting unchanged.
     */
    @Override
    public void showPackage(ZYPackage zyPackage) {
        //站点播放类型
        String siteBoFangValue = zyPackage.getSiteBoFangValue();
        // For example an empty play-site value skips setSiteType, while the download-site value is
        // still checked and written on its own.
        if (!TextUtils.isEmpty(siteBoFangValue)) {
            AppPrefs.setSiteType(siteBoFangValue);
        }
        //站点下载类型
        String siteDownValue = zyPackage.getSiteDownValue();
        if (!TextUtils.isEmpty(siteDownValue)) {
            AppPrefs.setSiteDownType(siteDownValue);
        }
        //播放站点协议
        String siteBoFangIni = zyPackage.getSiteBoFangProtocol();
        if (!TextUtils.isEmpty(siteBoFangIni)) {
            AppPrefs.setSiteBoFangProtocol(siteBoFangIni);
        }
        //下载站点协议
        String siteDownIni = zyPackage.getSiteDownProtocol();
        if (!TextUtils.isEmpty(siteDownIni)) {
            AppPrefs.setSiteDownProtocol(siteDownIni);
        }
        //关闭用户下载
        String closeDownIni = zyPackage.getCloseDown();
        if (!TextUtils.isEmpty(closeDownIni)) {
            AppPrefs.setUserCloseDownValue(closeDownIni);
        }
        //播放站点PCDN
        String siteBoFangPCDN = zyPackage.getSiteBoFangPCDN();
        if (!TextUtils.isEmpty(siteBoFangPCDN)) {
            AppPrefs.setSiteBoFangPcdn(siteBoFangPCDN);
        }
        //下载站点PCDN
        String siteDownPCDN = zyPackage.getSiteDownPCDN();
        if (!TextUtils.isEmpty(siteDownPCDN)) {
            AppPrefs.setSiteDownPcdn(siteDownPCDN);
        }
    }
}
