/*
 * Shows a paged, pull-to-refresh list of course packages for the directory level stored in
 * UserPrefs. A tap on a row opens course details, and two other controls open the user's own
 * courses or a chat screen. Loads go through CurriculumPresenter, which reports back through
 * showCurriculum. pageIndex, hasNextPage and directoryId are shared by the pull handlers, the tab
 * logic and that callback. Switching tabs, or the page becoming visible, re-reads the stored level
 * and reloads from page 1 when it differs from the current one.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYCourseDetailsActivity;
import com.zalronix.zybuilder.activity.ZYFuntalkActivity;
import com.zalronix.zybuilder.activity.ZYMyCurriculumActivity;
import com.zalronix.zybuilder.adapter.LiveRoomAdapter;
import com.zalronix.zybuilder.contract.CurriculumContract;
import com.zalronix.zybuilder.customview.PtrClassicListFooter;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.presenter.CurriculumPresenter;
import com.zalronix.zybuilder.utils.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

public class ZYCurriculumFrament extends BaseFragment implements CurriculumContract.View2, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.top_bar_layout)
    View topLayout;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.consultation_listview)
    RecyclerView consultationListview;
    @BindView(R.id.my_kecheng)
    TextView myKecheng;
    @BindView(R.id.fragment_questions_service)
    ImageView fragmentQuestionsService;
    @BindView(R.id.no_class_linear)
    LinearLayout noClassLinear;
    @BindView(R.id.xiahua_two)
    ImageView xiahuaTwo;
    @BindView(R.id.xiahua_one)
    ImageView xiahuaOne;
    @BindView(R.id.home_directory_layout)
    RadioGroup homeDirectoryLayout;
    @BindView(R.id.home_top_two)
    RadioButton homeTopTwo;
    @BindView(R.id.home_top_one)
    RadioButton homeTopOne;
    /**
     * Created by the first loadData call and kept afterwards; the load-more handler calls it
     * directly.
     */
    private CurriculumPresenter presenter;
    /**
     * Backing list shared with LiveRoomAdapter; showCurriculum clears or appends to it, and the
     * item click handler reads from it by position.
     */
    private List<ZYCurriculumBean.DataBean.APIKeChengAllListBean> curriculumList;
    private LiveRoomAdapter adapter;
    private EmptyView statusView;
    /**
     * 1-based page number sent on load-more; set back to 1 by a pull-down refresh and by a
     * directory change.
     */
    private int pageIndex = 1;
    /**
     * Cleared once the server reports HaveNextPage == 0. It is set back to true by a pull-down
     * refresh or a directory change.
     */
    private boolean hasNextPage = true;
    /**
     * Directory level sent with every request; it starts as "4" and is replaced by updateTabState
     * with the level from UserPrefs.
     */
    private String directoryId = "4";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation;
    }

    /**
     * Always asks for page 1 with 10 items, whatever pageIndex holds; later pages are requested
     * only from the load-more handler. The presenter receives statusView, which initViews sets
     * before updateTabState can first reach this method.
     */
    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new CurriculumPresenter(this, statusView);
        }
        presenter.loadCurriculum(directoryId, "1", "10");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        curriculumList = new ArrayList<>();
        adapter = new LiveRoomAdapter(getContext(), curriculumList);
        consultationListview.setLayoutManager(new LinearLayoutManager(getContext()));
        consultationListview.setAdapter(adapter);
        // Each tap copies the tapped package's fields and the current directoryId into extras for
        // ZYCourseDetailsActivity.
        adapter.setOnItemClickListener(new LiveRoomAdapter.LiveRoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                String titleName = curriculumList.get(position).getPackageTypeName();
                int packageId = curriculumList.get(position).getPackageId();
                intent.putExtra("packageTypeName", titleName);
                intent.putExtra("mIsGouMai", curriculumList.get(position).getIsGouMai());
                intent.putExtra("packageId", packageId);
                intent.putExtra("imageUrl", curriculumList.get(position).getPackageLaoShiimg());         //老师头像

                intent.putExtra("Price", curriculumList.get(position).getPackagePrice());
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
            }
        });

        // Mode BOTH enables both pull-down and pull-up; header and footer are each registered as
        // UI handlers so they follow the pull state.
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        PtrClassicListFooter footer = new PtrClassicListFooter(activity);
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        // In this handler, onLoadMoreBegin() handles the pull-up that loads the next page and onRefreshBegin() handles the
        // pull-down refresh.
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The footer is dismissed at once instead of when the response arrives. Example:
                // after two pull-ups pageIndex is 3, and the request asks for page "3" with 10
                // items.
                fragmentConsultationPtr.refreshComplete();
                if (hasNextPage) {
                    pageIndex++;
                    presenter.loadCurriculum(directoryId, pageIndex + "", "10");
                } else {
                    Toast.makeText(activity, R.string.strReachBottom, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is emptied and redrawn before reloading, so rows from earlier pages
                // don't mix with the fresh page 1.
                fragmentConsultationPtr.refreshComplete();
                pageIndex = 1;
                hasNextPage = true;
                curriculumList.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void initViews() {
        // statusView wraps the RecyclerView and must exist before updateTabState, which may call
        // loadData and hand it to the presenter.
        statusView = new EmptyView(consultationListview);
        homeDirectoryLayout.setOnCheckedChangeListener(this);
        updateTabState();
        initRecycler();
    }

    /**
     * Re-reads the directory level from UserPrefs. Only when it differs from directoryId is the
     * paging state reset and page 1 loaded; otherwise nothing is requested. Checking a radio
     * button below can fire onCheckedChanged, which writes the preference and calls this method
     * again.
     */
    private void updateTabState() {
        if (!directoryId.equals(Integer.toString(UserPrefs.getDirectoryLevel()))) {
            directoryId = Integer.toString(UserPrefs.getDirectoryLevel());
            pageIndex = 1;
            hasNextPage = true;
            loadData();
        } else {
            directoryId = Integer.toString(UserPrefs.getDirectoryLevel());
        }
        String directoryLevel = Integer.toString(UserPrefs.getDirectoryLevel());
        // Level "3" checks the first tab and shows its underline image, and "4" checks the second.
        // An empty value checks only the second tab, and any other value changes nothing.
        if (directoryLevel.equals("3")) {
            homeTopOne.setChecked(true);
            xiahuaOne.setVisibility(View.VISIBLE);
            xiahuaTwo.setVisibility(View.INVISIBLE);
        } else if (directoryLevel.equals("4")) {
            homeTopTwo.setChecked(true);
            xiahuaOne.setVisibility(View.INVISIBLE);
            xiahuaTwo.setVisibility(View.VISIBLE);
        } else if (directoryLevel.equals("") && TextUtils.isEmpty(directoryLevel)) {
            homeTopTwo.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.home_top_one:
                UserPrefs.setDirectory(homeTopOne.getText().toString());
                updateTabState();
                break;
            case R.id.home_top_two:
                UserPrefs.setDirectory(homeTopTwo.getText().toString());
                updateTabState();
                break;
        }
    }

    @OnClick({R.id.my_kecheng, R.id.fragment_questions_service})
    public void onClick(View view) {
        switch (view.getId()) {
            // 我的课程
            case R.id.my_kecheng:
                Intent intent = new Intent(activity, ZYMyCurriculumActivity.class);
                // Passes the current directoryId so the course screen uses the same level as this
                // list.
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                break;
            // 咨询客服
            case R.id.fragment_questions_service:
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                break;

            default:
                break;
        }
    }


    @Override
    public void showCurriculum(ZYCurriculumBean bean) {
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (bean.getData().get(0).getAPI_KeChengAllList() != null && bean.getData().get(0).getAPI_KeChengAllList().size() > 0) {
                    if (bean.getData().get(0).getHaveNextPage() == 0) {
                        hasNextPage = false;
                    }
                    // A first-page response replaces the list; later pages are appended to it.
                    if (pageIndex <= 1) {
                        curriculumList.clear();
                    }
                    curriculumList.addAll(bean.getData().get(0).getAPI_KeChengAllList());
                    adapter.notifyDataSetChanged();
                    statusView.restore();
                    noClassLinear.setVisibility(View.GONE);
                    fragmentConsultationPtr.setVisibility(View.VISIBLE);
                } else {
                    statusView.showMessage("暂无数据");
                    noClassLinear.setVisibility(View.VISIBLE);
                    fragmentConsultationPtr.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getContext(), bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                noClassLinear.setVisibility(View.VISIBLE);
                fragmentConsultationPtr.setVisibility(View.GONE);
            }
        } else {
            statusView.showMessage("暂无数据");
            Toast.makeText(getContext(), bean.getErrMsg(), Toast.LENGTH_SHORT).show();
            noClassLinear.setVisibility(View.VISIBLE);
            fragmentConsultationPtr.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each visibility change of a pager page. When the fragment is resumed, visible and
     * has its views created, it re-syncs the tab with UserPrefs, reloading if the level changed
     * meanwhile, and starts the analytics page. In every other case, including hints that arrive
     * before creation, it ends the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && isViewCreated) {
            updateTabState();
            // 统计页面
            MobclickAgent.onPageStart(ZYCurriculumFrament.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYCurriculumFrament.class.getSimpleName());
        }
    }
}
