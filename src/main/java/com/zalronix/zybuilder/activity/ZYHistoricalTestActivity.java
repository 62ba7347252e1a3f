/*
 * Shows test-history fragments in two pager groups: vpMyHistorical holds four paper-type pages
 * under slMyHistoricalTab, and mViewPager holds one page per subject under mTabLayout. initData
 * builds the paper-type pager for subject 0. requestQuestionList asks CollectionDataPresenter for
 * data, and a ZYSubjectLanMuBean arriving in onDataLoaded rebuilds the subject tabs. After a tap
 * on llAllSubject it also opens a subject picker, and the subject chosen there rebuilds the
 * paper-type pager. Edit mode is shared state: setEditMode pins the current paper-type page, swaps
 * the title button label and passes the inverse flag to the subject pager and tab layout, and the
 * current page's fragment is told to match.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.SubjectAdapter;
import com.zalronix.zybuilder.adapter.answercard.PaperPagerAdapter;
import com.zalronix.zybuilder.adapter.answercard.SubjectPagerAdapter;
import com.zalronix.zybuilder.customview.ControllableTabLayout;
import com.zalronix.zybuilder.customview.CollectionPopupWindow;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.ZYTestHistoryFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.httpbean.other.LanMuBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionDataPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ViewPagerUtils;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年真题
 */

