/*
 * Shows a paged list of messages of one type, taken from the launching intent, with
 * pull-to-refresh, load-more, a tap that opens the detail screen and marks the item read, and an
 * edit mode for multi-select deletion. initData must run first: it creates the shared messageList,
 * the list presenter and the adapter that renders that same list. The presenter's callbacks
 * showMessageList, showMessages and showUnreadCount change messageList in place and notify the
 * adapter. Selection lives in each item's select flag plus selectedCount and allSelected, which
 * the select, select-all, reset and delete paths keep in step. Deletion runs through a separate
 * presenter and then reloads the list.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.MessageCenterAdapter;
import com.zalronix.zybuilder.contract.AddressListContract2;
import com.zalronix.zybuilder.contract.MessageContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.presenter.DeleteAddressPresenterImpl;
import com.zalronix.zybuilder.presenter.MessageListPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYMessageCenterActivity extends BaseActivity implements MessageContract.View2, MessageCenterAdapter.OnMessageClickListener {
    /**
     * These two values are passed to adapter.setEditMode and stored in editMode.
     */
    private static final int EDIT_OFF = 0;      //编辑状态关闭
    private static final int EDIT_ON = 1;       //编辑状态打开
    @BindView(R.id.activity_message_center_rv)
    RecyclerView activityMessageCenterRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_title_right_content_tv)
    TextView top_title_right_content_tv;
    @BindView(R.id.delete)
    TextView mBtnDelete;//删除
    @BindView(R.id.select_all)
    TextView mSelectAll;//全选
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;//已选择的个数
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;

    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;    //删除文字
    /**
     * Read from the intent in initData: 1 and 2 choose their own titles, and any other value,
     * including the default 0, falls to the last title. It is sent with every page load and with
     * markAllRead.
     */
    private int msgType;
    private MessageListPresenter presenter;
    private MessageCenterAdapter adapter;
    private List<ZYMessageList.DataBean.ZiXunListBean> messageList;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Set by onMessageClick so that showUnreadCount can later mark that same row as read.
     */
    private int clickedPosition;

    /**
     * editMode drives the adapter, while editing gates onMessagesChanged; toggleEditMode and
     * deleteSelected must set both together.
     */
    private int editMode = EDIT_OFF;    //编辑状态
    /**
     * True only after select-all or after single selections bring selectedCount up to the list
     * size; any deselection clears it.
     */
    private boolean allSelected = false;
    /**
     * Counts selected rows; it goes up and down in onMessagesChanged and is reset by select-all,
     * reset and delete.
     */
    private int selectedCount = 0;


    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    /**
     * True selects append in showMessageList, false selects replace; load-more sets it, and
     * loadFirstPage and refresh clear it.
     */
    private boolean loadingMore = false;
    /**
     * Page number of the last request; pages are 10 items, and load-more advances it before
     * asking.
     */
    private int pageIndex = 1;
    private boolean editing = false;

    /**
     * Deletion goes through a one-off presenter whose view callback, on success, asks the list
     * presenter to reload the messages and shows the server's message. Loading callbacks are left
     * empty; a failed delete shows its error message.
     */
    private void deleteMessages(String ids) {
        DeleteAddressPresenterImpl presenter = new DeleteAddressPresenterImpl(new AddressListContract2.View2() {
            @Override
            public void showAddressList(ZYAddressDelete zyAddressDelete) {
                // The qualified name is needed because the local delete presenter shadows the list
                // presenter field here.
                ZYMessageCenterActivity.this.presenter.loadMessages();
                ToastUtils.showToast(zyAddressDelete.getErrMsg());
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void showMessage(String msg) {

            }
        }, ids, "XiaoXiRecords");
        // The call starts the delete; the result arrives later through the callbacks above.
        presenter.deleteRecords();
    }

    /**
     * 重置勾选状态
     */
    private void resetSelection() {
        // It clears every flag, the count, the counter text and the select-all label, but it does
        // not notify the adapter; deleteSelected does that after calling it.
        selectedCount = 0;
        for (ZYMessageList.DataBean.ZiXunListBean message : messageList) {
            message.setSelect(false);
        }
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        allSelected = false;
        mSelectAll.setText("全选");
        updateDeleteButton(0);
    }

    private void deleteSelected() {
        // With nothing selected it disables the button and returns before the join, because an
        // empty builder would make the substring end index -1.
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).isSelect()) {
                // Selected items are joined by their relation id, each followed by a comma. The
                // trailing comma is cut next. For example, two items 1 and 2 give "1,2,".
                stringBuilder.append(messageList.get(i).getRelationId()+",");
            }
        }
        // "1,2," becomes "1,2".
        String cmids = stringBuilder.substring(0, stringBuilder.length() - 1);

        deleteMessages(cmids);

        // The UI leaves edit mode right away without waiting for the delete result. The text,
        // bottom bar, the editing flag and editMode are reset here by hand, not through
        // toggleEditMode.
        selectedCount = 0;
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        updateDeleteButton(selectedCount);
        top_title_right_delete.setText("编辑");
        mLlMycollectionBottomDialog.setVisibility(View.GONE);
        editing = false;
        editMode = EDIT_OFF;
        adapter.setEditMode(editMode);
        resetSelection();
        adapter.notifyDataSetChanged();
    }

    private void toggleSelectAll() {
        // The adapter is null only before initData has run, so there is nothing to select yet.
        if(adapter==null){
            return;
        }
        // The branch depends on allSelected, not on the current count. For example, with 5 rows
        // and 2 picked by hand, allSelected is false, so all 5 become selected and selectedCount
        // becomes 5.
        if(!allSelected){
            for(int i = 0,size=messageList.size(); i<size; i++){
                messageList.get(i).setSelect(true);
            }
            selectedCount = messageList.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            allSelected = true;
        }else{
            for(int i = 0,size=messageList.size(); i<size; i++){
                messageList.get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateDeleteButton(selectedCount);
        mTvSelectNum.setText("("+String.valueOf(selectedCount)+")");
    }
    /**
     * 更新删除按钮状态
     */
    private void updateDeleteButton(int selectedCount) {
        // The parameter shadows the field, so callers pass the count they want shown. Zero
        // disables the button and gives it the colorPrimaryDark_readed color; any other value
        // enables it in black.
        if (selectedCount != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(ZYMessageCenterActivity.this, R.color.colorPrimaryDark_readed));
        }
    }
    /**
     * 开启或关闭编辑模式
     */
    private void toggleEditMode() {
        // The mode flips on each call; leaving edit mode also clears every selection, so a later
        // entry starts from none.
        editMode = editMode == EDIT_OFF ? EDIT_ON : EDIT_OFF;
        if (editMode == EDIT_ON) {
            top_title_right_delete.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editing = true;
        } else {
            top_title_right_delete.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editing = false;
            resetSelection();
        }
        // The adapter is told the mode only when it exists; toggleEditMode is reached only from
        // onClick, and onClick allows it only with a non-empty list.
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }
    @Override
    public void onMessageClick(int position) {
        // The position is remembered before the read request so that showUnreadCount can update
        // this row when the presenter reports back.
        clickedPosition = position;
        presenter.markMessageRead(messageList.get(position).getRelationId()+"");

        Intent intent = new Intent(this, ZYConsultationDetailsActivity.class);
        // The id is passed as a String, and the detail screen is started for a result with request
        // code 1112.
        intent.putExtra("RelationId", Integer.toString(messageList.get(position)
                .getRelationId()));
        intent.putExtra("Title", messageList.get(position).getBiaoTi());
        intent.putExtra("Url", messageList.get(position)
                .getXiangQingLianJie());
        intent.putExtra("FenXiang", messageList.get(position).getZhuanZaiLianJie());
        startActivityForResult(intent, 1112);
    }

    @Override
    public void initData() {
        // The list must exist before the adapter is built on it, because later loads refill this
        // same object in place.
        messageList = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new MessageListPresenter(this,multipleStatusView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activityMessageCenterRv.setLayoutManager(layoutManager);
        msgType = getIntent().getIntExtra("msgType", 0);
        if (msgType == 1) {
            top_title_right_content_tv.setText("消息通知");
        } else if (msgType == 2) {
            top_title_right_content_tv.setText("干货文章");
        }else {
            top_title_right_content_tv.setText("活动");
        }

        adapter = new MessageCenterAdapter(activity,messageList);
        // Page 1 of 10 is requested at once; the reply fills messageList through showMessageList
        // or showMessages.
        presenter.loadMessageList(msgType, 1, 10);
        activityMessageCenterRv.setAdapter(adapter);
        // 配置刷新控件
        CommonUtils2.setupRefreshLayout(smartRefreshLayout);

        // 刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right away, without waiting for the reply, and
                // setNoMoreData(false) re-enables load-more after an earlier empty page ended it.
                loadFirstPage();
                pageIndex = 1;
                refreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
                loadingMore = false;
            }
        });

        // 加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // From page 1 this requests page 2; a non-empty reply is appended, and hideLoading
                // stops the load-more indicator.
                pageIndex = pageIndex + 1;
                loadingMore = true;
                presenter.loadMessageList(msgType, pageIndex, 10);
            }
        });
        if (adapter != null) {
            adapter.setOnMessageClickListener(this);
        }
    }

    @Override
    public void showMessages(List<ZYMessageList.DataBean> mList) {
        // It replaces the whole list with the first entry's ZiXunList; an empty outer list or an
        // empty inner list shows the empty state.
        if (mList.size() > 0) {
            messageList.clear();
            messageList.addAll(mList.get(0).getZiXunList());
            adapter.notifyDataSetChanged();
            if (messageList.size() > 0) {

                multipleStatusView.showContent();
                if(activityMessageCenterRv != null && adapter != null){
                    activityMessageCenterRv.setAdapter(adapter);
                }
            } else {
                multipleStatusView.showEmpty();
            }
        } else {
            multipleStatusView.showEmpty();
        }
    }
    @Override
    public void onMessagesChanged(int position, List<ZYMessageList.DataBean.ZiXunListBean> mList) {
        // Taps change selection only in edit mode. Selecting raises the count, and the count
        // reaching the list size marks all selected: with 3 rows, the third pick makes
        // selectedCount 3 and switches the label. Deselecting always clears allSelected.
        if(editing){
            if(!mList.get(position).isSelect()){
                selectedCount++;
                mList.get(position).setSelect(true);
                if(selectedCount == mList.size()){
                    allSelected = true;
                    mSelectAll.setText("取消全选");
                }
            }else{
                mList.get(position).setSelect(false);
                selectedCount--;
                allSelected = false;
                mSelectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            mTvSelectNum.setText("("+String.valueOf(selectedCount)+")");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 结束刷新
     */
    @Override
    public void hideLoading() {
        // Any load that hides loading also ends a pending load-more animation, so a failed page
        // does not leave it spinning.
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    protected void loadFirstPage() {
        // Clearing loadingMore makes the next showMessageList replace the list instead of
        // appending to it.
        loadingMore = false;
        pageIndex = 1;
        presenter.loadMessageList(msgType, 1, 10);
    }

    /**
     * loadingMore decides between append and replace. An empty page while loading more ends
     * load-more via the refresh layout. An empty first page shows the empty state. Note that
     * loadingMore is only reset when the first page is reloaded.
     */
    @Override
    public void showMessageList(MessageNewListBean bean) {
        if (loadingMore) {
            if (CommonUtils2.isCollectionNotEmpty(bean.getResultData().getZiXunList())) {
                if (multipleStatusView != null) {
                    multipleStatusView.showContent();
                }
                messageList.addAll(bean.getResultData().getZiXunList());
                adapter.notifyDataSetChanged();
            } else {
                // This stops further load-more until a refresh calls setNoMoreData(false).
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (CommonUtils2.isCollectionNotEmpty(bean.getResultData().getZiXunList())) {
                if (multipleStatusView != null) {
                    multipleStatusView.showContent();
                }
                messageList.clear();
                messageList.addAll(bean.getResultData().getZiXunList());
                adapter.notifyDataSetChanged();
            } else {
                if (multipleStatusView != null) {
                    multipleStatusView.showEmpty();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; it sets the same result, 1004, as the title back
        // button before finishing.
        if (event.getKeyCode() == 4) {
            setResult(1004, new Intent());
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showUnreadCount(int msgType) {
        // The parameter shadows the msgType field. A value of 1 reloads the first page after 1000
        // ms on a new Handler. Any other value only sets the IsYiDu of the row at clickedPosition
        // to "1" and redraws.
        if (msgType == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFirstPage();
                }
            }, 1000);
        }else {
            messageList.get(clickedPosition).setIsYiDu("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_message_center;
    }

    @OnClick({R.id.top_title_right_back, R.id.tvAllRead, R.id.top_title_right_delete,R.id.btn_delete,R.id.select_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_right_back:
                setResult(1004, new Intent());
                finish();
                break;
            case R.id.tvAllRead:
                presenter.markAllRead(msgType);
                break;
            case R.id.top_title_right_delete:
                // Edit mode can only be toggled while there are messages, so selection never
                // starts on an empty list.
                if (messageList != null && messageList.size() > 0) {
                    toggleEditMode();
                }
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                // Deletion is a no-op with zero selected; otherwise it sends the ids and leaves
                // edit mode at once.
                deleteSelected();
                break;
        }
    }
}
