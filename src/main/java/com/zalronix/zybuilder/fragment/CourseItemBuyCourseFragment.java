/*
 * Lists the user's purchased courses in a pull-to-refresh RecyclerView. RecordingPresenter fetches
 * the list and calls back showFreeClassRecording, which refills the shared courses list the
 * adapter reads and shows either the content or an empty message; hideLoading ends the refresh
 * animation. Tapping a course either shows an expiry toast or opens AlreadyBugActivity. In both
 * cases the list is marked for reloading the next time the tab becomes visible.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.AlreadyBugActivity;
import com.zalronix.zybuilder.adapter.CourseAdapter;
import com.zalronix.zybuilder.contract.RecordingContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.presenter.RecordingPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public class CourseItemBuyCourseFragment extends BaseFragment implements RecordingContract.RecordingView {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    private RecordingPresenter presenter;//接口的presenter
    private CourseAdapter adapter;
    /**
     * Handed to the adapter, which reads it directly; it is refilled in place and only replaced
     * together with the adapter in initViews, so notifyDataSetChanged sees the new rows.
     */
    private ArrayList<APIKeChengAllListBean> courses;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item_buy_course;
    }

    private boolean needRefresh = false;//点击课程跳转后，再次可见时需要刷新


    @Override
    public void loadData() {
        super.loadData();
        //加载数据
        if (presenter != null) {
            presenter.requestFreeClassRecording("3", "1", "10", true);
        }
    }

    @Override
    public void initViews() {
        courses = new ArrayList<>();
        presenter = new RecordingPresenter(this);
        adapter = new CourseAdapter(activity, courses, R.layout.item_course_course);
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                // Set before the checks, so even a tap on an expired course triggers a reload on
                // the next visibility change.
                needRefresh = true;
                APIKeChengAllListBean course = (APIKeChengAllListBean) item;
                if (course != null) {
                    // A liveState of "0" stops navigation and shows the expiry message instead.
                    if ("0".equals(course.getLiveState())) {
                        ToastUtils.showToast(getString(R.string.string_expire_live));
                    } else {
                        Intent intent = new Intent(getContext(), AlreadyBugActivity.class);
                        // Appending "" turns the int package id into a string; for example, 42
                        // becomes "42".
                        intent.putExtra("key_package_id", course.getPackageId() + "");
                        // The title is the two names joined with no separator.
                        intent.putExtra("key_paper_name", course.getPackageTypeName() + course.getSubjectName());
                        startActivity(intent);
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    //展示课程列表
    @Override
    public void showFreeClassRecording(ZYFreeClassBean bean) {
        // Only a non-empty list replaces the rows; otherwise the empty view is shown and the old
        // rows stay in courses behind it.
        if (CommonUtils2.isCollectionNotEmpty(bean.getData().getAPI_KeChengAllList())) {
            multipleStatusView.showContent();
            courses.clear();
            courses.addAll(bean.getData().getAPI_KeChengAllList());
            adapter.notifyDataSetChanged();
        } else {
            //空数据
            multipleStatusView.showEmpty("没有购买课程，请前往选课");
        }
    }

    @Override
    public void showRecordings(ZYRecordingBean bean) {

    }

    @Override
    public void onDataLoadedWithTag(Object data, Object tag) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The field can be null once the binding has been released, and the check keeps a late
        // callback from touching it.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();//停止刷新或加载的动画
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // Repeats the loadData request on every resume while the fragment is not hidden, with
            // the last argument false instead of true.
            presenter.requestFreeClassRecording("3", "1", "10", false);
        }
    }

    @Override
    public void onDataLoaded(Object error) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // needRefresh limits this reload to the first time the tab becomes visible after a
            // course was tapped.
            if (needRefresh) {
                loadData();
                needRefresh = false;
            }
        }
    }
}
