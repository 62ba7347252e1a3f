/*
 * Shows a user's wrong-answer papers: four category tabs, each backed by a CollectionItemFragment
 * page, plus a RecyclerView of papers that showErrorSubject fills from ErrorSubjectPresenterImpl.
 * In edit mode the user selects papers. The selection state is kept in selectedCount, allSelected,
 * the mSelectAll label and each DataBean's isSelect flag, and these must change together;
 * resetSelection returns all of them to empty. Deleting joins the selected papers' exam record ids
 * into a comma-separated string for DeleteAddressPresenterImpl, and its callbacks reload the list
 * and leave edit mode. Outside edit mode, tapping a paper opens ZYDatiActivity with paperType and
 * examMode worked out from the filter label text.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ErrorSubjectAdapter;
import com.zalronix.zybuilder.contract.AddressListContract2;
import com.zalronix.zybuilder.contract.ErrorSubjectContract;
import com.zalronix.zybuilder.customview.CollectionPopupWindow;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.CollectionItemFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionDataPresenter;
import com.zalronix.zybuilder.presenter.DeleteAddressPresenterImpl;
import com.zalronix.zybuilder.presenter.ErrorSubjectPresenterImpl;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 错题重做
 */

public class ZYErrorSubjectActivity extends BaseActivity implements View.OnClickListener,
        ErrorSubjectContract.View2, ErrorSubjectAdapter.OnErrorActionListener {
    /**
     * The two edit modes are passed to the adapter through setSelectMode.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    private EmptyView pageStateView;
    /**
     * Null until the first showErrorSubject call, and replaced on each reload; the delete,
     * select-all and reset paths all read it.
     */
    private List<ZYErrorSubject.DataBean> subjects;

    /**
     * Starts at 1, matching the first tab's category. Both the filter popup and the label-to-type
     * mapping before each launch overwrite it.
     */
    private int paperType = 1;
    @BindView(R.id.activity_historical_test_back)
    ImageView activityHistoricalTestBack;
    @BindView(R.id.slMyErrorTab)
    SlidingTabLayout slMyErrorTab;
    @BindView(R.id.vpMyError)
    ViewPager vpMyError;
    @BindView(R.id.activity_error_test_layout)
    LinearLayout activityErrorTestLayout;
    // 列表视图
    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityCollectionTestRv;
    // 刷新的头部
    private PtrClassicListHeader header;
    /**
     * Built lazily on the first filter tap and reused after that.
     */
    private CollectionPopupWindow typePopup;
    // 适配器
    private ErrorSubjectAdapter adapter;
    @BindView(R.id.activity_error_subject_tv)
    TextView activityCollectionTestTv;
    @BindView(R.id.activity_error_test_ptr)
    PtrClassicFrameLayout activityErrorTestPtr;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> subjectIds;
    @BindView(R.id.collection_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.error_tab_layout_ll)
    LinearLayout error_tab_layout_ll;
    private int subjectId;
    private int lanmuId;

    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;//删除
    @BindView(R.id.gray_layout)
    View gray_layout;//蒙层背景
    @BindView(R.id.activity_error_subject_ll)
    LinearLayout mLlMycollectionBottomDialog;//底部dialog
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    /**
     * Created lazily on the first reload triggered by the filter.
     */
    private CollectionDataPresenter paperLoader;
    // 考试模式
    private int examMode;
    private boolean allSelected = false;//是否全选
    /**
     * isEditing and editMode are switched together in toggleEditMode. deleteSelected clears only
     * isEditing, and the later delete callback calls toggleEditMode to bring editMode back in
     * line.
     */
    private boolean isEditing = false;//是否正在编辑
    private int editMode = MODE_NORMAL;
    private ErrorSubjectPresenterImpl errorSubjectPresenter;
    // 当前选中的数量
    private int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void initData() {
        // Registers this screen in the application-wide activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        subjectIds = new ArrayList<>();
        fragments = new ArrayList<>();
        // Uses column 3 when the caller passed no "columnID" extra.
        int columnId = getIntent().getIntExtra("columnID", 3);
        // Pages must stay in the same order as getTabTitles, because the tab at index i shows
        // fragments[i]; the first argument is each page's category code.
        fragments.add(CollectionItemFragment.newInstance(1, columnId, 0));//考点练习
        fragments.add(CollectionItemFragment.newInstance(3, columnId, 0));//历年真题
        fragments.add(CollectionItemFragment.newInstance(4, columnId, 0));//模考大赛
        fragments.add(CollectionItemFragment.newInstance(2, columnId, 0));//智能组卷
        slMyErrorTab.setViewPager(vpMyError, getTabTitles(), this, fragments, 0);
        // Bolds the title of tab 0, the page selected at start.
        slMyErrorTab.getTitleView(0).getPaint().setFakeBoldText(true);
        // 按试卷列出的错题（编辑、删除、重做）
        lanmuId = columnId;
        pageStateView = new EmptyView(activityCollectionTestRv);
        header = new PtrClassicListHeader(this);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(this));
        errorSubjectPresenter = new ErrorSubjectPresenterImpl(this, pageStateView);
        // First load uses paperType 1 and the default subjectId; when the list is delivered,
        // showErrorSubject builds the adapter.
        errorSubjectPresenter.loadErrorSubjects(lanmuId, subjectId, paperType);
    }

    /**
     * All six ids go to onClick, and the switch tells them apart.
     */
    @OnClick({R.id.select_all, R.id.top_title_back, R.id.top_title_right_delete, R.id.btn_delete, R.id.activity_error_test_layout, R.id.activity_historical_test_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.top_title_right_delete://删除
                List<ZYErrorSubject.DataBean> subjects = this.subjects;
                // Edit mode can only be entered once a non-empty list has loaded, so the selection
                // code can rely on subjects being set.
                if (subjects == null || subjects.size() <= 0)
                    return;
                toggleEditMode();
                break;
            case R.id.btn_delete://删除
                deleteSelected();
                break;
            case R.id.select_all://全选
                toggleSelectAll();
                break;
            case R.id.activity_error_test_layout://筛选
                showTypePopup();
                break;
            case R.id.activity_historical_test_back:
                finish();
                break;
        }
    }

    private void showTypePopup() {
        if (typePopup == null) {
            // The popup is given the label text from its first creation only; later label changes
            // are made by this listener, not passed in again.
            typePopup = new CollectionPopupWindow(this, activityCollectionTestTv.getText().toString().trim(), gray_layout);
            typePopup.setOnSelectListener(new CollectionPopupWindow.OnTitleSelectedListener() {
                @Override
                public void onTitleSelected(int position, int mode, String title, int planId) {
                    // Picking the category already shown does nothing, so no reload runs for an
                    // unchanged filter.
                    if (paperType != mode) {
                        paperType = mode;
                        activityCollectionTestTv.setText(title);
                        loadErrorSubjects();
                    }
                }
            });
        }
        typePopup.showAsDropDown(activityCollectionTestTv);
    }

    private void loadErrorSubjects() {
        if (paperLoader == null) {
            paperLoader = new CollectionDataPresenter(this);
        }
        // Both presenters receive this activity as their view, and both loads start on every
        // filter change.
        paperLoader.loadCollections(subjectId, paperType);
        errorSubjectPresenter.loadErrorSubjects(lanmuId, subjectId, paperType);
    }

    private void toggleEditMode() {
        // Leaving edit mode calls resetSelection, which resets the counter, each item's isSelect
        // flag, the select-all flag and label, and the delete button.
        editMode = (editMode == MODE_NORMAL) ? MODE_EDIT : MODE_NORMAL;
        // Entering edit mode hides the pull-to-refresh header and the back icon and disables the
        // filter, so the list can't be reloaded or left while items are selected.
        if (editMode == MODE_EDIT) {
            top_title_right_delete.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            activityErrorTestLayout.setEnabled(false);
            activityHistoricalTestBack.setVisibility(View.GONE);
            this.isEditing = true;
        } else {
            top_title_right_delete.setText("编辑");
            header.setVisibility(View.VISIBLE);
            activityErrorTestLayout.setEnabled(true);
            activityHistoricalTestBack.setVisibility(View.VISIBLE);
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            this.isEditing = false;
            resetSelection();

        }
        // 适配器更新选择模式
        if (adapter != null) {
            // adapter is null until a non-empty list has loaded; the mode is applied once one
            // exists.
            adapter.setSelectMode(editMode);
        }
    }

    private void deleteSelected() {
        // With nothing selected the button is disabled and no request is sent.
        if (selectedCount == 0) {//没有选中的时候点击
            mBtnDelete.setEnabled(false);
            return;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // For each selected paper, every exam record id in its sbjList is appended with a
            // trailing comma. Example: selected papers with ids [11, 12] and [13] give
            // "11,12,13,".
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).isSelect()) {
                    for (int j = 0; j < subjects.get(i).getSbjList().size(); j++) {
                        stringBuilder.append(subjects.get(i).getSbjList().get(j).getExamRecordId() + ",");
                    }
                }
            }
            // Drops the final comma, so "11,12,13," becomes "11,12,13". This needs at least one
            // record id among the selected papers; with none, substring(0, -1) throws.
            String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
            deleteRecords(substring);
        }
        // Local selection state is cleared here without waiting for the delete response. The
        // reload and toggleEditMode run later in the response callbacks.
        selectedCount = 0;
        mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
        updateDeleteButton(selectedCount);
        top_title_right_delete.setText("编辑");
        mLlMycollectionBottomDialog.setVisibility(View.GONE);
        isEditing = false;
        resetSelection();
        adapter.notifyDataSetChanged();
    }

    private void deleteRecords(String substring) {
        // The success callback reloads the list. The error callback leaves edit mode and shows the
        // message. The loading and message callbacks are empty.
        DeleteAddressPresenterImpl deleteAddressPresenter = new DeleteAddressPresenterImpl(new AddressListContract2.View2() {
            @Override
            public void showAddressList(ZYAddressDelete addressManager) {
                // Maps the filter label to a type and a mode: 考点练习 gives 1 and 1, 历年真题 gives 2 and
                // 3, 智能组卷 gives 4 and 2, and any other text, such as 模考大赛, gives 3 and 4.
                if(activityCollectionTestTv.getText().toString().trim().equals("考点练习")){
                    paperType=1;
                    examMode=1;
                }else if(activityCollectionTestTv.getText().toString().trim().equals("历年真题")){
                    paperType=2;
                    examMode=3;
                }else if(activityCollectionTestTv.getText().toString().trim().equals("智能组卷")){
                    paperType=4;
                    examMode=2;
                }else{
                    paperType=3;
                    examMode=4;
                }
                errorSubjectPresenter.loadErrorSubjects(lanmuId, subjectId, paperType);
                // deleteSelected left editMode at MODE_EDIT, so this call switches it to normal,
                // shows the header and back icon again, and re-enables the filter.
                toggleEditMode();
                Toast.makeText(activity, addressManager.getErrMsg(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                // On failure the screen also leaves edit mode; the local selection was already
                // cleared in deleteSelected.
                toggleEditMode();
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void showMessage(String msg) {

            }

        }, substring, "ErrorSubjectRecords");
        deleteAddressPresenter.deleteRecords();
    }

    /**
     * Clears the flags on the current list's items only; an adapter built from a later response
     * brings its own items.
     */
    private void resetSelection() {
        selectedCount = 0;
        if (subjects != null) {
            for (ZYErrorSubject.DataBean subject : subjects) {
                subject.setSelect(false);
            }
        }
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        allSelected = false;
        mSelectAll.setText("全选");
        updateDeleteButton(0);
    }

    /**
     * The enabled state and the text color always change together, so a disabled button also looks
     * disabled.
     */
    private void updateDeleteButton(int selectedCount) {
        if (selectedCount != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(
                    this, R.color.colorPrimaryDark_readed));
        }
    }

    private void toggleSelectAll() {//点击全选
        // adapter is null until a non-empty list has loaded, so there is nothing to select before
        // then.
        if (adapter == null) return;

        if (!allSelected) {
            // 当前未全选，执行全选
            for (int i = 0, size = subjects.size(); i < size; ++i) {
                subjects.get(i).setSelect(true);
            }
            // Setting the count to the list size keeps it consistent with onItemAction, which
            // treats count == size as all selected.
            selectedCount = subjects.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            allSelected = true;
        } else {
            // 当前已全选，执行取消全选
            for (int i = 0, size = subjects.size(); i < size; ++i) {
                subjects.get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        // Applies the final enabled state and color, following the setEnabled call in the branch
        // above.
        updateDeleteButton(selectedCount);
        mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean baseBean) {
        // Responses that arrive after the screen has started finishing are ignored.
        if (this.isFinishing()) {
            return;
        }
        if (baseBean instanceof ZYSubjectLanMuBean) {
            List<ZYSubjectLanMuBean.DataBean> data = ((ZYSubjectLanMuBean) baseBean).getData();
            // A null or empty response leaves the existing tabs and subjectIds as they are.
            if (data != null && data.size() > 0) {
                subjectIds.clear();
                tabLayout.removeAllTabs();
                for (int i = 0; i < data.size(); i++) {
                    ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
                    ZYSubjectLanMuBean.DataBean serData = data.get(i);
                    // Entries with blank names are skipped, so subjectIds and the tabs stay
                    // aligned by index: both grow only for named entries.
                    if (!TextUtils.isEmpty(serData.getName()) && !serData.getName().equals("")) {
                        dataBean.setName(serData.getName());
                        dataBean.setSubjectID(serData.getSubjectID());
                        subjectIds.add(dataBean.getSubjectID());
                        tabLayout.addTab(tabLayout.newTab().setText(serData.getName()));
                    }
                }
                error_tab_layout_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemAction(int position, int paperId, int subjectid, List<ZYErrorSubject.DataBean> subjects) {
        // In edit mode a tap toggles selection. The count and flags come from the adapter's
        // subjects list, which is the list the adapter was built from.
        if (isEditing) {
            if (!subjects.get(position).isSelect()) {
                selectedCount++;//设为true之前的都是没有被选中的
                subjects.get(position).setSelect(true);
                // Example: with 3 papers and 2 already selected, tapping the third raises the
                // count to 3, which equals the size, so the label switches to 取消全选.
                if (selectedCount == subjects.size()) {
                    allSelected = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                subjects.get(position).setSelect(false);
                // Unselecting any item means the list is no longer fully selected, so the label
                // goes back to 全选.
                selectedCount--;
                allSelected = false;
                mSelectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
            // 刷新列表
            adapter.notifyDataSetChanged();
        } else {
            // Outside edit mode, an out-of-range position or a null list is ignored rather than
            // opening a paper.
            if (subjects == null || position >= subjects.size()) {
                return;
            }
            ZYErrorSubject.DataBean paper = subjects.get(position);
            // A subjectid of 0 starts the paper for real; any other value opens the paper in
            // wrong-answer review.
            if (subjectid == 0) {
                startExam(paper, paperId, subjectid);
            } else {
                startViewErrorExam(paper);
            }
        }
    }

    private void startViewErrorExam(ZYErrorSubject.DataBean paper) {
        //查看错题
        if(activityCollectionTestTv.getText().toString().trim().equals("考点练习")){
            paperType=1;
            examMode=1;
        }else if(activityCollectionTestTv.getText().toString().trim().equals("历年真题")){
            paperType=2;
            examMode=3;
        }else if(activityCollectionTestTv.getText().toString().trim().equals("智能组卷")){
            paperType=4;
            examMode=2;
        }else{
            paperType=3;
            examMode=4;
        }
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);//是否是错题重做
        // The paper id arrives as a string; parseInt throws if it is not a number.
        intent.putExtra("key_paper_id", Integer.parseInt(paper.getPaperId()));//试卷id
        intent.putExtra("key_paper_name", paper.getPaperName());//试卷名字
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", paper.getRId());
        intent.putExtra("key_chongzuo", 1);
        // The sbjList must be Serializable at runtime, or this cast throws.
        intent.putExtra("key_error_id", (Serializable) paper.getSbjList());//错题id集合
        intent.putExtra("key_update_paper", paper.getUpdateDate());//更新时间
        startActivity(intent);
    }

    /**
     * 真实开始考试
     *
     * @param paper
     * @param type
     * @param mode
     */
    private void startExam(ZYErrorSubject.DataBean paper, int type, int mode) {
        // Same mapping as the review path. This launch sets key_load_network and leaves out the
        // review and redo extras that startViewErrorExam adds.
        if(activityCollectionTestTv.getText().toString().trim().equals("考点练习")){
            paperType=1;
            examMode=1;
        }else if(activityCollectionTestTv.getText().toString().trim().equals("历年真题")){
            paperType=2;
            examMode=3;
        }else if(activityCollectionTestTv.getText().toString().trim().equals("智能组卷")){
            paperType=4;
            examMode=2;
        }else{
            paperType=3;
            examMode=4;
        }
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_paper_id", Integer.parseInt(paper.getPaperId()));
        intent.putExtra("key_paper_name", paper.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_load_network", true);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_rid", paper.getRId());
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_error_id", (Serializable) paper.getSbjList());//错题id集合
        intent.putExtra("key_update_paper", paper.getUpdateDate());//更新时间
        startActivity(intent);
    }

    @Override
    public void showErrorSubject(ZYErrorSubject response) {
        if (this.isFinishing()) {
            return;
        }
        // The field is replaced with each response, so selection flags set on the old items no
        // longer count.
        subjects = response.getData();
        if (subjects.size() > 0) {
            // 初始化适配器
            adapter = new ErrorSubjectAdapter(activity, response);

            // 设置数据列表
            activityCollectionTestRv.setAdapter(adapter);
            // 设置列表项的点击事件监听器
            adapter.setListener(ZYErrorSubjectActivity.this);

            // Hides the empty placeholder so the list shows again.
            pageStateView.restore();
        } else {
            // 显示无数据提示
            pageStateView.showMessage("暂无数据");
        }
    }

    /**
     * Titles must stay in the same order as the fragments list built in initData.
     */
    private String[] getTabTitles() {
        String[] tab_arr = {"考点练习", "历年真题", "模考大赛", "智能组卷"};
        return tab_arr;
    }
}
