/*
 * Shows one user's results for a mode as a list of order entries plus four summary lines. The
 * fragment is built with newInstance, which stores a key in its arguments. initViews wires a
 * RecyclerView to an adapter that shares orderList and asks KeywordPresenter for the data under
 * that key. onDataLoaded then refreshes the list and the summaries.
 */
package com.zalronix.zybuilder.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.RankAdapter2;
import com.zalronix.zybuilder.httpbean.MyModeRankBean;
import com.zalronix.zybuilder.presenter.KeywordPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

public class MyModeRankFragment extends BaseFragment {

    @BindView(R.id.rvMyRank)
    RecyclerView rvMyRank;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.tvBestResult)
    TextView tvBestResult;
    @BindView(R.id.tvBeatAll)
    TextView tvBeatAll;
    private KeywordPresenter rankPresenter;
    RankAdapter2 adapter;
    private ArrayList<MyModeRankBean.DataBean.OrderBean> orderList;

    /**
     * Use this rather than the constructor: getRankKey reads the key back from the arguments, and
     * getArguments() is null when they were never set.
     */
    public static MyModeRankFragment newInstance(int rankKey) {
        Bundle args = new Bundle();
        MyModeRankFragment fragment = new MyModeRankFragment();
        args.putInt("key", rankKey);
        fragment.setArguments(args);
        return fragment;
    }

    private int getRankKey() {
        Bundle args = getArguments();
        return args.getInt("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mode_rank;
    }

    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        rankPresenter = new KeywordPresenter(this);
        // The adapter holds the same orderList, so onDataLoaded only has to change the list's
        // contents and notify it.
        adapter = new RankAdapter2(activity, orderList, R.layout.item_mode_my_rank);
        rvMyRank.setLayoutManager(new LinearLayoutManager(activity));
        rvMyRank.setAdapter(adapter);
        rvMyRank.setNestedScrollingEnabled(false);
        // The key is sent as its decimal text; for example, 5 becomes "5".
        rankPresenter.loadMyModeRank(getRankKey() + "");
    }

    @Override
    public void onDataLoaded(Object bean) {
        MyModeRankBean resultBean = (MyModeRankBean) bean;
        // The list is replaced, not appended to, each time data arrives.
        orderList.clear();
        orderList.addAll(resultBean.getData().getOrder());
        adapter.notifyDataSetChanged();

        // With no entries, all four summary lines show "0" instead of the server values.
        if (CommonUtils2.isCollectionNotEmpty(orderList)) {
            tvAllCount.setText(String.format(getResources().getString(R.string.modeAllCount), resultBean.getData().getCount() + ""));
            tvAllTime.setText(String.format(getResources().getString(R.string.modeAllTime), resultBean.getData().getSumThour() + ""));
            tvBestResult.setText(String.format(getResources().getString(R.string.modeBestResult), resultBean.getData().getGoodOne() + ""));
            tvBeatAll.setText(String.format(getResources().getString(R.string.modeBeatAll), resultBean.getData().getJiBai() + ""));
        } else {
            tvAllCount.setText(String.format(getResources().getString(R.string.modeAllCount), "0"));
            tvAllTime.setText(String.format(getResources().getString(R.string.modeAllTime), "0"));
            tvBestResult.setText(String.format(getResources().getString(R.string.modeBestResult), "0"));
            tvBeatAll.setText(String.format(getResources().getString(R.string.modeBeatAll), "0"));
        }
    }

    @Override
    public void onDataLoadedWithTag(Object data1, Object data2) {

    }
}
