/*
 * Shows an exam-mode ranking: the top three entries go into fixed podium slots and the rest into a
 * RecyclerView list. initViews builds the adapter over orderList and asks KeywordPresenter for the
 * ranking of the mode stored in the arguments. onDataLoaded refills orderList, writes up to three
 * entries into the slots and removes them from the front, so the adapter lists only places four
 * and on. When the response has no orders, the three podium rows and llRank are hidden.
 */
package com.zalronix.zybuilder.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.RankAdapter;
import com.zalronix.zybuilder.httpbean.AllModeRankBean;
import com.zalronix.zybuilder.presenter.KeywordPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 全真排名fragment
 */
public class AllModeRankFragment extends BaseFragment {
    @BindView(R.id.rvAllRank)
    RecyclerView rvAllRank;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvRank1)
    TextView tvRank1;
    @BindView(R.id.tvYear1)
    TextView tvYear1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvRank2)
    TextView tvRank2;
    @BindView(R.id.tvYear2)
    TextView tvYear2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tvRank3)
    TextView tvRank3;
    @BindView(R.id.tvYear3)
    TextView tvYear3;
    @BindView(R.id.llRank1)
    LinearLayout llRank1;
    @BindView(R.id.llRank2)
    LinearLayout llRank2;
    @BindView(R.id.llRank3)
    LinearLayout llRank3;
    @BindView(R.id.llRank)
    LinearLayout llRank;
    private RankAdapter adapter;
    private KeywordPresenter presenter;
    /**
     * Shared with the adapter; after onDataLoaded it holds only the entries beyond the podium.
     */
    private ArrayList<AllModeRankBean.DataBean.OrderBean> orderList;//排名数据

    /**
     * Stores the mode as an int argument under "key", which getKey reads back.
     */
    public static AllModeRankFragment newInstance(int key) {

        Bundle bundle = new Bundle();
        AllModeRankFragment allModeRankFragment = new AllModeRankFragment();
        bundle.putInt("key", key);
        allModeRankFragment.setArguments(bundle);
        return allModeRankFragment;
    }

    /**
     * 考试模式
     */
    private int getKey() {
        return getArguments().getInt("key");
    }


    @Override
    public void initViews() {

        orderList = new ArrayList<>();
        presenter = new KeywordPresenter(this);


        rvAllRank.setNestedScrollingEnabled(false);
        rvAllRank.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RankAdapter(activity, orderList, R.layout.item_mode_all_rank);

        rvAllRank.setAdapter(adapter);

        // The mode is passed as a decimal string, so 2 becomes "2".
        presenter.loadAllModeRank(getKey() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_mode_rank;
    }

    @Override
    public void onDataLoadedWithTag(Object tag, Object data) {

    }

    @Override
    public void onDataLoaded(Object data) {
        AllModeRankBean allModeRankBean = (AllModeRankBean) data;
        orderList.clear();
        // Clear then addAll replaces the previous ranking; index 0 is treated as first place,
        // index 1 as second, index 2 as third.
        orderList.addAll(allModeRankBean.getData().getOrder());
        if (CommonUtils2.isCollectionNotEmpty(orderList)) {
            // With one entry only the first slot is filled; slots two and three keep whatever they
            // showed before and are not hidden.
            if (orderList.size() == 1) {//仅有第一名
                CommonUtils2.loadAvatar(activity, iv1, orderList.get(0).getImg());
                tvRank1.setText("第一名" + orderList.get(0).getAccuracy() + "%");
                tvYear1.setText(orderList.get(0).getXueYuanDate());
                // Removed so the list below starts after the podium; with one entry the list ends
                // up empty.
                orderList.remove(0);
            } else if (orderList.size() == 2) {//有第一名第二名
                tvRank1.setText("第一名" + orderList.get(0).getAccuracy() + "%");
                tvYear1.setText(orderList.get(0).getXueYuanDate());
                CommonUtils2.loadAvatar(activity, iv1, orderList.get(0).getImg());
                tvRank2.setText("第二名" + orderList.get(1).getAccuracy() + "%");
                tvYear2.setText(orderList.get(1).getXueYuanDate());
                CommonUtils2.loadAvatar(activity, iv2, orderList.get(1).getImg());

                for (int i = 0; i < 2; i++) {
                    orderList.remove(0);
                }
            } else if (orderList.size() >= 3) {//包含1,2,3
                tvRank1.setText("第一名" + orderList.get(0).getAccuracy() + "%");
                tvYear1.setText(orderList.get(0).getXueYuanDate());
                CommonUtils2.loadAvatar(activity, iv1, orderList.get(0).getImg());
                tvRank2.setText("第二名" + orderList.get(1).getAccuracy() + "%");
                tvYear2.setText(orderList.get(1).getXueYuanDate());
                CommonUtils2.loadAvatar(activity, iv2, orderList.get(1).getImg());
                tvRank3.setText("第三名" + orderList.get(2).getAccuracy() + "%");
                tvYear3.setText(orderList.get(2).getXueYuanDate());
                CommonUtils2.loadAvatar(activity, iv3, orderList.get(2).getImg());

                // Three removals at index 0 drop the podium entries; five orders leave the fourth
                // and fifth as the adapter's two rows.
                for (int i = 0; i < 3; i++) {
                    orderList.remove(0);
                }
            }


        }

        // Runs after the removals so the adapter draws only the remaining entries.
        adapter.notifyDataSetChanged();

        // Checks the response's own list, not orderList, because orderList may be empty after the
        // removals even when orders exist.
        if (!CommonUtils2.isCollectionNotEmpty(allModeRankBean.getData().getOrder())) {
            llRank1.setVisibility(View.GONE);
            llRank2.setVisibility(View.GONE);
            llRank3.setVisibility(View.GONE);
            llRank.setVisibility(View.GONE);
        }

    }

}
