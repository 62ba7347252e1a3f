/*
 * Shows a planner's avatar, name, phone, email and WeChat ID, all read from intent extras, and
 * finds its views with findViewById instead of bound fields. The bottom button copies the WeChat
 * ID to the clipboard, shows a toast and then tries to open WeChat through ClipboardUtil.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.ClipboardUtil;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.ToastUtils;

/**
 * 我的规划师（班主任）：头像、名字、电话、邮箱和微信号，可复制微信号并打开微信。
 * 由“我的”页传入 name、touxiang、phone、email、weixinCode。
 */
public class ZYMyPlannerFirstActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_planner_first;
    }

    @Override
    public void initData() {
        // Declared final because the click listener below captures it. A missing extra is null
        // here, and the concatenation below prints it as the text "null".
        final String weixinCode = getIntent().getStringExtra("weixinCode");
        String touxiang = getIntent().getStringExtra("touxiang");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_phone)).setText("电话：" + getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.tv_email)).setText("邮箱：" + getIntent().getStringExtra("email"));
        ((TextView) findViewById(R.id.tv_weixin)).setText("微信号：" + weixinCode);
        // With no avatar key no Glide load starts, so the ImageView keeps whatever its layout
        // sets.
        if (!TextUtils.isEmpty(touxiang)) {
            Glide.with(this).load(ImageHelper.getImageUrl(touxiang)).into((ImageView) findViewById(R.id.iv_name));
        }
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy runs before the launch, so the ID is already on the clipboard when
                // WeChat opens.
                ClipboardUtil.copyText(activity, weixinCode);
                ToastUtils.showToast("微信号已复制到粘贴板");
                ClipboardUtil.openWeChat(activity);
            }
        });
    }
}
