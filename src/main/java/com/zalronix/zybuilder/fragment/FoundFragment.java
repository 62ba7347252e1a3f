/*
 * Shows a paged list of news items with pull-to-refresh and load-more, all through
 * FilterPresenterImpl.loadRecommendedProducts with the fixed type "3", a page number and whether
 * the request appends. pageNum, isLoadingMore and haveNextPage are shared by the two listeners and
 * onDataLoaded, which uses isLoadingMore to choose between replacing and appending. It also times
 * how long the page is shown: onResume and setUserVisibleHint start the clock in stayStartTime,
 * and reportStayTime saves the seconds and stops it on an item click or in onDestroy.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYConsultationDetailsActivity;
import com.zalronix.zybuilder.adapter.FoundAdapter;
import com.zalronix.zybuilder.contract.FlagContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.FoundBean;
import com.zalronix.zybuilder.presenter.FilterPresenterImpl;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;

import java.util.ArrayList;

public class FoundFragment extends BaseFragment implements FlagContract.FlagView {


    @BindView(R.id.rvFound)
    RecyclerView rvFound;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.toolbar)
    Toolbar viewTop;

    private FilterPresenterImpl presenter;
    private FoundAdapter foundAdapter;
    private ArrayList<FoundBean.DataBean.DateBean> dateList;

    /**
     * Zero means no visit is being timed; any other value is the wall-clock start in milliseconds.
     */
    private long stayStartTime;

    /**
     * Saves elapsed whole seconds, then resets to zero so a second call before the clock restarts
     * saves nothing; a start 125000 ms ago records 125.
     */
    private void reportStayTime() {
        if (stayStartTime != 0) {
            TrackStore.saveEvent(new TrackEvent(0,
                    (int) (System.currentTimeMillis() - stayStartTime) / 1000,
                    "I3001_news_page",
                    "I3001_news_page",
                    DeviceIdUtil.getCurrentTime()));
            stayStartTime = 0;
        }
    }

    private int pageNum = 1;
    private boolean isLoadingMore = false;
    /**
     * Copied from each reply; it starts at 0, so load-more before the first reply arrives reports
     * no more data.
     */
    private int haveNextPage = 0;


    @Override
    public void initViews() {

        presenter = new FilterPresenterImpl(this);
        dateList = new ArrayList<>();
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);
        foundAdapter = new FoundAdapter(activity, dateList, R.layout.item_found);
        rvFound.setLayoutManager(new LinearLayoutManager(activity));
        rvFound.setAdapter(foundAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests page 1 and resets paging state so the reply replaces the list, and
                // clears any no-more-data mark a previous load-more left.
                presenter.loadRecommendedProducts("3", 1, false);
                pageNum = 1;
                isLoadingMore = false;
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // A zero haveNextPage ends the load at once with no more data and a toast, leaving
                // pageNum unchanged; otherwise page 2 follows page 1, and so on.
                if (haveNextPage == 0) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtils.showToast("没有更多数据");
                    return;
                }
                pageNum++;
                presenter.loadRecommendedProducts("3", pageNum, true);
            }
        });
        presenter.loadRecommendedProducts("3", 1, false);
        foundAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.Nullable Object item, int position) {
                FoundBean.DataBean.DateBean bean = (FoundBean.DataBean.DateBean) item;
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(activity, ZYConsultationDetailsActivity.class);
                intent.putExtra("RelationId", bean.getRelationId() + "");
                intent.putExtra("Title", bean.getBiaoTi());
                intent.putExtra("Url", bean.getXiangQingLianJie());
                intent.putExtra("FenXiang", bean.getZhuanZaiLianJie());
                startActivity(intent);
                // The visit clock stops when a news item opens; onResume restarts it on return
                // because it finds stayStartTime at zero.
                reportStayTime();
                TrackStore.saveEvent(new TrackEvent(0,
                        "I3001_news_click", "I3001_news_click",
                        DeviceIdUtil.getCurrentTime()));
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations, whichever is running; the null check covers
     * calls after unbind.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Both branches use a dark status bar font and pad for the toolbar; only when dark font is
        // not supported is the status bar also colored black.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)//状态栏字体为深色
                    .titleBar(viewTop)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)//状态栏字体为深色
                    .statusBarColor(R.color.black)
                    .titleBar(viewTop)
                    .init();
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        FoundBean foundBean = (FoundBean) data;
        // A reply with no data changes nothing, apart from marking no more data during load-more.
        if (foundBean.getData() == null) {
            if (isLoadingMore) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        haveNextPage = foundBean.getData().getHaveNextPage();
        // A non-empty page replaces the list on refresh and is appended on load-more; an empty
        // page on refresh leaves the old rows shown.
        if (CommonUtils2.isCollectionNotEmpty(foundBean.getData().getDate())) {
            if (!isLoadingMore) {
                dateList.clear();
            }
            dateList.addAll(foundBean.getData().getDate());
            foundAdapter.notifyDataSetChanged();
        } else if (isLoadingMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDataLoadedWithTag(Object key, Object value) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportStayTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps a clock that is already running, so a resume after setUserVisibleHint does not
        // move its start.
        if (stayStartTime == 0) {
            stayStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restarts the clock on every visible call, dropping any time not yet reported.
        if (isVisibleToUser) {
            stayStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }
}
