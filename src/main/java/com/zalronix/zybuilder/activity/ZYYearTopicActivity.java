/*
 * Shows past-year exam papers for a column and lets the user narrow them with a year tab row and a
 * subject tab row. initData sets up the list and both tab listeners, then requests data.
 * onDataLoaded builds both tab rows from a YearSubjectBean response and fills the master paper
 * list. Each tab click re-runs filterPapers, which rebuilds the shared filteredPapers list that
 * the adapter displays. onRestart marks the list for re-filtering before reloading, and the pause,
 * resume and destroy callbacks use one start timestamp to record time on the page as a tracking
 * event.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ExamPaperAdapter;
import com.zalronix.zybuilder.adapter.answercard.SubjectPagerAdapter;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.flycotablayout.CommonTabLayout;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.flycotablayout.listener.CustomTabEntity;
import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.zybuilder.fragment.ZYSubjectFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.YearSubjectBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.httpbean.other.TabEntity;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionDataPresenter;
import com.zalronix.zybuilder.presenter.ItemPagePresenter;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 年份真题界面
 */
public class ZYYearTopicActivity extends BaseActivity {
    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.year_topic_tablayout)
    TabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;
    @BindView(R.id.questions_title)
    TextView questionstextview;
    @BindView(R.id.paper_list_layout)
    View mPaperListLayout;
    @BindView(R.id.tabDate)
    CommonTabLayout tabDate;
    @BindView(R.id.tabClassify)
    SlidingTabLayout tabClassify;
    @BindView(R.id.rvRl)
    RecyclerView rvRl;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Wraps the paper list layout to show the no-data message on errors or when subject column
     * data is empty.
     */
    private EmptyView pageStatusHelper;
    private ItemPagePresenter subjectPresenter;
    private CollectionDataPresenter paperPresenter;
    /**
     * Unfiltered papers from the latest response; filterPapers reads it as the source and never
     * changes it.
     */
    private ArrayList<YearSubjectBean.DataBean.PaperBean> allPapers;
    private ExamPaperAdapter paperAdapter;
    /**
     * Column passed to both presenters and adapters; initData replaces it with the "columnID"
     * intent extra, falling back to 4.
     */
    private int columnId = 4;
    /**
     * Newest year from the response; the "更早" filter excludes this year and the two before it.
     */
    private int currentYear;
    /**
     * Title of the chosen year tab, or "全部" for no year filter; it is compared as text with each
     * paper's years value.
     */
    private String selectedYear = "全部";
    /**
     * Subject id of the chosen subject tab, or "全部" for no subject filter.
     */
    private String selectedSubjectId = "全部";
    private ArrayList<String> dateTabTitles;
    /**
     * Set by onRestart so the next onDataLoaded reapplies the current selections; cleared at the
     * end of each filterPapers.
     */
    private boolean needsRefresh = false;
    /**
     * Last chosen subject tab, passed back to setTitles so rebuilt tabs keep the same selection.
     */
    private int selectedTabIndex = 0;
    private ArrayList<CustomTabEntity> dateTabEntities;
    /**
     * Parallel to the subject tab titles: index 0 holds "全部" and index i+1 holds the i-th column's
     * subject id, so a tab position maps straight to an id.
     */
    private String[] subjectIds;
    /**
     * The same list instance handed to paperAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<YearSubjectBean.DataBean.PaperBean> filteredPapers;
    /**
     * Millisecond timestamp when timing began; 0 means timing is stopped and no event is pending.
     */
    private long startTime;

    /**
     * 返回日期标签数组
     */
    private String[] getDateTabTitles() {
        return new String[]{"全部", "2019", "2018", "2017", "更早"};
    }

    /**
     * 获取试卷列表
     */
    private void loadPaperList() {
        // The presenter is created on first use and reused on later loads, such as after
        // onRestart.
        if (null == paperPresenter) {
            paperPresenter = new CollectionDataPresenter(this);
        }
        paperPresenter.loadCollections(columnId, 2);
    }

    /**
     * 获取科目列表
     */
    private void loadSubjectList() {
        if (null == subjectPresenter) {
            subjectPresenter = new ItemPagePresenter(this);
        }
        subjectPresenter.loadItems(columnId, 0, 2);
    }

    /**
     * 筛选试卷列表
     */
    private void filterPapers() {
        // Starts empty on every call so results never pile up across tab clicks; the four branches
        // cover each combination of year and subject being "全部".
        filteredPapers.clear();
        //全部筛选
        if ("全部".equals(selectedYear) && "全部".equals(selectedSubjectId)) {
            //全部
            filteredPapers.addAll(allPapers);
        } else if ("全部".equals(selectedYear)) {
            //只用科目id筛选
            for (int i = 0; i < allPapers.size(); i++) {
                if (selectedSubjectId.equals(allPapers.get(i).getSubjectId())) {
                    filteredPapers.add(allPapers.get(i));
                }
            }
        } else if ("全部".equals(selectedSubjectId)) {
            //只用日期筛选
            if (selectedYear.equals("更早")) {
                // "更早" keeps papers whose years text matches none of the three newest years: with
                // currentYear 2021, a "2018" paper is kept and a "2019" paper is dropped. A paper
                // with a null years value also passes, since equals(null) is false.
                for (int i = 0; i < allPapers.size(); i++) {
                    if (!(currentYear + "").equals(allPapers.get(i).getYears()) &&
                            !String.valueOf((currentYear - 1)).equals(allPapers.get(i).getYears()) &&
                            !String.valueOf((currentYear - 2)).equals(allPapers.get(i).getYears())) {
                        filteredPapers.add(allPapers.get(i));
                    }
                }
            } else {
                for (int i = 0; i < allPapers.size(); i++) {
                    if (selectedYear.equals(allPapers.get(i).getYears())) {
                        filteredPapers.add(allPapers.get(i));
                    }
                }
            }
        } else {
            //用日期和科目一起筛选
            if (selectedYear.equals("更早")) {
                for (int i = 0; i < allPapers.size(); i++) {
                    if (!(currentYear + "").equals(allPapers.get(i).getYears()) &&
                            !String.valueOf((currentYear - 1)).equals(allPapers.get(i).getYears()) &&
                            !String.valueOf((currentYear - 2)).equals(allPapers.get(i).getYears()) &&
                            selectedSubjectId.equals(allPapers.get(i).getSubjectId())) {
                        filteredPapers.add(allPapers.get(i));
                    }
                }
            } else {
                for (int i = 0; i < allPapers.size(); i++) {
                    // Both values must match exactly as strings; for example, year "2020" with
                    // subject "7" keeps only papers carrying both.
                    if (selectedYear.equals(allPapers.get(i).getYears()) &&
                            selectedSubjectId.equals(allPapers.get(i).getSubjectId())) {
                        filteredPapers.add(allPapers.get(i));
                    }
                }
            }
        }
        // The adapter refresh and status switch run after each rebuild, so the empty view appears
        // whenever no paper matches.
        paperAdapter.notifyDataSetChanged();
        if (CommonUtils2.isCollectionNotEmpty(filteredPapers)) {
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
        needsRefresh = false;
    }

    /**
     * 创建栏目
     */
    private void showSubjectTabs(ZYSubjectLanMuBean bean) {
        // Builds one top tab per column entry with a non-empty name and a ViewPager of
        // ZYSubjectFragment pages over the same entries; null or empty data shows the no-data
        // message instead.
        List<ZYSubjectLanMuBean.DataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            List<ZYSubjectLanMuBean.DataBean> data2 = new ArrayList<>();
            pageStatusHelper.restore();
            for (int i = 0; i < data.size(); i++) {
                // Only the name and subject id are copied into the list handed to the pager
                // adapter.
                ZYSubjectLanMuBean.DataBean dataBean2 = new ZYSubjectLanMuBean.DataBean();
                ZYSubjectLanMuBean.DataBean dataBean1 = data.get(i);
                if (!TextUtils.isEmpty(dataBean1.getName()) && !dataBean1.getName().equals("")) {
                    dataBean2.setName(dataBean1.getName());
                    dataBean2.setSubjectID(dataBean1.getSubjectID());
                    data2.add(dataBean2);
                    yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(dataBean1.getName()));
                }
            }
            // The limit uses the full input size, which counts entries skipped for empty names, so
            // every page stays alive once created.
            yearTopicViewpager.setOffscreenPageLimit(data.size());
            SubjectPagerAdapter adapter = new SubjectPagerAdapter(getSupportFragmentManager(), columnId, 2, 3, data2, ZYSubjectFragment.class);
            yearTopicViewpager.setAdapter(adapter);
            // setupWithViewPager rebuilds the tab row from the adapter's page titles and links tab
            // taps with page swipes.
            yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
        } else {
            pageStatusHelper.showMessage(getString(R.string.strNoData));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initData() {
        // Timing starts at creation; onResume restarts it only after onPause has set it to 0.
        startTime = System.currentTimeMillis();
        allPapers = new ArrayList<>();
        dateTabEntities = new ArrayList<>();
        dateTabTitles = new ArrayList<>();
        filteredPapers = new ArrayList<>();
        questionstextview.setText(R.string.year_topic);
        pageStatusHelper = new EmptyView(mPaperListLayout);
        ZYApplicationLike.getInstance().addActivity(this);
        columnId = getIntent().getIntExtra("columnID", 4);
        rvRl.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds filteredPapers itself, so every change to that list needs the
        // notifyDataSetChanged calls below.
        paperAdapter = new ExamPaperAdapter(activity, filteredPapers, R.layout.paper_item_layout, columnId);
        rvRl.setAdapter(paperAdapter);
        //加载科目标签
        loadSubjectList();
        //点击日期标签
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting and reselecting both run the same code, so tapping the current date
                // tab filters again.
                onTabReselect(i);
            }

            @Override
            public void onTabReselect(int i) {
                // The tab title is the text filterPapers compares, e.g. "2020" or "更早".
                selectedYear = dateTabEntities.get(i).getTabTitle();
                filterPapers();
            }
        });
        //点击分类标签
        tabClassify.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabReselect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // The tab position indexes subjectIds directly, with position 0 meaning "全部".
                selectedSubjectId = subjectIds[position];
                filterPapers();
                selectedTabIndex = position;
            }
        });
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        // Other bean types skip straight to the needsRefresh check.
        if (bean instanceof YearSubjectBean) {
            YearSubjectBean yearSubjectBean = (YearSubjectBean) bean;
            //拿到年份列表生成日期栏
            if (CommonUtils2.isCollectionNotEmpty(yearSubjectBean.getData().getYears())) {
                dateTabEntities.clear();
                //第一个年份作为最新年份
                int year = yearSubjectBean.getData().getYears().get(0);
                currentYear = year;
                dateTabEntities.add(new TabEntity("全部"));
                dateTabEntities.add(new TabEntity(year + ""));
                dateTabEntities.add(new TabEntity((year - 1) + ""));
                dateTabEntities.add(new TabEntity((year - 2) + ""));
                dateTabEntities.add(new TabEntity("更早"));
                tabDate.setTabData(dateTabEntities);
            }
            //拿到栏目列表生成分类标签
            if (CommonUtils2.isCollectionNotEmpty(yearSubjectBean.getData().getLanMu())) {
                // One extra slot holds the leading "全部" tab, so three columns give arrays of
                // length four.
                String[] titles = new String[yearSubjectBean.getData().getLanMu().size() + 1];
                titles[0] = "全部";
                subjectIds = null;
                subjectIds = new String[yearSubjectBean.getData().getLanMu().size() + 1];
                subjectIds[0] = "全部";
                for (int i = 0; i < yearSubjectBean.getData().getLanMu().size(); i++) {
                    titles[i + 1] = yearSubjectBean.getData().getLanMu().get(i).getName();
                    subjectIds[i + 1] = yearSubjectBean.getData().getLanMu().get(i).getSubjectID();
                }
                tabClassify.setTitles(titles, selectedTabIndex);
            }
            //拿到试卷列表
            if (CommonUtils2.isCollectionNotEmpty(yearSubjectBean.getData().getPaper())) {
                // The master list is replaced with the new papers.
                allPapers.clear();
                allPapers.addAll(yearSubjectBean.getData().getPaper());
                // The papers are added to the shown list unfiltered; filterPapers narrows them
                // only when needsRefresh is set.
                filteredPapers.addAll(yearSubjectBean.getData().getPaper());
                paperAdapter.notifyDataSetChanged();
            } else {
                // An empty paper list leaves allPapers as it was and shows the empty state.
                multipleStatusView.showEmpty();
            }
        }
        //筛选
        if (needsRefresh) {
            filterPapers();
        }
    }

    @OnClick(R.id.lnzt_jt_image)
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow is the only click target and closes the page.
            case R.id.lnzt_jt_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String error) {
        // Any error text is ignored; the generic no-data string is shown.
        pageStatusHelper.showMessage(getString(R.string.strNoData));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips saving when onPause has already recorded this interval and set startTime to 0.
        if (startTime != 0) {
            // Elapsed milliseconds are cast to int and then divided by 1000, so 95,400 ms records
            // 95. The first argument is columnId - 2, e.g. 2 for the default column 4.
            TrackStore.saveEvent(
                    new TrackEvent(columnId - 2, (int) (System.currentTimeMillis() - startTime) / 1000,
                            "I1002_past_years_paper_page", "I1002_past_years_paper_page", DeviceIdUtil.getCurrentTime()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startTime != 0) {
            TrackStore.saveEvent(
                    new TrackEvent(columnId - 2, (int) (System.currentTimeMillis() - startTime) / 1000,
                            "I1002_past_years_paper_page", "I1002_past_years_paper_page", DeviceIdUtil.getCurrentTime()));
            // Zeroing keeps onDestroy from recording the same interval again and lets onResume
            // start a new one.
            startTime = 0;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag must be set before the load so the answering onDataLoaded reapplies the
        // filters.
        needsRefresh = true;
        loadSubjectList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts timing only when a pause stopped it; on first start initData has already set
        // it.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }
}
