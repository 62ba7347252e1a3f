/*
 * Lists the user's purchased live classes. LiveClassPresenterImpl delivers them to
 * showMyLiveClass, which refills the shared courses list or shows an empty or error message, and
 * both pull-to-refresh and becoming visible reload the list. A tap picks one of three actions from
 * the class's start and end times: request a reservation through SubjectPresenter, open the live
 * room, or open the replay. Classes whose liveState is "1" only get an expiry toast. hideLoading
 * also stops the pull-to-refresh animation.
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
import com.zalronix.zybuilder.activity.ZYPlayBackActivity;
import com.zalronix.zybuilder.activity.ZYSeeding2Activity;
import com.zalronix.zybuilder.adapter.CourseAdapter2;
import com.zalronix.zybuilder.contract.FreeClassContract;
import com.zalronix.zybuilder.contract.MyLiveClassContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.presenter.LiveClassPresenterImpl;
import com.zalronix.zybuilder.presenter.SubjectPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public class CourseItemBuyLiveFragment extends BaseFragment implements MyLiveClassContract.View2,
        FreeClassContract.FreeClassView {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    private LiveClassPresenterImpl presenter;//接口的presenter
    private CourseAdapter2 adapter;
    private ArrayList<APIKeChengAllListBean> courses;
    /**
     * Separate presenter used only to send reservation requests; its result callback,
     * showSignUpResult, does nothing with the response.
     */
    private SubjectPresenter reservePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item_buy_live;
    }

    @Override
    public void loadData() {
        super.loadData();
        //加载数据
        presenter.updateMyLiveClass("3", true);
    }

    @Override
    public void initViews() {
        courses = new ArrayList<>();
        presenter = new LiveClassPresenterImpl(this);
        adapter = new CourseAdapter2(activity, courses, R.layout.item_course);
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(adapter);

        reservePresenter = new SubjectPresenter(this);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                APIKeChengAllListBean course = (APIKeChengAllListBean) item;
                // A null item or a liveState of "1" falls through to the expiry toast at the
                // bottom; every other course returns after the switch, even when timeStatus
                // matches no case.
                if (course != null && !"1".equals(course.getLiveState())) {
                    //按开始、结束时间判断直播状态
                    int timeStatus = CommonUtils2.getTimeStatus(course.getStartTime(), course.getEndTime());
                    switch (timeStatus) {
                        case 0:
                            // Sends a request only when getIsYuYue() is zero or negative; a
                            // positive value makes the tap do nothing and show no message.
                            if (course.getIsYuYue() <= 0) {
                                reservePresenter.requestSignUp(course.getZhiBoTableId(), 1);
                            }
                            break;
                        case 1:
                            openLiveRoom(course);
                            break;
                        case 2:
                            // The replay of the class: its package and live class stand as the
                            // subject and class type the playback screen asks for.
                            Intent intent = new Intent(activity, ZYPlayBackActivity.class);
                            // The int package id is passed as a string, for example 42 as "42",
                            // while the live class id is passed as returned.
                            intent.putExtra("subjectID", Integer.toString(course.getPackageId()));
                            intent.putExtra("classTypeId", course.getZhiBoTableId());
                            intent.putExtra("subj", course.getLiveClaaName());
                            intent.putExtra("key_directory_id", "3");
                            startActivity(intent);
                            break;
                    }
                    return;
                }
                ToastUtils.showToast(getString(R.string.string_expire_course));
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Builds the launch extras for ZYSeeding2Activity from the course's connection fields.
     * NickName is added only when the user name is non-null, so the receiving screen sees no extra
     * rather than a null one.
     */
    private void openLiveRoom(APIKeChengAllListBean course) {
        Intent intent = new Intent(activity, ZYSeeding2Activity.class);
        intent.putExtra("ServiceType", course.getServiceType());
        if (course.getUserName() != null) {
            intent.putExtra("NickName", course.getUserName());
        }
        intent.putExtra("Num", course.getNum());
        intent.putExtra("JoinPwd", course.getCode());
        intent.putExtra("Domain", course.getDomain());
        intent.putExtra("LiveClassName", course.getLiveClaaName());
        activity.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();//停止刷新或加载的动画
        }
    }

    //展示列表
    @Override
    public void showMyLiveClass(ZYMyLiveClassBean bean) {

        // Compares the result field with the literal string "true"; any other value shows the
        // server's error message and leaves the current rows untouched.
        if (bean.getResult().equals("true")) {
            // An empty list shows the empty view but does not clear courses, so the old rows stay
            // in the adapter behind it.
            if (bean.getData().size() == 0) {
                multipleStatusView.showEmpty("暂无直播课");
            } else {
                // Cleared and refilled in place because the adapter holds this same list.
                courses.clear();
                courses.addAll(bean.getData());
                multipleStatusView.showContent();
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(bean.getErrMsg());
        }
    }

    @Override
    public void onDataLoadedWithTag(Object data, Object tag) {
    }

    @Override
    public void onDataLoaded(Object error) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the tab becomes visible, not only after a tap; the presenter check
        // skips calls that arrive before initViews has created it.
        if (isVisibleToUser && presenter != null) {
            loadData();
        }
    }

    @Override
    public void showFreeClass(ZYFreeClassBean bean) {
    }

    @Override
    public void showSignUpResult(EmptyBean bean) {

    }
}
