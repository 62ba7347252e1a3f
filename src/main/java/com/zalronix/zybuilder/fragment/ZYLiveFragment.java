/*
 * Lists the user's purchased live classes in a pull-to-refresh RecyclerView. loadData asks
 * LiveClassPresenterImpl for the classes only when a valid session exists. The presenter answers
 * through showMyLiveClass, which either fills the list or swaps it for a prompt to go and pick a
 * course. Pulling down runs loadData again, and tapping the prompt image or text closes the
 * hosting activity. initViews must run before loadData, because it creates the presenter, the list
 * and the adapter.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.LiveRoomAdapter2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.MyLiveClassContract;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.presenter.LiveClassPresenterImpl;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程-直播：列出已购的直播课，点进入直播间；没有直播课时显示去选课
 */
public class ZYLiveFragment extends BaseFragment implements MyLiveClassContract.View2 {
    @BindView(R.id.live_tioimage)
    ImageView liveTioimage;
    @BindView(R.id.live_listview)
    RecyclerView liveListview;
    @BindView(R.id.Course)
    TextView Course;
    @BindView(R.id.live_Course)
    LinearLayout liveCourse;
    @BindView(R.id.live_pullfresh)
    PtrClassicFrameLayout livePullfresh;

    private LiveClassPresenterImpl presenter;
    private LiveRoomAdapter2 adapter;
    private List<APIKeChengAllListBean> liveList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void loadData() {
        // Without a valid session no request is sent, so the screen keeps whatever it showed
        // before.
        if (UserPrefs.hasValidSession()) {
            presenter.updateMyLiveClass("3", true);
        }
    }

    @Override
    public void initViews() {
        liveList = new ArrayList<>();
        adapter = new LiveRoomAdapter2(activity, liveList);
        liveListview.setLayoutManager(new LinearLayoutManager(activity));
        liveListview.setAdapter(adapter);
        presenter = new LiveClassPresenterImpl(this);

        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        livePullfresh.setHeaderView(header);
        livePullfresh.addPtrUIHandler(header);
        livePullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top; pulling down in
                // the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is dismissed at once rather than when the reply arrives, so the
                // reload that follows runs without a visible indicator.
                livePullfresh.refreshComplete();
                loadData();
            }
        });
    }

    @OnClick({R.id.live_tioimage, R.id.Course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_tioimage:
            case R.id.Course:
                // 去选课：回到课程页
                activity.finish();
                break;
        }
    }

    @Override
    public void showMyLiveClass(ZYMyLiveClassBean bean) {
        // The result is compared as the string "true". Any other value, null included, shows the
        // server's error message as a toast and leaves the current views as they are.
        if ("true".equals(bean.getResult())) {
            if (bean.getData() == null || bean.getData().size() == 0) {
                liveCourse.setVisibility(View.VISIBLE);
                livePullfresh.setVisibility(View.GONE);
            } else {
                liveCourse.setVisibility(View.GONE);
                livePullfresh.setVisibility(View.VISIBLE);
                // The list is refilled in place and the adapter notified; no new list object is
                // created.
                liveList.clear();
                liveList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(activity, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
