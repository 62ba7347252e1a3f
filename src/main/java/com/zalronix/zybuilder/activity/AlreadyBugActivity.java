/*
 * Lists a purchased package's subjects as groups, with each subject's course categories as
 * children. initData reads the package id and title from the intent, takes the exam direction from
 * UserPrefs and asks RecordingPresenter for the recordings. showRecordings refills the list the
 * adapter shares, and tapping a child opens ZYPlayActivity with that subject's and category's ids.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.RecordingAdapter;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.RecordingContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.RecordingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购课程：列出一个已购商品（"key_package_id"）的科目和课程分类，点击分类进入播放页
 */
public class AlreadyBugActivity extends BaseActivity implements RecordingContract.RecordingView {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.already_expand)
    ExpandableListView alreadyExpand;
    @BindView(R.id.paper_list_layout)
    View mListLayout;

    private RecordingPresenter presenter;
    private RecordingAdapter adapter;
    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<ZYRecordingBean.DataBean> dataList;
    private EmptyView statusHelper;
    private String packageId;
    private String directoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_bug;
    }

    @Override
    public void initData() {
        // Registered with the application-wide activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        packageId = getIntent().getStringExtra("key_package_id");
        topTitleContentTv.setText(getIntent().getStringExtra("key_paper_name"));
        // The exam id follows the user's exam direction (3, or 4 for the second class).
        directoryId = Integer.toString(UserPrefs.getDirectoryLevel());
        // Wraps the list layout so it can switch between the list and an empty message.
        statusHelper = new EmptyView(mListLayout);
        dataList = new ArrayList<>();
        adapter = new RecordingAdapter(dataList, activity);
        alreadyExpand.setAdapter(adapter);
        alreadyExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Positions index the same filtered dataList the adapter draws, so they line up
                // with what was tapped.
                ZYRecordingBean.DataBean.MyKeChengList1Bean classType = dataList.get(groupPosition).getMyKeChengList1().get(childPosition);
                Intent intent = new Intent(activity, ZYPlayActivity.class);
                // Every id is passed on as a string.
                intent.putExtra("subjectID", Integer.toString(dataList.get(groupPosition).getSubjectID()));
                intent.putExtra("key_package_id", packageId);
                intent.putExtra("classTypeId", Integer.toString(classType.getClassTypeId()));
                intent.putExtra("subj", classType.getClassTypeName());
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                // Returning false leaves the default click handling in place.
                return false;
            }
        });
        presenter = new RecordingPresenter(this);
        // Sent after the adapter is attached, so the reply fills the list already on screen.
        presenter.requestRecordingByCourse(directoryId, packageId);
    }

    @Override
    public void showRecordings(ZYRecordingBean bean) {
        // Cleared before refilling; null data ends in the no-data message.
        dataList.clear();
        if (bean.getData() != null) {
            for (ZYRecordingBean.DataBean dataBean : bean.getData()) {
                // The adapter counts children without a null check, so groups without a child
                // list stay out.
                if (dataBean.getMyKeChengList1() != null) {
                    dataList.add(dataBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty message is shown when no group with children is left.
        if (dataList.size() > 0) {
            statusHelper.restore();
        } else {
            statusHelper.showMessage(getString(R.string.strNoData));
        }
    }

    @Override
    public void showFreeClassRecording(ZYFreeClassBean bean) {

    }

    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        // The back arrow closes only this screen.
        finish();
    }
}
