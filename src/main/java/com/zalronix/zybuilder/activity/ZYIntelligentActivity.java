/*
 * Shows the subjects of a column for building a smart paper, loaded by CollectionDataPresenter
 * with paper type 4. Results arrive in onDataLoaded, which refills the shared subjects list, drops
 * unnamed entries and switches between the list and a no-data message. Tapping a subject opens
 * ZYPaperDetailActivity with that subject's id and name plus fixed type and mode extras.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.SubjectAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionDataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能组卷：列出栏目下的科目，点击科目后由试卷详情页按科目组卷（试卷类型 4）
 */
public class ZYIntelligentActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.paper_list_layout)
    View mPaperListView;

    private CollectionDataPresenter presenter;
    private SubjectAdapter adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged reaches the adapter's data.
     */
    private ArrayList<ZYSubjectLanMuBean.DataBean> subjects;
    private EmptyView statusHelper;
    /**
     * Defaults to 3 when the caller sends no "columnID".
     */
    private int columnId = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("智能组卷");
        columnId = getIntent().getIntExtra("columnID", 3);
        // The empty-state helper wraps the paper list container rather than the RecyclerView
        // itself.
        statusHelper = new EmptyView(mPaperListView);
        subjects = new ArrayList<>();
        adapter = new SubjectAdapter(activity, subjects, R.layout.item_pop_history);
        rvSubject.setLayoutManager(new LinearLayoutManager(activity));
        rvSubject.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                ZYSubjectLanMuBean.DataBean subject = (ZYSubjectLanMuBean.DataBean) item;
                // Without a paper bean the detail screen builds the smart paper for this subject.
                Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
                intent.putExtra("key_paper_type", 4);
                // The subject id is sent under the key_lanmuid key.
                intent.putExtra("key_lanmuid", subject.getSubjectID());
                intent.putExtra("key_subject_name", subject.getName());
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_kaoshi_moshi", 3);
                startActivity(intent);
            }
        });
        presenter = new CollectionDataPresenter(this);
        // Paper type 4 asks for the subjects of the smart paper.
        presenter.loadCollections(columnId, 4);
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        // Result types other than ZYSubjectLanMuBean are ignored, leaving the list unchanged.
        if (bean instanceof ZYSubjectLanMuBean) {
            List<ZYSubjectLanMuBean.DataBean> data = ((ZYSubjectLanMuBean) bean).getData();
            subjects.clear();
            if (data != null) {
                for (ZYSubjectLanMuBean.DataBean dataBean : data) {
                    // Entries without a name are left out of the list.
                    if (!TextUtils.isEmpty(dataBean.getName())) {
                        subjects.add(dataBean);
                    }
                }
            }
            // If every entry lacked a name, the list is empty and the no-data message shows even
            // though the server returned entries.
            if (subjects.size() > 0) {
                statusHelper.restore();
            } else {
                statusHelper.showMessage(getString(R.string.strNoData));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        // The incoming text is not shown; any message switches the screen to the generic no-data
        // text.
        statusHelper.showMessage(getString(R.string.strNoData));
    }

    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        finish();
    }
}
