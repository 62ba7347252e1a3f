/*
 * Builds the "my" tab: a fragment that shows the signed-in user's avatar and nickname and routes
 * taps to other screens. On each resume it checks LoginState. When logged in, it creates a
 * UserInfoPresenter with itself as the view and requests user info and the message count. The
 * showUserInfo callback caches profile fields that a later head tap forwards to the personal data
 * screen. When logged out, it resets the header instead, and most taps open the login screen with
 * a toast. Analytics page start and end are reported from setUserVisibleHint.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.activity.ZYFeedBackActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYMessageCenterActivity;
import com.zalronix.zybuilder.activity.ZYMyOrderActivity;
import com.zalronix.zybuilder.activity.ZYPersonalDataActivity;
import com.zalronix.zybuilder.activity.ZYSettingActivity;
import com.zalronix.zybuilder.common.LoginState;
import com.zalronix.zybuilder.presenter.UserInfoPresenter;
import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.contract.UserInfoContract;
import com.zalronix.zybuilder.utils.StatusBarUtils;

import java.util.List;

/**
 * purpose:我的界面
 */

public class ZYMyFragment extends BaseFragment implements UserInfoContract.UserInfoView
{
    /**
     * These fields are filled and cleared by ZYMyFragment_ViewBinding, so each one is null after
     * unbind.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.fragment_my_head)
    ImageView fragmentMyHead;
    @BindView(R.id.fragment_my_name)
    TextView fragmentMyName;
    @BindView(R.id.fragment_my_message_iv)
    ImageView fragment_my_message_iv;
    @BindView(R.id.my_top_layout)
    View topLayout;

    /**
     * A new instance replaces this one on every resume while logged in.
     */
    private UserInfoPresenter presenter;
    private Intent intent;
    /**
     * Profile values cached by showUserInfo and sent as extras on a head tap; they stay null until
     * the first user-info result arrives.
     */
    private String headImageUrl;
    private String nickName;
    private String sex;
    private String work;
    private String education;
    /**
     * Ids kept beside the display text and sent under the keys LifeSelectId and EducationSelectId,
     * not under names matching the fields.
     */
    private String workId;
    private String educationId;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews()
    {
        //状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        topLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick({R.id.fragment_my_message_iv, R.id.fragment_my_head, R.id.fragment_my_name, R.id.fragment_my_cache,
            R.id.fragment_my_order, R.id.fragment_my_coupon, R.id.fragment_my_feed, R.id.fragment_my_setting,
    })
    public void onClick(View view)
    {
        // A fresh Intent is made per tap, so extras put for the personal data screen are never
        // carried into another screen's intent.
        intent = new Intent();
        switch (view.getId())
        {
            // Message centre and feedback both start with request code 113, personal data with
            // 111; a logged-out tap opens login with startActivity and shows a toast instead.
            case R.id.fragment_my_message_iv:
                if (!LoginState.isLoggedIn())
                {
                    intent.setClass(activity, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(activity, ZYMessageCenterActivity.class);
                    startActivityForResult(intent, 113);
                }
                break;
            case R.id.fragment_my_head:
                if (!LoginState.isLoggedIn())
                {
                    // This branch also resets the name label before going to login, which the
                    // other login-gated branches do not do.
                    fragmentMyName.setText("未登录");
                    startActivity(new Intent(activity, ZYLoginActivity.class));
                    Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(activity, ZYPersonalDataActivity.class);
                    // Extras carry whatever showUserInfo last stored, so they are null if no
                    // user-info result has arrived yet.
                    intent.putExtra("headImageUrl", headImageUrl);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("sex", sex);
                    intent.putExtra("work", work);
                    intent.putExtra("education", education);
                    intent.putExtra("LifeSelectId", workId);
                    intent.putExtra("EducationSelectId", educationId);
                    startActivityForResult(intent, 111);
                }
                break;
            case R.id.fragment_my_order:
                if (!LoginState.isLoggedIn())
                {
                    intent.setClass(activity, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(activity, ZYMyOrderActivity.class);
                    startActivity(intent);
                }
                break;
            // Cache and setting screens open without any login check.
            case R.id.fragment_my_cache:
                intent.setClass(activity, ZYCacheActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_feed:
                if (!LoginState.isLoggedIn())
                {
                    intent.setClass(activity, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(activity, ZYFeedBackActivity.class);
                    startActivityForResult(intent, 113);
                }
                break;
            case R.id.fragment_my_setting:
                intent.setClass(activity, ZYSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showUserInfo(ZYGetUserInfo zyGetUserInfo)
    {
        // Values are cached before any view work, so they are kept even when the views have
        // already been unbound.
        headImageUrl = zyGetUserInfo.getData().getHeadImageUrl();
        nickName = zyGetUserInfo.getData().getNickName();
        sex = zyGetUserInfo.getData().getSex();
        work = zyGetUserInfo.getData().getWorkNianXian();
        education = zyGetUserInfo.getData().getXueLi();
        // Only a non-null, non-empty path is loaded; it is a relative path appended to a fixed
        // host.
        if (headImageUrl != null && !headImageUrl.equals(""))
        {
            // Bound views are null after unbind, so a result that arrives after the view is gone
            // skips the view update instead of crashing.
            if (fragmentMyHead != null)
            {
                // fit with centerCrop scales the image to fill the ImageView bounds, and the
                // placeholder shows until loading completes.
                Picasso.with(activity).load("http://www.exam-portal.example" + headImageUrl)
                        .fit()
                        .placeholder(R.mipmap.my_head)
                        .centerCrop()
                        .into(fragmentMyHead);
            }
        }
        if (nickName != null)
        {
            if (fragmentMyName != null)
            {
                fragmentMyName.setText(nickName);
            }
        }
        // Ids are stored last and are never shown, only forwarded by onClick.
        workId = zyGetUserInfo.getData().getWorkNianXianId();
        educationId = zyGetUserInfo.getData().getXueLiId();
    }

    /**
     * The count result is ignored here; the message icon's selected state changes only in
     * updateMessageState and onResume.
     */
    @Override
    public void showMessageCount(ZYMessAgeCountBean messageCount)
    {

    }

    /**
     * Selects the message icon when an item in the first DataBean's ZiXunList has getIsYiDu equal
     * to the empty string. Only the first DataBean is checked, the loop stops at the first match,
     * and this method never deselects the icon.
     */
    public void updateMessageState(List<ZYMessageList.DataBean> data)
    {
        if (data != null && data.size() > 0)
        {
            if (data.get(0).getZiXunList() != null && data.get(0).getZiXunList().size() > 0)
            {
                List<ZYMessageList.DataBean.ZiXunListBean> ziXunList = data.get(0).getZiXunList();
                for (int i = 0; i < ziXunList.size(); i++)
                {
                    if (ziXunList.get(i).getIsYiDu().equals(""))
                    {
                        fragment_my_message_iv.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start is reported only when the fragment is resumed, visible and has its view
        // (isViewCreated comes from BaseFragment); every other call, including becoming hidden,
        // reports page end.
        if (isResumed() && isVisibleToUser && isViewCreated)
        {
            MobclickAgent.onPageStart(ZYMyFragment.class.getSimpleName());
        } else
        {
            MobclickAgent.onPageEnd(ZYMyFragment.class.getSimpleName());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This runs on every resume, so coming back from login or personal data refreshes the
        // header.
        if (LoginState.isLoggedIn())
        {
            presenter = new UserInfoPresenter(this);
            presenter.requestUserInfo();
            presenter.requestMessageCount();
        } else
        {
            // The logged-out state restores the default avatar and the not-logged-in label, and
            // deselects the message icon.
            fragmentMyHead.setImageResource(R.mipmap.my_head);
            fragmentMyName.setText("未登录");
            fragment_my_message_iv.setSelected(false);
        }
    }
}