public class ZYHistoricalTestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_historical_test_tv)
    TextView mPaperTypeView;
    @BindView(R.id.top_title_right_delete)
    TextView mDeleteView;
    @BindView(R.id.test_history_tablayout)
    ControllableTabLayout mTabLayout;
    @BindView(R.id.test_history_viewpager)
    ViewPagerUtils mViewPager;
    @BindView(R.id.test_history_list_layout)
    View mTestHistoryLayout;
    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.llAllSubject)
    LinearLayout llAllSubject;
    @BindView(R.id.slMyHistoricalTab)
    SlidingTabLayout slMyHistoricalTab;
    @BindView(R.id.vpMyHistorical)
    ViewPager vpMyHistorical;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * Built on the first tap of the paper-type header and reused afterwards, so its select
     * listener is attached only once.
     */
    private CollectionPopupWindow paperTypePopup;
    /**
     * paperType and paperMode always change together in the popup listener; for example, picking
     * the second title gives type 2 and mode 3. Both start at 1, the pair for the first title.
     */
    private int paperType = 1;
    private SubjectPagerAdapter<ZYTestHistoryFragment> pagerAdapter;
    /**
     * True while the current paper-type page is in selection mode; read by back handling and by
     * the page-change listener.
     */
    private boolean editMode = false;
    /**
     * Paper-type page that was in view when edit mode started.
     */
    private int editedPaperPage = 0;
    private int paperMode = 1;
    /**
     * Set by a tap on llAllSubject and cleared in setupSubjects, so the next non-empty subject
     * result after that tap opens the subject popup and later ones do not.
     */
    private boolean subjectChanged = false;
    /**
     * Filled lazily by getColumnList and shared by every PaperPagerAdapter built here.
     */
    private ArrayList<LanMuBean> columnList;
    /**
     * Read once from the intent extra columnID, defaulting to 4 when absent, and passed to the
     * presenter and to both adapters.
     */
    private int columnId;


    /**
     * Wraps mTestHistoryLayout so a no-data message can be swapped in and the list restored.
     */
    private EmptyView stateLayoutHelper;
    private ArrayList<Fragment> fragments;
    private CollectionDataPresenter presenter;

    /**
     * 退出编辑模式，并通知当前页的子页面更新状态
     */
    private void cancelEditOfCurrentPage() {
        // editMode is cleared first so the fragment below receives false.
        setEditMode(false);
        ZYTestHistoryFragment fragment = currentPage();
        // The fragment may not exist yet while the pager has not built the page, or it may be
        // detached; then only the activity leaves edit mode.
        if (fragment != null && fragment.isAdded()) {
            fragment.setEditMode(editMode);
        }
    }

    /**
     * 当前页的子页面；页码越界或尚未建好时为 null
     */
    private ZYTestHistoryFragment currentPage() {
        // Casts the adapter set in initData or showSubjectPopup, so this must not run before
        // initData; the index is the pager's current item.
        return ((PaperPagerAdapter<ZYTestHistoryFragment>) vpMyHistorical.getAdapter()).getFragment(vpMyHistorical.getCurrentItem());
    }

    /**
     * Requires columnList to exist, which initData ensures.
     */
    private List<LanMuBean> getColumnList() {
        // Once filled, the cached list is returned as is, so the four entries are added only on
        // the first call.
        if (CommonUtils2.isCollectionNotEmpty(columnList)) {
            return columnList;
        }

        // The pairs follow the order of getPaperTypeNames and equal the paperType and paperMode
        // values the popup listener sets for those titles: (1,1), (2,3), (3,4) and (4,2).
        columnList.add(new LanMuBean(1, 1));
        columnList.add(new LanMuBean(2, 3));
        columnList.add(new LanMuBean(3, 4));
        columnList.add(new LanMuBean(4, 2));

        return columnList;
    }

    /**
     * Tab labels for the four paper-type pages; a new array is made on each call.
     */
    private String[] getPaperTypeNames() {
        return new String[]{"考点练习", "历年真题", "模考大赛", "智能组卷"};
    }

    private void requestQuestionList() {
        // Created on the first request and reused for later ones.
        if (presenter == null) {
            presenter = new CollectionDataPresenter(this);
        }
        // The request uses the current columnId and paperType, so a popup choice made just before
        // is included.
        presenter.loadCollections(columnId, paperType);
    }




    @Override
    public int getLayoutId() {
        return R.layout.acticity_historical_test;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        fragments = new ArrayList<>();
        columnList = new ArrayList<>();
        columnId = getIntent().getIntExtra("columnID", 4);
        stateLayoutHelper = new EmptyView(mTestHistoryLayout);
        // A limit of 4 keeps all four paper-type pages attached once created, which helps
        // currentPage find the fragment for any tab.
        vpMyHistorical.setOffscreenPageLimit(4);
        // While editing, any page change is undone: if editing began on page 1 and the user swipes
        // to page 2, onPageSelected(2) sets the pager back to 1.
        vpMyHistorical.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (editMode && position != editedPaperPage) {
                    vpMyHistorical.setCurrentItem(editedPaperPage);
                }
            }
        });
        // Subject id 0 is used until a subject is picked in the popup, which builds a new adapter
        // with that subject's id in the same position.
        vpMyHistorical.setAdapter(new PaperPagerAdapter<>(getSupportFragmentManager(), columnId, 0, getColumnList(), ZYTestHistoryFragment.class));
        slMyHistoricalTab.setViewPager(vpMyHistorical, getPaperTypeNames(), 0);
    }

    /**
     * Any bean type other than ZYSubjectLanMuBean is ignored here.
     */
    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYSubjectLanMuBean) {
            ZYSubjectLanMuBean subjectLanMuBean = (ZYSubjectLanMuBean) bean;
            setupSubjects(subjectLanMuBean);
        }
    }

    private void setupSubjects(ZYSubjectLanMuBean subjectLanMuBean) {
        // The data list must be an ArrayList at runtime, or this cast throws ClassCastException.
        ArrayList<ZYSubjectLanMuBean.DataBean> dataList = (ArrayList<ZYSubjectLanMuBean.DataBean>) subjectLanMuBean.getData();

        if (dataList != null && dataList.size() > 0) {
            List<ZYSubjectLanMuBean.DataBean> dataBeans = new ArrayList<>();

            if (subjectChanged) {
                // The popup gets the raw server list, including entries with empty names that the
                // loop below skips for tabs.
                showSubjectPopup(dataList);
                subjectChanged = false;
            }
            // Hides a no-data message left from an earlier empty result.
            stateLayoutHelper.restore();
            for (int i = 0; i < dataList.size(); i++) {
                // Each page gets a new bean carrying only the name and subject id; an entry with a
                // null or empty name gets no tab and no page, so three entries with one blank name
                // yield two tabs.
                ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
                ZYSubjectLanMuBean.DataBean dataNewBean = dataList.get(i);
                if (!TextUtils.isEmpty(dataNewBean.getName()) && !dataNewBean.getName().equals("")) {
                    dataBean.setName(dataNewBean.getName());
                    dataBean.setSubjectID(dataNewBean.getSubjectID());
                    dataBeans.add(dataBean);
                    mTabLayout.addTab(mTabLayout.newTab().setText(dataNewBean.getName()));
                }
            }

            // The limit equals the raw list size, which is at least the number of pages, so every
            // subject page stays built.
            mViewPager.setOffscreenPageLimit(dataList.size());
            // Pages are built with the paperType and paperMode current at load time, so a later
            // popup choice takes effect only after the next load.
            pagerAdapter = new SubjectPagerAdapter<>(getSupportFragmentManager(), columnId, paperType, paperMode, dataBeans, ZYTestHistoryFragment.class);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            // A null or empty list leaves the current tabs and pager untouched and shows the
            // no-data message.
            stateLayoutHelper.showMessage(getString(R.string.strNoData));
        }
    }


    /**
     * Entering edit mode snapshots the current paper-type page for the page-change listener.
     * Leaving keeps the old snapshot, which does no harm because the listener checks editMode
     * first. The title button switches between the strCancel and strEdit strings.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            editedPaperPage = vpMyHistorical.getCurrentItem();
        }
        mDeleteView.setText(editMode ? R.string.strCancel : R.string.strEdit);
        mViewPager.setScanScroll(!editMode);
        mTabLayout.setCanUse(!editMode);
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first; only a back press outside edit mode closes the screen.
        if (editMode) {
            cancelEditOfCurrentPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.top_title_right_delete, R.id.activity_historical_test_layout, R.id.top_title_back, R.id.llAllSubject, R.id.activity_historical_test_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // This back button behaves like the system back key, whereas top_title_back below
            // always finishes, even in edit mode.
            case R.id.activity_historical_test_back:
                if (editMode) {
                    cancelEditOfCurrentPage();
                } else {
                    finish();
                }
                break;
            case R.id.top_title_right_delete:
                // The tap is ignored when the current page has no attached fragment; otherwise the
                // activity flag flips first and the fragment gets the new value.
                ZYTestHistoryFragment fragment = currentPage();
                if (fragment != null && fragment.isAdded()) {
                    setEditMode(!editMode);
                    fragment.setEditMode(editMode);
                }
                break;
            case R.id.activity_historical_test_layout://试卷类型
                // The popup is seeded with the header's current text.
                if (paperTypePopup == null) {
                    paperTypePopup = new CollectionPopupWindow(this, mPaperTypeView.getText().toString().trim(), gray_layout);
                    paperTypePopup.setOnSelectListener(new CollectionPopupWindow.OnTitleSelectedListener() {
                        @Override
                        public void onTitleSelected(int pos1, int pos2, String title, int moduleId) {
                            // Any title other than the three compared here, including 模考大赛, falls
                            // through to type 3 and mode 4.
                            if (title.equals("考点练习")) {
                                paperType = 1;
                                paperMode = 1;
                            } else if (title.equals("历年真题")) {
                                paperType = 2;
                                paperMode = 3;
                            } else if (title.equals("智能组卷")) {
                                paperType = 4;
                                paperMode = 2;
                            } else {
                                paperType = 3;
                                paperMode = 4;
                            }
                            mPaperTypeView.setText(title);
                            // Reloads with the new type; subjectChanged is not set, so this load
                            // rebuilds the subject tabs without opening the subject popup.
                            requestQuestionList();

                        }
                    });
                }
                paperTypePopup.showAsDropDown(mPaperTypeView);
                break;
            case R.id.top_title_back:
                finish();
                break;
            case R.id.llAllSubject:
                // The flag is set before the request so setupSubjects sees it when the result is
                // handled.
                subjectChanged = true;
                requestQuestionList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // The incoming message text is not shown; the no-data string is displayed in its place.
        stateLayoutHelper.showMessage(getString(R.string.strNoData));
    }

    private void showSubjectPopup(ArrayList<ZYSubjectLanMuBean.DataBean> dataList) {
        // The arrow points down while the popup is open and is set back by the dismiss listener.
        ivArrow.setImageResource(R.drawable.ic_arrow_down);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_history, null);
        RecyclerView rvPop = contentView.findViewById(R.id.rvPop);
        rvPop.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<ZYSubjectLanMuBean.DataBean> adapter = new SubjectAdapter(activity, dataList, R.layout.item_pop_history);
        rvPop.setAdapter(adapter);
        CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {//弹窗消失监听
                    @Override
                    public void onDismiss() {
                        ivArrow.setImageResource(R.drawable.ic_arrow_top);
                    }
                })
                //设置PopupWindow布局
                .setView(contentView)
                .create()//创建PopupWindow
                .showAsDropDown(llAllSubject, 200, -20);

        // Choosing a subject sets tvSubject, closes the popup and gives the paper-type pager a new
        // adapter for the chosen subject id, reusing the cached column list, then rebinds the tab
        // strip to it.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NotNull Object item, int position) {
                ZYSubjectLanMuBean.DataBean dataBean = (ZYSubjectLanMuBean.DataBean) item;
                tvSubject.setText(dataBean.getName());
                popupWindow.dissmiss();
                vpMyHistorical.setOffscreenPageLimit(4);
                vpMyHistorical.setAdapter(new PaperPagerAdapter<>(getSupportFragmentManager(), columnId, dataBean.getSubjectID(), getColumnList(), ZYTestHistoryFragment.class));
                slMyHistoricalTab.setViewPager(vpMyHistorical, getPaperTypeNames(), 0);
            }
        });
    }

}
