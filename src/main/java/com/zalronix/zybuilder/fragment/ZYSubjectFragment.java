/*
 * Lists the exam papers of one subject in a RecyclerView with pull-to-refresh. initViews reads the
 * directory and subject ids from the arguments and sets up the layout manager and the EmptyView
 * placeholder. onDataLoaded takes the first DataBean of a ZYZhenTiExamListBean and sorts its
 * papers: those whose isrem is "true" come first, and each group is ordered newest first. The
 * loaded flag decides whether a new adapter is created or the existing one gets the list and
 * redraws only its visible rows. Error callbacks turn into EmptyView messages.
 */
package com.zalronix.zybuilder.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.PaperListAdapter;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYZhenTiExamListBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.ItemPagePresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 描述： 科目页
 */
public class ZYSubjectFragment extends BaseFragment implements Comparator<ZYZhenTiExamListBean.DataBean.PaperListBean> {


    @BindView(R.id.subject_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int directoryId;
    private int subjectId;
    private ItemPagePresenter presenter;

    private EmptyView loadingHelper;

    private LinearLayoutManager layoutManager;
    private PaperListAdapter paperAdapter;

    /**
     * true until a paper list has been shown with a fresh adapter. initViews sets it back to true,
     * so a recreated view gets a new adapter.
     */
    private boolean loaded = true;

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Creates the presenter lazily, at most once per fragment instance.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new ItemPagePresenter(this);
        }
    }

    /**
     * Splits the papers into two lists by isrem, sorts each with compare, and writes them back
     * into paperList in place, so the caller's list object is reordered. Example: A (isrem "TRUE",
     * oldest), B ("false", newest), C ("true", middle) ends up as C, A, B.
     */
    private void sortPapers(List<ZYZhenTiExamListBean.DataBean.PaperListBean> paperList) {
        List<ZYZhenTiExamListBean.DataBean.PaperListBean> helpInfoList = new ArrayList<>();
        List<ZYZhenTiExamListBean.DataBean.PaperListBean> infoAreaList = new ArrayList<>();

        if (paperList != null && paperList.size() > 0) {
            int count = paperList.size();
            for (int index = 0; index < count; index++) {
                ZYZhenTiExamListBean.DataBean.PaperListBean bean = paperList.get(index);
                // The match ignores case, and a null isrem falls into the second group.
                if ("true".equalsIgnoreCase(bean.getIsrem())) {
                    helpInfoList.add(bean);
                } else {
                    infoAreaList.add(bean);
                }
            }
        }
        Collections.sort(helpInfoList, this);
        Collections.sort(infoAreaList, this);
        // A null paperList is left as it is.
        if (paperList != null) {
            paperList.clear();
            paperList.addAll(helpInfoList);
            paperList.addAll(infoAreaList);
        }
    }

    /**
     * Example: with rows 3 to 7 visible, this notifies 5 items starting at position 3.
     */
    private void notifyVisibleRange() {
        if (layoutManager != null && paperAdapter != null) {
            int startIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();
            paperAdapter.notifyItemRangeChanged(startIndex, lastIndex - startIndex + 1);
        }
    }

    @Override
    public void loadData() {
        ensurePresenter();
    }

    @Override
    public void initViews() {
        initLayoutManager();
        loadingHelper = new EmptyView(mRecyclerView);

        Bundle arguments = getArguments();
        // getArguments must not be null here. A missing key reads as 0.
        directoryId = arguments.getInt("key_directory_id");
        subjectId = arguments.getInt("key_subject_id");

        CommonUtils2.setupRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ensurePresenter();
            }
        });

        loaded = true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectlist_layout;
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean httpBean) {
        if (httpBean instanceof ZYZhenTiExamListBean) {
            ZYZhenTiExamListBean bean = (ZYZhenTiExamListBean) httpBean;
            List<ZYZhenTiExamListBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                ZYZhenTiExamListBean.DataBean paperListBean = data.get(0);
                if (paperListBean != null) {
                    loadingHelper.restore();
                    List<ZYZhenTiExamListBean.DataBean.PaperListBean> paperList = paperListBean.getPaperList();
                    sortPapers(paperList);
                    // On the first result the adapter is created over the sorted list. Later
                    // results reuse the adapter and refresh only the rows on screen.
                    if (loaded) {
                        paperAdapter = new PaperListAdapter(activity, paperList, subjectId);
                        mRecyclerView.setAdapter(paperAdapter);
                        loaded = false;
                    } else {
                        // getPaperList is the same list that sortPapers has just reordered in
                        // place.
                        paperAdapter.setPaperList(paperListBean.getPaperList());
                        notifyVisibleRange();
                    }
                } else {
                    // A null first DataBean, like an empty or wrong-typed response below, shows
                    // the no-data message.
                    loadingHelper.showMessage(getString(R.string.strNoData));
                }
            } else {
                loadingHelper.showMessage(getString(R.string.strNoData));
            }
        } else {
            loadingHelper.showMessage(getString(R.string.strNoData));
        }
    }


    /**
     * Orders papers by time, latest first: it returns -1 when base is later, so base sorts ahead
     * of dest. An empty time is replaced by a fixed early timestamp, so such papers sort after
     * papers with later times.
     */
    @Override
    public int compare(ZYZhenTiExamListBean.DataBean.PaperListBean base,
                       ZYZhenTiExamListBean.DataBean.PaperListBean dest) {
        long timeLong;
        long newTimeLong;
        String destTop = dest.getTime();
        String baseTop = base.getTime();

        if (TextUtils.isEmpty(destTop)) {
            destTop = "1970/1/1 08:00:00";
        }
        if (TextUtils.isEmpty(baseTop)) {
            baseTop = "1970/1/1 08:00:00";
        }

        // Date.parse gives milliseconds and throws IllegalArgumentException on text it cannot
        // parse, which would abort the sort.
        timeLong = Date.parse(baseTop);
        newTimeLong = Date.parse(destTop);
        String msg = "timeLong = " + timeLong + ", newTimeLong = " + newTimeLong;
        // Both values are longs, so taking their difference cannot overflow for realistic
        // timestamps.
        if (timeLong - newTimeLong > 0) {
            return -1;
        } else if (timeLong - newTimeLong == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // mRefreshLayout can be null once the view has been unbound, so it is checked before the
        // spinner is stopped.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Any toast from the base class also replaces the list area with the no-data placeholder.
        loadingHelper.showMessage(getString(R.string.strNoData));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after the first adapter has been created. Before that, initViews and loadData
        // cover setup.
        if(!loaded){
            ensurePresenter();
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        // Unlike the other error paths, this one shows the network-error text.
        loadingHelper.showMessage(getString(R.string.strNetworkError));
    }

    @Override
    public void showNumberToast(int code) {
        super.showNumberToast(code);
        loadingHelper.showMessage(getString(R.string.strNoData));
    }
}
