/*
 * Hosts four tabs in a ViewPager under a sliding tab strip: two CourseItemFragment lists, a
 * purchased-course list and a purchased-live list. It also times how long the page stays on
 * screen. pageStartTime is set on resume or when the page becomes visible, and reportPageStay
 * turns the elapsed time into a tracking event and resets it to zero, so pause, view destruction
 * and the two header clicks each report at most once per start. On load, a two-page guide
 * highlighting the third and fourth tab titles is shown until a preference marker has been
 * written.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYFuntalkActivity;
import com.zalronix.zybuilder.activity.ZYMyCurriculumActivity;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.util.ArrayList;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    @BindView(R.id.vpCourse)
    ViewPager vpCourse;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.top_bar_layout)
    RelativeLayout rlTop;
    @BindView(R.id.viewTop)
    View viewTop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course2;
    }

    @Override
    public void loadData() {
        super.loadData();
        showGuide();
    }

    private String[] getTabTitles() {
        // Titles are matched by position to the fragments added in initViews.
        String[] mTabsTitle = {"一级建造师", "二级建造师", "已购课程", "已购直播"};
        return mTabsTitle;
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(CourseItemFragment.newInstance("3"));
        fragments.add(CourseItemFragment.newInstance("4"));
        fragments.add(new CourseItemBuyCourseFragment());//已经课程
        fragments.add(new CourseItemBuyLiveFragment());//已购直播
        slTab.setViewPager(vpCourse, getTabTitles(), getActivity(), fragments, 0);
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);
        // With four pages, a limit of four keeps every other page's fragment alive, so switching
        // tabs does not tear down and rebuild the lists.
        vpCourse.setOffscreenPageLimit(4);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Both branches request dark status-bar text and pad viewTop by the status bar height;
        // where the device cannot render dark text, the bar is also given a black background.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(viewTop).init();//状态栏字体是深色，不写默认为亮色
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.black).titleBar(viewTop).init();//状态栏字体是深色，不写默认为亮色
        }
    }

    @Override
    public void onDataLoadedWithTag(Object data, Object tag) {

    }

    @Override
    public void onDataLoaded(Object error) {

    }

    @OnClick({R.id.ivKeFu, R.id.tvMyCourse})
    public void onClick(View view) {
        // Reporting before launching another screen closes the current timing, so the onPause that
        // follows finds pageStartTime at zero and records nothing extra.
        reportPageStay();
        if (view.getId() == R.id.ivKeFu) {
            Intent intent = new Intent(activity, ZYFuntalkActivity.class);
            startActivity(intent);
        } else {//点击我的课程
            Intent intent = new Intent(activity, ZYMyCurriculumActivity.class);
            startActivity(intent);
        }
    }

    //已显示过该版本的引导则不再显示
    private void showGuide() {
        // The stored value defaults to 0, so the guide keeps showing until the listener below has
        // saved 51.
        if (((Integer) PrefsUtil.get(activity, "courseGuide", 0)).intValue() == 51) {
            return;
        }
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel(String.valueOf(51))
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(slTab.getTitleView(2))
                        .setLayoutRes(R.layout.guide_course_1))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(slTab.getTitleView(3))
                        .setLayoutRes(R.layout.guide_course_2))
                .setOnPageChangedListener(new com.app.hubert.guide.listener.OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int i) {
                        PrefsUtil.put(activity, "courseGuide", 51);
                    }
                })
                .show();

    }

    /**
     * Zero means no timing is running; any other value is the wall-clock millisecond at which the
     * current stay began.
     */
    private long pageStartTime = 0;

    //上报页面停留时长（秒）
    private void reportPageStay() {
        if (pageStartTime != 0) {
            // Example: a start at 1,000,000 ms and a call at 1,012,500 ms gives 12,500 ms, which
            // integer division turns into 12 seconds.
            int stayDuration = (int) (System.currentTimeMillis() - pageStartTime) / 1000;
            TrackStore.saveEvent(new TrackEvent(0, stayDuration, "I2001_course_page", "I2001_course_page", DeviceIdUtil.getCurrentTime()));
            pageStartTime = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reportPageStay();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageStay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timer only when none is running, so a resume after setUserVisibleHint has
        // already begun one keeps the earlier start.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Unlike onResume, this restarts the timer unconditionally and discards any unreported
            // time since the previous start.
            pageStartTime = System.currentTimeMillis();
        }
    }

}
