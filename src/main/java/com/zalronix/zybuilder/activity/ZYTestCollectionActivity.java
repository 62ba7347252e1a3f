/*
 * Shows a four-tab list of collected items and opens a question screen for a tapped item. initData
 * builds one CollectionItemFragment per tab for the column id from the launching intent and hands
 * them, with titles in the same order, to the SlidingTabLayout tied to the ViewPager. onItemClick
 * packs the item's paper data and this screen's stored settings into an Intent for ZYDatiActivity.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.CollectionAdapter;
import com.zalronix.zybuilder.contract.CollectionContract2;
import com.zalronix.zybuilder.customview.CollectionPopupWindow;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.CollectionItemFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionListPresenter;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class ZYTestCollectionActivity extends BaseActivity implements View.OnClickListener, CollectionContract2.View2, CollectionAdapter.OnItemClickListener {


    private CollectionListPresenter dataLoader;
    private CollectionAdapter collectionAdapter;
    private CollectionPopupWindow collectionDialog;
    private EmptyView emptyView;
    private int tabPosition;
    private int paperType;
    private int lanmuId;
    private int examMode;
    private TabLayout tabLayout;
    private ArrayList<Fragment> fragments;
    private int columnId;

    @Override
    public void onDataLoaded(ZYBaseHttpBean result) {
        CollectAndErrorBean body = (CollectAndErrorBean) result;

    }

    @Override
    public void showCollectionDetails(final ZYCollectionDetails details) {


    }

    @Override
    public void showHistoricalTests(ZYHistoricalTest data) {

    }


    @Override
    public void onItemClick(int position, final ZYCollectionDetails.DataBean questionInfo) {

        Intent intent = new Intent(this, ZYDatiActivity.class);
        // Integer.parseInt throws NumberFormatException when the item's paper id is null or not a
        // decimal integer, so the tap fails instead of opening the screen.
        intent.putExtra("key_paper_id", Integer.parseInt(questionInfo.getPaperId()));
        intent.putExtra("key_paper_name", questionInfo.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        // The whole item goes in as an extra, which requires DataBean to be Serializable or
        // Parcelable.
        intent.putExtra("key_collection_subjects", questionInfo);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_update_paper", questionInfo.getUpdateDate());
        startActivity(intent);
    }

    private String[] getTabTitles() {
        // Order matters: the title at index i names the page at fragments index i.
        String[] titles = new String[]{"考点练习", "历年真题", "模考大赛", "智能组卷"};
        return titles;
    }

    @Override
    public void initData() {

        dataLoader = new CollectionListPresenter(this);
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        // Falls back to column id 3 when the launching intent carries no columnID extra.
        columnId = intent.getIntExtra("columnID", 3);
        // Pages are created with first arguments 1, 3, 4, 2 in tab order, each with the same
        // column id and 1 as the last argument.
        fragments.add(CollectionItemFragment.newInstance(1, columnId, 1));
        fragments.add(CollectionItemFragment.newInstance(3, columnId, 1));
        fragments.add(CollectionItemFragment.newInstance(4, columnId, 1));
        fragments.add(CollectionItemFragment.newInstance(2, columnId, 1));
        slMyCollectionTab.setViewPager(vpMyCollection, getTabTitles(), this, fragments, 0);
        // Bolds only the first tab's title, matching the starting page index 0 passed just above.
        slMyCollectionTab.getTitleView(0).getPaint().setFakeBoldText(true);
        ZYApplicationLike.getInstance().addActivity(this);
        loadData();
    }

    private void loadData() {

    }

    @Override
    @OnClick({R.id.top_title_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.top_title_back) {//返回上一页

            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_collection_test;
    }

    /**
     * Assigned by ZYTestCollectionActivity_ViewBinding, so these must stay non-private and are
     * usable once that binding has run.
     */
    @BindView(R.id.slMyCollectionTab)
    SlidingTabLayout slMyCollectionTab;
    @BindView(R.id.vpMyCollection)
    ViewPager vpMyCollection;
}
