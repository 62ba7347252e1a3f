/*
 * Shows a planner's avatar, name, WeChat ID and WeChat QR code from intent extras, using bound
 * view fields. Each image is loaded with Glide through ImageHelper.getImageUrl only when its key
 * is non-empty. The bottom button copies the WeChat ID, shows a toast and tries to open WeChat.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.ClipboardUtil;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.ToastUtils;

/**
 * 我的规划师（非班主任）：头像、名字和微信二维码，可复制微信号并打开微信。
 * 由“我的”页传入 name、touxiang、weixinurl、weixinCode。
 */
public class ZYMyPlannerSecondActivity extends BaseActivity {
    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.top_title_back)
    ImageView top_title_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_planner_second;
    }

    @Override
    public void initData() {
        // Declared final so the click listener can capture it. The same value fills tv_remind and
        // goes to the clipboard.
        final String weixinCode = getIntent().getStringExtra("weixinCode");
        String touxiang = getIntent().getStringExtra("touxiang");
        String weixinurl = getIntent().getStringExtra("weixinurl");
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_remind.setText("微信号：" + weixinCode);
        if (!TextUtils.isEmpty(touxiang)) {
            Glide.with(this).load(ImageHelper.getImageUrl(touxiang)).into(iv_name);
        }
        // An empty weixinurl leaves iv_code without a QR image, while the copy button still works
        // from weixinCode.
        if (!TextUtils.isEmpty(weixinurl)) {
            Glide.with(this).load(ImageHelper.getImageUrl(weixinurl)).into(iv_code);
        }
        top_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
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
