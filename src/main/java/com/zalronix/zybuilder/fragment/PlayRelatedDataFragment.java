/*
 * Lists exam papers linked to a key on the player screen and opens one for answering when tapped.
 * The key comes from the arguments set by newInstance; loadData sends it with the page number to
 * the presenter, or shows the empty state when there is no key. The presenter's onDataLoaded
 * result is appended to the list the adapter was built with, and a tap starts the answering screen
 * with the paper's id, name and exam id plus fixed mode flags.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.adapter.PlaySubjectAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.contract.ScoreContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.PlaySubjectBean;
import com.zalronix.zybuilder.presenter.TimePresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 播放界面 相关资料
 */
public class PlayRelatedDataFragment extends BaseFragment implements ScoreContract.ScoreView {

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Page number sent with each loadExamPaperList request.
     */
    private int page = 1;
    private ArrayList<PlaySubjectBean.ResultDataBean> dataList;
    private PlaySubjectAdapter adapter;
    TimePresenter presenter;

    public static PlayRelatedDataFragment newInstance(String key) {
        Bundle args = new Bundle();
        PlayRelatedDataFragment fragment = new PlayRelatedDataFragment();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives an empty string when there are no arguments and null when the arguments lack the key.
     */
    private String getArgKey() {
        return getArguments() == null ? "" : getArguments().getString("key");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only a null key shows the empty state; an empty string from missing arguments is still
        // sent to the presenter.
        if (getArgKey() == null) {
            multipleStatusView.showEmpty();
        } else {
            presenter.loadExamPaperList(getArgKey(), page);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_related_data;
    }

    @Override
    public void initViews() {
        // The presenter reports back through this fragment's onDataLoaded.
        presenter = new TimePresenter(this);
        // dataList is assigned inline so that the adapter and onDataLoaded share one list.
        adapter = new PlaySubjectAdapter(activity, dataList = new ArrayList<>(), R.layout.item_subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(activity));
        rvSubject.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object o, int position) {
                // The clicked item is cast back to ResultDataBean; its paper id, paper name and
                // exam id become extras, alongside fixed integer flags for type, mode, exam mode,
                // redo and clear.
                PlaySubjectBean.ResultDataBean bean = (PlaySubjectBean.ResultDataBean) o;
                Intent intent = new Intent(activity, ZYDatiActivity.class);
                intent.putExtra("key_paper_id", bean.getPaperId());
                intent.putExtra("key_paper_name", bean.getPaperName());
                intent.putExtra("key_paper_type", 2);
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_lanmuid", bean.getEExamId());
                intent.putExtra("key_kaoshi_moshi", 3);
                intent.putExtra("key_redo", 1);
                intent.putExtra("key_clear", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataLoadedWithTag(Object eventType, Object data) {

    }

    @Override
    public void onDataLoaded(Object dataList) {
        // Assumes every result delivered here is a PlaySubjectBean; any other type makes the cast
        // throw.
        PlaySubjectBean dataBean = (PlaySubjectBean)dataList;
        // Results are appended, so a second load adds to the rows already shown; an empty result
        // changes nothing and leaves the status view as it was.
        if (CommonUtils2.isCollectionNotEmpty(dataBean.getResultData())){
            this.dataList.addAll(dataBean.getResultData());
            adapter.notifyDataSetChanged();
        }
    }
}
