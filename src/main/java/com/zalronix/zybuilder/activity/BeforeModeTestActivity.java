/*
 * Shows past mock exams on two pages, not joined and joined. initData reads the subject id from
 * the intent and asks IntActionPresenter to load the list. The presenter calls back onDataLoaded,
 * which builds both page fragments from the same response and attaches them to the tab strip and
 * pager. The back button closes the screen.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.ResultContract;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.ModeAlreadyJoinFragment;
import com.zalronix.zybuilder.fragment.ModeNoJoinFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.BeforeModeBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.presenter.IntActionPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 往期模考：未参加 / 已参加两页，数据来自 "subject_id" 对应的往期模考列表
 */
public class BeforeModeTestActivity extends BaseActivity implements ResultContract.ResultView {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    @BindView(R.id.vpMode)
    ViewPager vpMode;

    private String[] tabTitles = {"未参加", "已参加"};
    private IntActionPresenter presenter;
    /**
     * Defaults to 3 when the caller sends no "subject_id"; it is also the column id the two pages
     * hand on to the paper screen.
     */
    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_before_mode_test;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("往期模考");
        // Read before the presenter call, because loadBeforeMode and both fragments need it.
        subjectId = getIntent().getIntExtra("subject_id", 3);
        presenter = new IntActionPresenter(this);
        presenter.loadBeforeMode(subjectId);
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        // Any other bean type that reaches this callback is ignored.
        if (bean instanceof BeforeModeBean) {
            BeforeModeBean modeBean = (BeforeModeBean) bean;
            // Both pages read the first data entry, so without one there is nothing to show.
            if (CommonUtils2.isCollectionNotEmpty(modeBean.getData())) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                // The subject id goes to the fragments as a string, and both pages receive the
                // same response object.
                fragments.add(ModeNoJoinFragment.newInstance(String.valueOf(subjectId), modeBean));
                fragments.add(ModeAlreadyJoinFragment.newInstance(String.valueOf(subjectId), modeBean));
                // Opens on page 0, and that tab's title is then drawn in fake bold.
                slTab.setViewPager(vpMode, tabTitles, this, fragments, 0);
                slTab.getTitleView(0).getPaint().setFakeBoldText(true);
            } else {
                // With an empty list, no fragments are attached and the pager stays empty.
                showToast(getString(R.string.strNoData));
            }
        }
    }

    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        // Closes this screen only; nothing else happens on back.
        finish();
    }
}
