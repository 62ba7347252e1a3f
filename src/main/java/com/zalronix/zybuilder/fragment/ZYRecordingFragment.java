/*
 * Shows the signed-in user's recordings as an expandable list grouped by subject, with
 * pull-to-refresh. initViews builds the adapter over dataList, creates the presenter and wires
 * clicks and refresh. loadData uses that presenter, so it needs initViews to have run first. The
 * presenter's answer arrives in showRecordings, which refills dataList in place. Tapping a child
 * opens ZYPlayActivity for that group's subject and that child's class type.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYPlayActivity;
import com.zalronix.zybuilder.adapter.RecordingAdapter;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.RecordingContract;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.presenter.RecordingPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYRecordingFragment extends BaseFragment implements RecordingContract.RecordingView {
    @BindView(R.id.recording_expand)
    ExpandableListView recordingExpand;

    private RecordingPresenter presenter;
    private RecordingAdapter adapter;
    /**
     * Shared with the adapter. It is refreshed with clear and addAll rather than replaced, so the
     * adapter keeps seeing the same list object.
     */
    private List<ZYRecordingBean.DataBean> dataList;

    private String pageType = "4";
    @BindView(R.id.recording_pullfresh)
    PtrClassicFrameLayout recordingPullfresh;
    @BindView(R.id.login_text)
    TextView login_text;
    @BindView(R.id.my_recording_xuanke)
    LinearLayout myRecordingXuanke;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    public void loadData() {
        // Without a valid session no request is made, and the list keeps whatever it showed
        // before.
        if (UserPrefs.hasValidSession()) {
            presenter.requestRecordingList("3");
        }
    }

    @Override
    public void initViews() {
        dataList = new ArrayList<>();
        adapter = new RecordingAdapter(dataList, getContext());
        recordingExpand.setAdapter(adapter);
        recordingExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The ids are passed as strings, so subject id 12 becomes "12". groupPosition and
                // childPosition index straight into dataList and its MyKeChengList1.
                String subjectId = Integer.toString(dataList.get(groupPosition).getSubjectID());
                String classTypeId = Integer.toString(dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeId());
                Intent mIntent = new Intent(getContext(), ZYPlayActivity.class);
                mIntent.putExtra("subjectID", subjectId);
                mIntent.putExtra("classTypeId", classTypeId);
                mIntent.putExtra("subj", dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeName());
                mIntent.putExtra("key_directory_id", "3");

                startActivity(mIntent);
                // false reports the click as not consumed by this listener.
                return false;
            }
        });
        presenter = new RecordingPresenter(this);
        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping login_text closes the hosting activity.
                activity.finish();
            }
        });
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        // Ties the header's last-update time to this fragment as its key object.
        header.setLastUpdateTimeRelateObject(this);
        recordingPullfresh.setHeaderView(header);
        recordingPullfresh.addPtrUIHandler(header);
        recordingPullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Ends the pull animation at once and then reloads, so the list changes later,
                // when showRecordings is called.
                recordingPullfresh.refreshComplete();
                loadData();
            }
        });


    }

    @Override
    public void showRecordings(ZYRecordingBean recordingBean) {
        // Result is compared as the string "true". Any other value shows errMsg in a toast and
        // keeps the current list.
        if (recordingBean.getResult().equals("true")) {
            // An empty result shows the myRecordingXuanke panel and hides the list, leaving
            // dataList and the adapter as they were.
            if (recordingBean.getData().size() == 0) {
                myRecordingXuanke.setVisibility(View.VISIBLE);
                recordingPullfresh.setVisibility(View.GONE);
            } else {
                myRecordingXuanke.setVisibility(View.GONE);
                recordingPullfresh.setVisibility(View.VISIBLE);
                dataList.clear();
                dataList.addAll(recordingBean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(activity, recordingBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showFreeClassRecording(ZYFreeClassBean freeClassBean) {

    }
}
