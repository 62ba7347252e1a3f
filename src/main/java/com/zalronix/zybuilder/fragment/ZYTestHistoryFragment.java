/*
 * Shows the practice history for one directory, subject and paper type. initViews reads those ids
 * from the arguments and wires up the list, the pull-to-refresh layout and the presenter. loadData
 * and every refresh call requestHistory, and the presenter replies through showHistoricalTests and
 * hideLoading. A row tap either toggles that row's selection in edit mode or opens the paper
 * through openPaper. setEditMode is public so the host can switch modes.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.activity.ZYSubjectReportActivity;
import com.zalronix.zybuilder.adapter.HistoricalTestAdapter;
import com.zalronix.zybuilder.contract.CollectionContract2;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.presenter.CollectionListPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：做题记录（一个科目、一种试卷类型的记录列表）
 */
public class ZYTestHistoryFragment extends BaseFragment implements CollectionContract2.View2 {

    private RecyclerView rvHistory;
    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView multipleStatusView;

    private int directoryId;
    private int paperType;
    private int subjectId;
    private int kaoshiMode;
    private CollectionListPresenter presenter;
    private HistoricalTestAdapter adapter;
    private List<ZYHistoricalTest.DataBean> dataList;
    /**
     * While true, row taps select rows instead of opening papers.
     */
    private boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_history;
    }

    @Override
    public void initViews() {
        rvHistory = rootView.findViewById(R.id.rvHistory);
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
        multipleStatusView = rootView.findViewById(R.id.multipleStatusView);

        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for an absent key, so a missing id is sent on as 0.
        directoryId = arguments.getInt("key_directory_id");
        paperType = arguments.getInt("key_paper_type");
        subjectId = arguments.getInt("key_subject_id");
        kaoshiMode = arguments.getInt("key_kaoshi_moshi");

        dataList = new ArrayList<>();
        adapter = new HistoricalTestAdapter(activity, dataList);
        adapter.setOnItemClickListener(new HistoricalTestAdapter.HistoricalTestItemClickListener() {
            @Override
            public void onItemClick(int position, List<ZYHistoricalTest.DataBean> list) {
                // An out-of-range position is ignored rather than throwing.
                if (position < 0 || position >= list.size()) {
                    return;
                }
                ZYHistoricalTest.DataBean bean = list.get(position);
                if (editMode) {
                    // 编辑模式下点击只切换选中状态
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyItemChanged(position);
                } else {
                    openPaper(bean);
                }
            }
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(activity));
        rvHistory.setAdapter(adapter);

        CommonUtils2.setupRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestHistory();
            }
        });
        presenter = new CollectionListPresenter(this);
    }

    @Override
    public void loadData() {
        requestHistory();
    }

    private void requestHistory() {
        presenter.loadHistoricalTests(directoryId, subjectId, paperType);
    }

    /**
     * 进入/退出编辑模式：显示或隐藏每行的选择框
     */
    public void setEditMode(boolean flag) {
        // The flag is kept even when the adapter doesn't exist yet; in that case only the
        // adapter's select mode is left unset.
        editMode = flag;
        if (adapter == null) {
            return;
        }
        if (!flag) {
            // Leaving edit mode clears every row's selection, so entering it again starts with
            // nothing checked.
            for (ZYHistoricalTest.DataBean bean : dataList) {
                bean.setSelect(false);
            }
        }
        adapter.setSelectMode(flag);
    }

    /**
     * 已完成的试卷打开答题报告，未完成的继续做题
     */
    private void openPaper(ZYHistoricalTest.DataBean bean) {
        int paperId = parseInt(bean.getPaperId());
        Intent intent;
        // Only the exact string "1" takes this branch. Null or any other value, such as "0", goes
        // to the report, which also receives the parsed flag, for example 0.
        if ("1".equals(bean.getIsBaoCun())) {
            intent = new Intent(activity, ZYDatiActivity.class);
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_spendtime", parseInt(bean.getShengYuShiJian()));
            intent.putExtra("key_yizuoshiti", parseInt(bean.getYiZuoTiMuShu()));
        } else {
            intent = new Intent(activity, ZYSubjectReportActivity.class);
            intent.putExtra("key_baocun", parseInt(bean.getIsBaoCun()));
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_rid", bean.getRId());
        }
        // These extras are added in both branches, after the branch-specific ones.
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", bean.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_lanmuid", directoryId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        startActivity(intent);
    }

    /**
     * Lenient parse: null or empty gives 0, surrounding spaces are trimmed, and non-numeric text
     * gives 0 instead of throwing. For example, " 12 " gives 12 and "12a" gives 0.
     */
    private int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers a call that arrives before initViews has found the view. Finishing
        // the refresh here stops the pull-to-refresh header once loading ends.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showHistoricalTests(ZYHistoricalTest test) {
        // A null response or null data still clears the list, so the empty state replaces the old
        // rows.
        dataList.clear();
        if (test != null && test.getData() != null) {
            dataList.addAll(test.getData());
        }
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void showCollectionDetails(ZYCollectionDetails details) {

    }
}
