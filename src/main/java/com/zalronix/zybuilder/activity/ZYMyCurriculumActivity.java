/*
 * Hosts one ZYMyCurriculumFragment in curriculum_container under a fixed title, passing the
 * launching intent's "key_directory_id" extra into the fragment's arguments. initData registers
 * the activity with ZYApplicationLike before it builds the fragment, and the back button only
 * finishes the activity.
 */
package com.zalronix.zybuilder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.ZYMyCurriculumFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

/**
 * 我的课程：承载 ZYMyCurriculumFragment（录播 / 直播两页）
 */
public class ZYMyCurriculumActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("我的课程");
        ZYMyCurriculumFragment fragment = new ZYMyCurriculumFragment();
        Bundle args = new Bundle();
        // getStringExtra yields null when the launcher sent no id, and that null is stored in the
        // arguments as it is.
        args.putString("key_directory_id", getIntent().getStringExtra("key_directory_id"));
        fragment.setArguments(args);
        // The fragment loads lazily once it is visible; hosted directly it is visible at once.
        fragment.setUserVisibleHint(true);
        // replace removes any fragment already in curriculum_container before it adds this one, so
        // the container holds a single curriculum fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.curriculum_container, fragment)
                .commit();
    }

    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        finish();
    }
}
