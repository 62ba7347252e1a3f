/*
 * Shows two lists for one numeric key, live sessions in rvLive and course packages in rvCourse,
 * and fills both from a single presenter reply. initViews must run first, because it creates the
 * lists, adapters and presenter that loadData, onResume and the click handlers use; onResume and
 * setUserVisibleHint check the presenter for null for that reason. loadData and onResume both call
 * loadRecommendedShops with the key, passing true and false respectively, and onDataLoaded either
 * reloads after a reservation reply or refills both lists. Item clicks set needRefresh so the next
 * time the fragment becomes visible it reloads.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYCourseDetailsActivity;
import com.zalronix.zybuilder.activity.ZYFreeAuditionsActivity;
import com.zalronix.zybuilder.activity.ZYSeeding2Activity;
import com.zalronix.zybuilder.adapter.CourseAdapter2;
import com.zalronix.zybuilder.adapter.CourseBottomAdapter;
import com.zalronix.zybuilder.contract.SettingContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.httpbean.CourseBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.presenter.ItemPresenterImpl;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;

import java.util.ArrayList;

public class CourseItemFragment extends BaseFragment implements SettingContract.SettingView {


    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;

    private CourseAdapter2 liveAdapter;
    private CourseBottomAdapter courseAdapter;
    private ItemPresenterImpl presenter;

    /**
     * Backing list shared with liveAdapter; onDataLoaded clears and refills it in place so the
     * adapter keeps the same reference, then notifies it.
     */
    private ArrayList<APIKeChengAllListBean> liveList;
    /**
     * Backing list shared with courseAdapter and read by position in the package click handler, so
     * it must match what the adapter shows.
     */
    private ArrayList<CourseBean.DataBean.TaoCanBean> courseList;

    /**
     * Set by either click handler and cleared by setUserVisibleHint after it reloads, so coming
     * back from an opened screen refreshes the lists once.
     */
    private boolean needRefresh = false;

    public CourseItemFragment() {
    }

    /**
     * Integer.valueOf makes a null or non-numeric key throw NumberFormatException here; "3" is
     * stored as the int 3 under "key".
     */
    public static CourseItemFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        CourseItemFragment courseItemFragment = new CourseItemFragment();
        bundle.putInt("key", Integer.valueOf(key));
        courseItemFragment.setArguments(bundle);
        return courseItemFragment;
    }

    private int getKey() {
        return getArguments().getInt("key");
    }

    /**
     * Copies the live item's fields into extras for the join screen; NickName is added only when
     * the user name is non-null, so the receiving screen must allow it to be absent.
     */
    private void startSeedingActivity(APIKeChengAllListBean data) {
        Intent intent = new Intent(activity, ZYSeeding2Activity.class);
        intent.putExtra("ServiceType", data.getServiceType());
        if (data.getUserName() != null) {
            intent.putExtra("NickName", data.getUserName());
        }
        intent.putExtra("Num", data.getNum());
        intent.putExtra("JoinPwd", data.getCode());
        intent.putExtra("Domain", data.getDomain());
        intent.putExtra("LiveClassName", data.getLiveClaaName());
        activity.startActivity(intent);
    }

    /**
     * Full reload for the current key with the flag set to true; also run by pull-to-refresh,
     * after a reservation succeeds, and on becoming visible with needRefresh set.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter.loadRecommendedShops(getKey(),true);
    }

    @Override
    public void initViews() {
        liveList = new ArrayList<>();
        courseList = new ArrayList<>();
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);
        presenter = new ItemPresenterImpl(this);
        liveAdapter = new CourseAdapter2(activity, liveList, R.layout.item_course);
        rvLive.setLayoutManager(new LinearLayoutManager(activity));
        rvLive.setAdapter(liveAdapter);

        courseAdapter = new CourseBottomAdapter(activity, courseList, R.layout.item_course_bottom);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(courseAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // A package click first saves a tracking event whose first value is key minus 2 (key 3
        // gives 1), then opens the details screen for the courseList entry at the clicked
        // position.
        courseAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.Nullable Object item, int position) {
                // 课程详情点击
                TrackStore.saveEvent(new TrackEvent(-2 + getKey(), "I2001_course_set_meal", "I2001_course_set_meal",
                        DeviceIdUtil.getCurrentTime()));
                CourseBean.DataBean.TaoCanBean dataBean = courseList.get(position);
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);

                String packageType = courseList.get(position).getFangXiang();
                String packageName = courseList.get(position).getPackageName();
                int packageId = courseList.get(position).getPackageId();

                // Direction and package name are joined with no separator; a null part becomes the
                // text "null".
                intent.putExtra("packageTypeName", packageType + packageName);
                intent.putExtra("mIsGouMai", courseList.get(position).getState());

                intent.putExtra("packageId", packageId);
                intent.putExtra("Price", courseList.get(position).getPrice());
                intent.putExtra("gouMaiCount", courseList.get(position).getBuyCount());
                intent.putExtra("time", String.format(activity.getString(R.string.course_time2), dataBean.getCourseHour() + ""));
                intent.putExtra("key_directory_id", "3");
                startActivity(intent);
                needRefresh = true;
            }
        });

        liveAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.Nullable Object item, int position) {
                // needRefresh is set before any check, so even an expired or not-logged-in click
                // causes a reload on the next visible call.
                needRefresh = true;
                APIKeChengAllListBean data = (APIKeChengAllListBean) item;
                // A null item or a live state of "1" stops here with the expired-course toast;
                // calling equals on the literal keeps a null state from throwing.
                if (data == null || "1".equals(data.getLiveState())) {
                    ToastUtils.showToast(getString(R.string.string_expire_course));
                    return;
                }
                // When checkLoginOrLogin returns false, nothing else happens on this click.
                if (!CommonUtils2.checkLoginOrLogin(activity)) {
                    return;
                }
                // The status from start and end time picks the branch: 0 books the session unless
                // getIsYuYue is already above zero, 1 opens the join screen, 2 opens the free
                // audition screen; any other value does nothing.
                int timeIndex = CommonUtils2.getTimeStatus(data.getStartTime(), data.getEndTime());
                switch (timeIndex) {
                    case 0:
                        if (data.getIsYuYue() <= 0) {
                            presenter.reserveLive(data.getZhiBoTableId(), 0);
                        }
                        break;
                    case 1:
                        startSeedingActivity(data);
                        break;
                    case 2:
                        Intent intent = new Intent(activity, ZYFreeAuditionsActivity.class);
                        intent.putExtra("key_free_name", "经济基础");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Also ends the pull-to-refresh animation; the null check covers calls after unbind has
     * cleared the bound views.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        // An EmptyBean is the reply to reserveLive; it reloads the list so the new booking state
        // shows.
        if (data instanceof EmptyBean) {
            ToastUtils.showToast("预约成功");
            loadData();
        } else {
            CourseBean courseBean = (CourseBean) data;
            // The empty view shows only when both lists are empty; if one is empty, that list
            // is emptied.
            if (!CommonUtils2.isCollectionNotEmpty(courseBean.getData().getZhiBo()) && !CommonUtils2.isCollectionNotEmpty(courseBean.getData().getTaoCan())) {
                // Returns before touching the lists, so rows from the previous load stay in the
                // adapters behind the empty view.
                multipleStatusView.showEmpty("暂无数据");
                return;
            }
            liveList.clear();
            if (CommonUtils2.isCollectionNotEmpty(courseBean.getData().getZhiBo())) {
                liveList.addAll(courseBean.getData().getZhiBo());
            }
            liveAdapter.notifyDataSetChanged();

            courseList.clear();
            if (CommonUtils2.isCollectionNotEmpty(courseBean.getData().getTaoCan())) {
                courseList.addAll(courseBean.getData().getTaoCan());
            }
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoadedWithTag(Object key, Object value) {

    }

    /**
     * On every resume while not hidden, reloads the current key with the flag set to false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !isHidden()) {
            presenter.loadRecommendedShops(getKey(),false);
        }
    }

    /**
     * Reloads once if a click set needRefresh, then clears it; the visibility tracking event is
     * saved on every visible call, first_builder for key 3 and second_builder for any other key.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needRefresh && presenter != null) {
            loadData();
            needRefresh = false;
        }
        if (isVisibleToUser) {
            if (getKey() == 3) {
                TrackStore.saveEvent(new TrackEvent(-2 + getKey(), "I2001_course_first_builder", "I2001_course_first_builder",
                        DeviceIdUtil.getCurrentTime()));
            } else {
                TrackStore.saveEvent(new TrackEvent(-2 + getKey(), "I2001_course_second_builder", "I2001_course_second_builder",
                        DeviceIdUtil.getCurrentTime()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

}
