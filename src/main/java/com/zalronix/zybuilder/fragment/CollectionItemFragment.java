/*
 * Lists a user's saved or wrongly answered questions for one exam mode, grouped by subject, and
 * opens the question screen for them. Three arguments drive it: key picks which section of the
 * response to show (1 to 4), id is passed on as the column id, and isCollect equal to 1 means
 * saved questions, any other value wrong answers. initViews wires the list and pull-to-refresh,
 * then loadRecords asks CollectionListPresenter for the records; onDataLoaded fills the list and
 * total and switches MultipleStatusView between content and empty. Tapping a subject row or the
 * title launches ZYDatiActivity.
 */
package com.zalronix.zybuilder.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.adapter.CollectErrorAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.contract.CollectionContract2;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.presenter.CollectionListPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 知能 考点 历年 模考
 */
public class CollectionItemFragment extends BaseFragment implements CollectionContract2.View2 {
    @BindView(R.id.tvAllTitle)
    TextView tvAllTitle;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.rvCollect)
    RecyclerView rvCollect;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CollectionListPresenter presenter;
    private CollectErrorAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by onDataLoaded.
     */
    private ArrayList<CollectAndErrorBean.ListBean> dataList;
    /**
     * Subject id handed to the question screen; set by a row tap, or reset to 0 by the title tap,
     * just before launching.
     */
    private int subjectId;


    /**
     * All three values go into the arguments, and the getters below read them from there on every
     * call.
     */
    public static CollectionItemFragment newInstance(int key, int id, int isCollect) {
        Bundle bundle = new Bundle();
        CollectionItemFragment collectionItemFragment = new CollectionItemFragment();
        bundle.putInt("key", key);
        bundle.putInt("id", id);
        bundle.putInt("isCollect", isCollect);
        collectionItemFragment.setArguments(bundle);
        return collectionItemFragment;
    }

    /**
     * 1为收藏，其他为错题
     */
    private int getIsCollect() {
        return getArguments().getInt("isCollect");
    }

    /**
     * 考试模式id
     */
    private int getLanmuId() {
        return getArguments().getInt("id");
    }

    /**
     * collect考试模式
     */
    private int getKey() {
        return getArguments().getInt("key");
    }


    @Override
    public void initViews() {
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);
        presenter = new CollectionListPresenter(this);
        dataList = new ArrayList<>();
        adapter = new CollectErrorAdapter(activity, dataList, R.layout.item_collect);

        rvCollect.setLayoutManager(new LinearLayoutManager(activity));
        rvCollect.setAdapter(adapter);
        rvCollect.setNestedScrollingEnabled(false);
        // Pull-to-refresh reruns the same query; hideLoading below stops the refresh spinner.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //刷新列表数据
                loadRecords();
            }
        });

        if (getIsCollect() == 1) {
            tvAllTitle.setText("查看所有收藏");
        } else {
            tvAllTitle.setText("查看所有错题");
        }

        // A row whose count is 0 only shows a toast; otherwise its subject id is kept and the
        // question screen opens for it.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.Nullable Object data, int position) {
                CollectAndErrorBean.ListBean listBean = (CollectAndErrorBean.ListBean) data;
                subjectId = listBean.getSubjectId();
                if (listBean.getCount() == 0) {
                    if (getIsCollect() == 1) {
                        ToastUtils.showToast("你还没有收藏记录");
                    } else {
                        ToastUtils.showToast("你还没有错题记录");
                    }

                } else {
                    startDatiActivity();
                }
            }
        });

        loadRecords();
    }

    public void loadRecords() {
        // The second argument is 1 for saved questions and 0 otherwise, so isCollect 2 still sends
        // 0.
        if (getIsCollect() == 1) {
            presenter.loadErrorRecords(getLanmuId(), 1, getKey());
        } else {
            presenter.loadErrorRecords(getLanmuId(), 0, getKey());
        }

    }

    /**
     * 去除刷新转圈
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guards against the refresh view being null, for example after the views are unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_item;
    }

    @Override
    public void onDataLoadedWithTag(Object tag, Object data) {

    }


    @Override
    public void showHistoricalTests(ZYHistoricalTest zYHistoricalTest) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDataLoaded(Object data) {
        CollectAndErrorBean collectAndErrorBean = (CollectAndErrorBean) data;
        // Only the first data element is read and its section is picked by key; a key outside 1 to
        // 4 leaves the list cleared and the count text unchanged.
        if (CommonUtils2.isCollectionNotEmpty(collectAndErrorBean.getData())) {
            dataList.clear();
            switch (getKey()) {
                case 1:
                    if (CommonUtils2.isCollectionNotEmpty(collectAndErrorBean.getData().get(0).getKaoDian())) {
                        // Only the first group of the section is shown, and its sumCount becomes
                        // the total text, such as 12 giving "12题".
                        dataList.addAll(collectAndErrorBean.getData().get(0).getKaoDian().get(0).getList());
                        adapter.notifyDataSetChanged();
                        tvAllCount.setText(collectAndErrorBean.getData().get(0).getKaoDian().get(0).getSumCount() + "题");
                    } else {
                        tvAllCount.setText("0题");
                    }
                    break;
                case 2:
                    if (CommonUtils2.isCollectionNotEmpty(collectAndErrorBean.getData().get(0).getZhiNeng())) {
                        dataList.addAll(collectAndErrorBean.getData().get(0).getZhiNeng().get(0).getList());
                        tvAllCount.setText(collectAndErrorBean.getData().get(0).getZhiNeng().get(0).getSumCount() + "题");
                        adapter.notifyDataSetChanged();
                    } else {
                        tvAllCount.setText("0题");
                    }
                    break;
                case 3:
                    if (CommonUtils2.isCollectionNotEmpty(collectAndErrorBean.getData().get(0).getLiNian())) {
                        dataList.addAll(collectAndErrorBean.getData().get(0).getLiNian().get(0).getList());
                        adapter.notifyDataSetChanged();
                        tvAllCount.setText(collectAndErrorBean.getData().get(0).getLiNian().get(0).getSumCount() + "题");
                    } else {
                        tvAllCount.setText("0题");
                    }
                    break;
                case 4:
                    if (CommonUtils2.isCollectionNotEmpty(collectAndErrorBean.getData().get(0).getMoKao())) {
                        dataList.addAll(collectAndErrorBean.getData().get(0).getMoKao().get(0).getList());
                        adapter.notifyDataSetChanged();
                        tvAllCount.setText(collectAndErrorBean.getData().get(0).getMoKao().get(0).getSumCount() + "题");
                    } else {
                        tvAllCount.setText("0题");
                    }
                    break;
            }

            // Emptiness is judged from the count text, so a group whose sumCount is 0 shows the
            // empty state even if its list has rows.
            if (tvAllCount.getText().equals("0题")) {
                if (getIsCollect() == 1) {
                    multipleStatusView.showEmpty("暂无收藏 ");
                } else {
                    multipleStatusView.showEmpty("暂无错题 ");
                }

            } else {
                multipleStatusView.showContent();
            }
        } else {
            // With no data at all only the empty state is shown; dataList and the count text keep
            // their previous values.
            if (getIsCollect() == 1) {
                multipleStatusView.showEmpty("暂无收藏 ");
            } else {
                multipleStatusView.showEmpty("暂无错题 ");
            }
        }
    }

    @Override
    public void showCollectionDetails(ZYCollectionDetails zYCollectionDetails) {

    }

    @OnClick({R.id.tvAllTitle})
    public void onClick(View view) {
        // Uses the same "0题" text as onDataLoaded to block opening the question screen when there is
        // nothing to show.
        if (tvAllCount.getText().equals("0题")) {
            if (getIsCollect() == 1) {
                ToastUtils.showToast("你还没有收藏记录");
            } else {
                ToastUtils.showToast("你还没有错题记录");
            }
        } else {
            // Replaces any subject id left by an earlier row tap, so the launched screen receives
            // 0.
            subjectId = 0;
            startDatiActivity();
        }

    }

    /**
     * Builds the request from the arguments: key is sent both as paper type and as exam mode,
     * paper id is -1 and mode is 3.
     */
    private void startDatiActivity() {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", -1);
        intent.putExtra("key_paper_type", getKey());
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", getLanmuId());
        intent.putExtra("key_kaoshi_moshi", getKey());
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_chongzuo", 1);
        // Saved questions switch the wrong-question flag to "1" and use subject type 2; wrong
        // answers keep "0" and use type 1.
        if (getIsCollect() == 1) {
            intent.putExtra("key_subject_type", 2);
            intent.putExtra("key_wrong_question", "1");
        } else {
            intent.putExtra("key_subject_type", 1);
        }
        // Read at launch time, so callers set subjectId before calling this method.
        intent.putExtra("key_subject_id", subjectId);

        startActivity(intent);
    }




}
