/*
 * Hosts two tabs, cached downloads and in-progress downloads, over one container. An edit button
 * switches both fragments between normal and edit or select mode at the same time. initData
 * creates the two fragments and adds them in the same order as tabTitles, so tab 0 maps to the
 * completed fragment and tab 1 to the downloads fragment. It then hands both to the
 * SegmentTabLayout together with the flPager container. The edit button's current text is the only
 * record of which mode is on.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.OrderPagerAdapter;
import com.zalronix.zybuilder.flycotablayout.SegmentTabLayout;
import com.zalronix.zybuilder.fragment.ZYCompletedFragment;
import com.zalronix.zybuilder.fragment.ZYDownloadsFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

import java.util.ArrayList;

public class ZYCacheActivity extends BaseActivity {
    @BindView(R.id.cache_image)
    ImageView cacheImage;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    /**
     * The order must match the order fragments are added in initData.
     */
    private String[] tabTitles = new String[]{"已缓存", "下载中"};
    private ArrayList<Fragment> fragments;
    private ZYCompletedFragment completedFragment;// 已缓存
    private ZYDownloadsFragment downloadsFragment;// 下载中
    private OrderPagerAdapter cacheAdapter;
    private TextView editButton; // 编辑按钮

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        fragments = new ArrayList<>();
        // Found directly rather than through the binding class, so unbind does not clear it.
        editButton = findViewById(R.id.download_bianji);
        downloadsFragment = new ZYDownloadsFragment();
        completedFragment = new ZYCompletedFragment();
        fragments.add(completedFragment);
        fragments.add(downloadsFragment);
        tabLayout.setTabData(tabTitles, this, R.id.flPager, fragments);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // If the text equals "编辑", it switches to "取消" and turns on both modes. Any other text
        // turns both modes off and sets "编辑". So if the button starts with some other text, the
        // first tap only resets it instead of entering edit mode.
        if (editButton.getText().equals("编辑")) {
            editButton.setText("取消");
            downloadsFragment.setEditMode(true);
            completedFragment.setSelectMode(true);
        } else {
            downloadsFragment.setEditMode(false);
            completedFragment.setSelectMode(false);
            editButton.setText("编辑");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache;
    }


    @OnClick(R.id.cache_image)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache_image:
                finish();
                break;
        }

    }
}
