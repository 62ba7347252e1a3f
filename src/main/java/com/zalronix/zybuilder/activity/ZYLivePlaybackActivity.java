/*
 * Lists live-class replays grouped by subject in an ExpandableListView, loaded by
 * RecordingPresenter2 for directoryId. showRecording refills the shared dataList and switches
 * between the list and a no-class panel. A child tap opens ZYPlayBackActivity with the group's
 * subject id, the class type's id and name, and the directory id, all passed as strings.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.RecordingAdapter;
import com.zalronix.zybuilder.contract.RecordingContract2;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.presenter.RecordingPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播回放：按科目分组列出回放课程，点击分类进入回放播放页
 */
public class ZYLivePlaybackActivity extends BaseActivity implements RecordingContract2.View2 {

    @BindView(R.id.live_image)
    ImageView liveImage;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.live_exListview)
    ExpandableListView liveExListview;
    @BindView(R.id.no_class_linear)
    LinearLayout noClassLinear;

    private RecordingPresenter2 presenter;
    private RecordingAdapter adapter;
    /**
     * Backing list of the adapter, cleared and refilled in place so the adapter sees the changes.
     */
    private List<ZYRecordingBean.DataBean> dataList;
    /**
     * Defaults to "3" when the caller sends no "key_directory_id"; it is sent as the exam id.
     */
    private String directoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_playback;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        liveText.setText("直播回放");
        directoryId = getIntent().getStringExtra("key_directory_id");
        if (directoryId == null) {
            directoryId = "3";
        }
        dataList = new ArrayList<>();
        adapter = new RecordingAdapter(dataList, activity);
        liveExListview.setAdapter(adapter);
        liveExListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Group and child positions index straight into dataList and its child lists, so
                // dataList must match what the adapter last displayed.
                ZYRecordingBean.DataBean.MyKeChengList1Bean classType = dataList.get(groupPosition).getMyKeChengList1().get(childPosition);
                Intent intent = new Intent(activity, ZYPlayBackActivity.class);
                intent.putExtra("subjectID", Integer.toString(dataList.get(groupPosition).getSubjectID()));
                intent.putExtra("classTypeId", Integer.toString(classType.getClassTypeId()));
                intent.putExtra("subj", classType.getClassTypeName());
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        presenter = new RecordingPresenter2(this);
        presenter.loadRecording(directoryId);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * A "true" result with groups shows the list; anything else shows the no-class panel.
     */
    @Override
    public void showRecording(ZYRecordingBean bean) {
        dataList.clear();
        // A reply whose result is "false", or that has no data, leaves dataList empty, so the
        // no-class panel shows.
        if (bean != null && "true".equals(bean.getResult()) && bean.getData() != null) {
            for (ZYRecordingBean.DataBean dataBean : bean.getData()) {
                // The adapter counts children without a null check, so groups without a child list stay out.
                if (dataBean.getMyKeChengList1() != null) {
                    dataList.add(dataBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The list and the panel are always set to opposite visibility, so exactly one of them
        // shows.
        if (dataList.size() > 0) {
            noClassLinear.setVisibility(View.GONE);
            liveExListview.setVisibility(View.VISIBLE);
        } else {
            noClassLinear.setVisibility(View.VISIBLE);
            liveExListview.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.live_image)
    public void onClick() {
        finish();
    }
}
