/*
 * Lists the user's consultation browsing history from ConsultationHistoryPresenter and lets the
 * user delete entries in bulk. History loads on start and on each pull-down, and every load builds
 * a new adapter and resets the selection counters. In edit mode, item taps, select-all and delete
 * all work on the same historyList, whose beans carry the selection flags. selectedCount and
 * allSelected mirror those flags for the bottom bar. Deletion joins the selected record ids and
 * sends them through a DeleteAddressPresenterImpl, whose success callback leaves edit mode and
 * reloads.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ConsultationAdapter2;
import com.zalronix.zybuilder.contract.AddressListContract2;
import com.zalronix.zybuilder.contract.ConsultationHistoryContract;
import com.zalronix.zybuilder.customview.PtrClassicListHeader;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.ConsultationHistoryPresenter;
import com.zalronix.zybuilder.presenter.DeleteAddressPresenterImpl;
import com.zalronix.zybuilder.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯浏览历史：下拉刷新，编辑模式下可勾选、全选并删除记录（按 RecordTableId，表 ZiXunRecords）。
 */
public class ZYHistoricalNewsActivity extends BaseActivity implements ConsultationHistoryContract.ConsultationHistoryView, ConsultationAdapter2.ConsultationItemClickListener {
    /**
     * Values passed to the adapter's setSelectMode; editMode only ever holds one of these two.
     */
    private static final int EDIT_OFF = 0;      //编辑状态关闭
    private static final int EDIT_ON = 1;       //编辑状态打开
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;//已选择的个数
    @BindView(R.id.delete)
    TextView mBtnDelete;//删除
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.select_all)
    TextView mSelectAll;//全选
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;    //编辑文字
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.acticity_historical_rv)
    RecyclerView activityConsultationRv;
    @BindView(R.id.activity_historical_ptr)
    PtrClassicFrameLayout activityHistoricalPtr;

    private ConsultationHistoryPresenter presenter;
    private ConsultationAdapter2 adapter;
    private EmptyView statusHelper;
    /**
     * Shared with the adapter as its backing list; the beans here hold the selection flags that
     * deleteSelected reads.
     */
    private List<ZYConsultationHistroy.DataBean> historyList = new ArrayList<>();
    private int editMode = EDIT_OFF;    //编辑状态
    private boolean allSelected = false;
    /**
     * Kept in step with the bean flags by onItemClick, toggleSelectAll and resetSelection;
     * deleteSelected relies on it to return early when nothing is ticked.
     */
    private int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_news;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // The helper wraps the list so it can swap in a message when there is no data.
        statusHelper = new EmptyView(activityConsultationRv);
        activityConsultationRv.setLayoutManager(new LinearLayoutManager(this));
        activityConsultationRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        presenter = new ConsultationHistoryPresenter(this, statusHelper);
        presenter.requestConsultationHistory();
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityHistoricalPtr.setHeaderView(header);
        activityHistoricalPtr.addPtrUIHandler(header);
        activityHistoricalPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.requestConsultationHistory();
                // refreshComplete is called right after the request is issued, so the pull header
                // closes without waiting for the reply.
                activityHistoricalPtr.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                ViewGroup childContent = content.findViewById(R.id.acticity_historical_rv);
                // Refresh is allowed when the first row sits at the top edge, or when the
                // library's default check says the content can be pulled down; an empty list has
                // no child 0 and falls through to the default check.
                return ((childContent.getChildAt(0) != null) && childContent.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, childContent, header);
            }
        });
        // Starts the bottom bar at nothing selected, with delete disabled.
        resetSelection();
    }

    @Override
    public void showConsultationHistory(List<ZYConsultationHistroy.DataBean> data) {
        // A null reply is treated as an empty list, so the no-data message branch runs.
        historyList = data == null ? new ArrayList<ZYConsultationHistroy.DataBean>() : data;
        if (historyList.size() > 0) {
            // The new adapter is given the current editMode, so reloading while editing keeps the
            // selection UI.
            adapter = new ConsultationAdapter2(this, historyList);
            adapter.setOnItemClickListener(this);
            adapter.setSelectMode(editMode);
            activityConsultationRv.setAdapter(adapter);
            statusHelper.restore();
        } else {
            statusHelper.showMessage("暂无数据");
        }
        // Every load clears the counters and the bottom bar, whatever was ticked before.
        resetSelection();
    }

    /**
     * 编辑模式下点击条目切换勾选
     */
    @Override
    public void onItemClick(int position, List<ZYConsultationHistroy.DataBean> dataList) {
        // Taps are ignored outside edit mode, and a negative position is ignored as well.
        if (editMode == EDIT_OFF || position < 0) {
            return;
        }
        ZYConsultationHistroy.DataBean bean = dataList.get(position);
        bean.setSelect(!bean.isSelect());
        // The counter moves by one in the direction of the new flag; with 3 items and 2 ticked,
        // ticking the third gives 3, which equals the size, so allSelected becomes true and the
        // label switches to cancel-all.
        selectedCount += bean.isSelect() ? 1 : -1;
        allSelected = selectedCount == dataList.size();
        mSelectAll.setText(allSelected ? "取消全选" : "全选");
        mTvSelectNum.setText("(" + selectedCount + ")");
        mBtnDelete.setEnabled(selectedCount != 0);
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_delete:
                toggleEditMode();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * 开启或关闭编辑模式
     */
    private void toggleEditMode() {
        // Leaving edit mode clears every flag and resets the counters, so entering it again starts
        // with nothing selected.
        editMode = editMode == EDIT_OFF ? EDIT_ON : EDIT_OFF;
        if (editMode == EDIT_ON) {
            top_title_right_delete.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
        } else {
            top_title_right_delete.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            for (ZYConsultationHistroy.DataBean bean : historyList) {
                bean.setSelect(false);
            }
            resetSelection();
        }
        if (adapter != null) {
            adapter.setSelectMode(editMode);
        }
    }

    private void toggleSelectAll() {
        // With no adapter, no non-empty list has been shown yet, so there is nothing to select.
        if (adapter == null) {
            return;
        }
        allSelected = !allSelected;
        for (ZYConsultationHistroy.DataBean bean : historyList) {
            bean.setSelect(allSelected);
        }
        // Select-all sets the count to the full size, so 5 items show "(5)"; clearing sets it to
        // 0.
        selectedCount = allSelected ? historyList.size() : 0;
        mSelectAll.setText(allSelected ? "取消全选" : "全选");
        mTvSelectNum.setText("(" + selectedCount + ")");
        mBtnDelete.setEnabled(selectedCount != 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重置勾选状态
     */
    private void resetSelection() {
        selectedCount = 0;
        allSelected = false;
        mTvSelectNum.setText("(0)");
        mSelectAll.setText("全选");
        mBtnDelete.setEnabled(false);
    }

    /**
     * 按 RecordTableId 删除勾选的记录，成功后重新加载列表并退出编辑模式
     */
    private void deleteSelected() {
        // Returning early here also keeps ids non-empty whenever a flag is set, so cutting the
        // trailing comma below has a character to remove.
        if (selectedCount == 0) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ZYConsultationHistroy.DataBean bean : historyList) {
            if (bean.isSelect()) {
                // Ids are joined with a trailing comma, so records 12 and 15 give "12,15,", which
                // is sent as "12,15".
                ids.append(bean.getRecordTableId()).append(",");
            }
        }
        new DeleteAddressPresenterImpl(new AddressListContract2.View2() {
            @Override
            public void showAddressList(ZYAddressDelete zyAddressDelete) {
                ToastUtils.showToast(zyAddressDelete.getErrMsg());
                // Delete is reached from the edit bar, so this toggle turns edit mode off,
                // clearing flags and counters before the list reloads.
                toggleEditMode();
                presenter.requestConsultationHistory();
            }

            @Override
            public void showLoading() {
                ZYHistoricalNewsActivity.this.showLoading();
            }

            @Override
            public void hideLoading() {
                ZYHistoricalNewsActivity.this.hideLoading();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void showMessage(String msg) {
                ToastUtils.showToast(msg);
            }
        }, ids.substring(0, ids.length() - 1), "ZiXunRecords").deleteRecords();
    }
}
