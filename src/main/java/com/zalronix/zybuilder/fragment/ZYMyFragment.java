package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.b.a.v;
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
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.userinfo.UserInfoContract;
import com.zalronix.zybuilder.utils.StatusBarUtil;

import java.util.List;

/**
 * purpose:我的界面
 */

public class ZYMyFragment extends BaseFragment implements UserInfoContract.UserInfoView
{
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

    private UserInfoPresenter presenter;
    private Intent intent;
    private String headImageUrl;
    private String nickName;
    private String sex;
    private String work;
    private String education;
    private String workId;
    private String educationId;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_my;
    }

    @Override
    public void initView()
    {
        //状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        topLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick({R.id.fragment_my_message_iv, R.id.fragment_my_head, R.id.fragment_my_name, R.id.fragment_my_cache,
            R.id.fragment_my_order, R.id.fragment_my_coupon, R.id.fragment_my_feed, R.id.fragment_my_setting,
    })
    public void onClick(View view)
    {
        intent = new Intent();
        switch (view.getId())
        {
            case R.id.fragment_my_message_iv:
                if (!LoginState.isLoggedIn())
                {
                    intent.setClass(context, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(context, ZYMessageCenterActivity.class);
                    startActivityForResult(intent, 113);
                }
                break;
            case R.id.fragment_my_head:
                if (!LoginState.isLoggedIn())
                {
                    fragmentMyName.setText("未登录");
                    startActivity(new Intent(context, ZYLoginActivity.class));
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(context, ZYPersonalDataActivity.class);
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
                    intent.setClass(context, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(context, ZYMyOrderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_my_cache:
                intent.setClass(context, ZYCacheActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_feed:
                if (!LoginState.isLoggedIn())
                {
                    intent.setClass(context, ZYLoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                } else
                {
                    intent.setClass(context, ZYFeedBackActivity.class);
                    startActivityForResult(intent, 113);
                }
                break;
            case R.id.fragment_my_setting:
                intent.setClass(context, ZYSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadUserInfo(ZYGetUserInfo zyGetUserInfo)
    {
        headImageUrl = zyGetUserInfo.getData().getHeadImageUrl();
        nickName = zyGetUserInfo.getData().getNickName();
        sex = zyGetUserInfo.getData().getSex();
        work = zyGetUserInfo.getData().getWorkNianXian();
        education = zyGetUserInfo.getData().getXueLi();
        if (headImageUrl != null && !headImageUrl.equals(""))
        {
            if (fragmentMyHead != null)
            {
                v.a(context).a("http://www.exam-portal.example" + headImageUrl)
                        .a()
                        .b(R.mipmap.my_head)
                        .h()
                        .a(fragmentMyHead);
            }
        }
        if (nickName != null)
        {
            if (fragmentMyName != null)
            {
                fragmentMyName.setText(nickName);
            }
        }
        workId = zyGetUserInfo.getData().getWorkNianXianId();
        educationId = zyGetUserInfo.getData().getXueLiId();
    }

    @Override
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
        if (isResumed() && isVisibleToUser && isPrepared)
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
        if (LoginState.isLoggedIn())
        {
            presenter = new UserInfoPresenter(this);
            presenter.getUserInfo();
            presenter.getMessageList();
        } else
        {
            fragmentMyHead.setImageResource(R.mipmap.my_head);
            fragmentMyName.setText("未登录");
            fragment_my_message_iv.setSelected(false);
        }
    }
}
