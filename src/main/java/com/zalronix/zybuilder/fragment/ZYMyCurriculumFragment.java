/*
 * Builds the course screen: a pager holds two child pages, ZYRecordingFragment first and
 * ZYLiveFragment second, and a TabLayout bound to that pager has a vertical divider between its
 * tabs. All setup happens in loadData, while initViews stays empty, so the bound views must
 * already be injected when loadData runs. Changes in user visibility report a page start or a page
 * end to MobclickAgent analytics.
 */
package com.zalronix.zybuilder.fragment;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.OrderPagerAdapter;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class ZYMyCurriculumFragment extends BaseFragment {

    @BindView(R.id.curriculum_tablayout)
    TabLayout curriculumTablayout;
    @BindView(R.id.curriculum_viewpage)
    ViewPagerUtils curriculumViewpage;

    private List<Fragment> fragments;
    private OrderPagerAdapter adapter;

    @Override
    public void initViews() {

    }
    @Override
    public void loadData() {
        //设置tablayout分割线
        LinearLayout linearLayout = (LinearLayout) curriculumTablayout.getChildAt(0);
        // The tabs are children of the TabLayout's first child, a LinearLayout, so the dividers
        // are set on that strip.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(),R.drawable.layout_divider_vertical));
        curriculumViewpage.setScanScroll(false);
        fragments = new ArrayList<>();
        // List order fixes page order: index 0 is recording and index 1 is live, matching the
        // titles set by index below.
        fragments.add(new ZYRecordingFragment());
        fragments.add(new ZYLiveFragment());
        adapter = new OrderPagerAdapter(getChildFragmentManager(), fragments);
        curriculumViewpage.setAdapter(adapter);
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_recor));
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_live));
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter, so
        // the titles are set again by index afterwards.
        curriculumTablayout.setupWithViewPager(curriculumViewpage);
        curriculumTablayout.getTabAt(0).setText(R.string.curri_recor);
        curriculumTablayout.getTabAt(1).setText(R.string.curri_live);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A start is reported only when the fragment is resumed, visible and has its view; any
        // other combination, including becoming hidden, reports an end.
        if (isResumed() && isVisibleToUser && isViewCreated) {
            MobclickAgent.onPageStart(ZYMyCurriculumFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYMyCurriculumFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycurriculum;
    }

}
