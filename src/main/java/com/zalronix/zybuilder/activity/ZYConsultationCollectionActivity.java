/*
 * Screen listing ZYConsultation items with pull-to-refresh. initData sets up the RecyclerView and
 * an EmptyView around it, creates ConsultationPresenter with both, and requests the list through
 * cancelConsultation at start and on each pull. Results come back to showConsultations, which
 * installs a new ConsultationAdapter or shows the empty message. The pull header and the test for
 * when a pull may begin are set on the PtrClassicFrameLayout.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ConsultationAdapter;
import com.zalronix.zybuilder.contract.ConsultationContract;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYConsultation;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.ConsultationPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYConsultationCollectionActivity extends BaseActivity implements ConsultationContract.View2 {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_consultation_rv)
    RecyclerView activityConsultationRv;
    @BindView(R.id.activity_consultation_ptr)
    PtrClassicFrameLayout activityConsultationPtr;

    private ConsultationPresenter presenter;
    private ConsultationAdapter adapter;
    private EmptyView statusHelper;

    @Override
    public void initData() {
        topTitleContentTv.setText("资讯收藏");
        ZYApplicationLike.getInstance().addActivity(this);
        // The placeholder wraps the RecyclerView itself, and the same instance is handed to the
        // presenter.
        statusHelper = new EmptyView(activityConsultationRv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        activityConsultationRv.setLayoutManager(manager);
        activityConsultationRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        presenter = new ConsultationPresenter(this, statusHelper);
        // First load; the same call runs again on each pull.
        presenter.cancelConsultation();
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        // Keys the header's last-update time to this activity.
        header.setLastUpdateTimeRelateObject(this);
        activityConsultationPtr.setHeaderView(header);
        activityConsultationPtr.addPtrUIHandler(header);
        activityConsultationPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.cancelConsultation();
                // refreshComplete runs right after the request is issued, so the header closes
                // without waiting for showConsultations.
                activityConsultationPtr.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // When the content holds the list, a pull may start if the first laid-out child's
                // top edge sits at 0, or if the default check finds that the list cannot scroll
                // up. Otherwise the default check runs on the whole content.
                if (content.findViewById(R.id.activity_consultation_rv) instanceof RecyclerView) {
                    ViewGroup childContent = content.findViewById(R.id.activity_consultation_rv);
                    return (((childContent.getChildAt(0) != null) && childContent.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content.findViewById(R.id.activity_consultation_rv), header));
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
                }
            }
        });
    }

    @Override
    public void showConsultations(List<ZYConsultation.DataBean> list) {
        // size() is called directly, so the presenter must pass a non-null list. Each non-empty
        // result builds a fresh adapter instead of updating the old one.
        if (list.size() > 0) {
            adapter = new ConsultationAdapter(this, list);
            activityConsultationRv.setAdapter(adapter);
            statusHelper.restore();
        } else {
            statusHelper.showMessage("暂无数据");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_consultation_collection;
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
