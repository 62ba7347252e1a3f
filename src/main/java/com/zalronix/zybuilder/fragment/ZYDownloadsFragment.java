/*
 * Lists unfinished offline videos from OfflineStore in a cursor-backed list. The user can start or
 * pause each one, select and delete several in edit mode, and downloads resume when the network
 * changes. Item taps pass a server id through a Handler message to toggleDownload, which drives
 * the bound ZYDownloadService through its binder and updates the stored status. The binder stays
 * null until the service connects. initViews binds the service, onResume installs a fresh cursor
 * and registers the receiver, onStop closes the cursor and unregisters, and onDestroy unbinds.
 */
package com.zalronix.zybuilder.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.adapter.DownloadCacheAdapter;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.DownloadTask;
import com.zalronix.zybuilder.service.NetBroadcastReceiver;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.service.ZYDownloadService;
import com.zalronix.zybuilder.utils.CommonUtils;
import com.zalronix.zybuilder.utils.FileUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZYDownloadsFragment extends BaseFragment implements NetBroadcastReceiver.NetworkListener {

    /**
     * Message codes for handler: item taps are posted as MSG_ITEM_CLICK, and status broadcasts
     * send MSG_DOWNLOAD_STATUS.
     */
    public static final int MSG_ITEM_CLICK = 1;
    public static final int MSG_REFRESH_LIST = 2;
    public static final int MSG_DOWNLOAD_STATUS = 3;
    public static final int MSG_DELETE_DONE = 4;
    @BindView(R.id.my_listview)
    ListView myListview;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    @BindView(R.id.xiazailayhout)
    LinearLayout xiazailayhout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private DownloadCacheAdapter adapter;
    private ExecutorService downloadExecutor = Executors.newFixedThreadPool(1);
    private List<CourseRecord> downloadItems;
    private DownloadReceiver receiver;
    private ArrayList<Integer> selectedIds;// 用户选择的待删除视频的ID
    private ArrayList<Integer> allIds;      // 列表中的所有ID

    /**
     * Set in onServiceConnected; null until the connection completes.
     */
    private ZYDownloadService.DownloadBinder binder;
    private ServiceConnection serviceConnection;
    private RelativeLayout bottomLayout;
    /**
     * Static reference to the most recently created instance, set in initViews and cleared in
     * onDestroy, so that network-change notifications reach it while it exists.
     */
    public static NetBroadcastReceiver.NetworkListener listener;

    /**
     * Binds through the application context, and onDestroy unbinds through the same context, so
     * the two calls must stay matched. BIND_AUTO_CREATE creates the service if it is not already
     * running.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(activity, ZYDownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (ZYDownloadService.DownloadBinder) service;
            }
        };
        activity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * An empty localPath means there is no file to remove, but the store entry is reset either
     * way.
     */
    private void deleteDownloadedItem(CourseRecord record) {
        if (record.localPath.length() > 0) {
            if (record.localPath.endsWith(".m3u8")) {
                // m3u8 视频删除其所在的整个目录
                FileUtils2.deleteRecursively(new File(record.localPath).getParentFile());
            } else {
                FileUtils2.deleteRecursively(new File(record.localPath));
            }
        }
        OfflineStore.resetDownload(getContext(), record.serverId, record.localPath);
    }


    /**
     * 开始和暂停下载
     *
     * @param serverId
     */
    private void toggleDownload(int serverId) {

        // The record is read before the binder call, so both checks below see the status from
        // before this tap. A status of 1 is paused and stored as 2; any other status asks the
        // binder to start. Separately, when the service holds no task under this record's tstopUrl
        // and the status was 3, it is stored as 1 and the list is requeried.
        CourseRecord record = OfflineStore.findVideo(activity, serverId);
        String url = record.tstopUrl;

        if (null != binder) {
            if (record.downloadStatus == 1) {
                binder.pauseDownload(serverId);
                OfflineStore.updateDownloadStatus(activity, serverId, 2);
            } else {
                binder.startDownload(serverId);
            }
        }

        if (!ZYDownloadService.downloadTasks.containsKey(url)) {
            if (record.downloadStatus == 3) {
                OfflineStore.updateDownloadStatus(activity, serverId, 1);
                refreshCursor();

            }

        }
    }

    /**
     * Swaps in a fresh query of unfinished videos and chooses the content or the empty state by
     * whether the cursor has a first row; a null cursor also shows the empty state.
     */
    private void refreshCursor() {
        Cursor cursor = OfflineStore.queryUnfinishedVideos(activity);
        if (cursor != null && cursor.moveToFirst()) {
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
    }

    /**
     * Item taps are posted here instead of being handled inline, so toggleDownload runs on this
     * handler's looper after the click callback has returned.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ITEM_CLICK:

                    Bundle resultData = msg.getData();
                    if (null != resultData) {
                        toggleDownload(resultData.getInt("server_id"));
                    }
                    break;

            }
        }
    };


    /**
     * Receives store and service broadcasts only while registered, that is, between onResume and
     * onStop.
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.zhongyewx.datachange".equals(intent.getAction())) {
                intent.getIntExtra("type", 0);
                // 数据发生变化，刷新ListView
                refreshCursor();

            } else if ("com.zhongyewx.service.downloading".equals(intent.getAction())) {

            } else if ("com.zhongyewx.service.downloadstatus".equals(intent.getAction())) {
                // 下载状态发生变化
                handler.sendEmptyMessage(MSG_DOWNLOAD_STATUS);
            }
        }
    }

    /**
     * Unregisters any earlier receiver first, so repeated onResume calls never leave two receivers
     * registered at once.
     */
    private void registerDownloadReceiver() {
        unregisterDownloadReceiver();
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhongyewx.datachange");
        filter.addAction("com.zhongyewx.service.downloading");
        filter.addAction("com.zhongyewx.service.downloadstatus");
        filter.addAction("com.zalronix.edit");
        activity.registerReceiver(receiver, filter);
    }

    private void unregisterDownloadReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void initViews() {
        activity = getActivity();
        listener = this;
        // allIds is filled only here, from the rows present when the views are created, and it is
        // what select-all marks. Example: three unfinished rows with server_id 7, 9 and 12 give
        // allIds [7, 9, 12].
        allIds = new ArrayList<>();
        Cursor cursor = OfflineStore.queryUnfinishedVideos(activity);
        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int server_id = cursor.getInt(cursor.getColumnIndex("server_id"));
                allIds.add(server_id);
            }
        } else {
            multipleStatusView.showEmpty();
        }
        // The adapter is created even when the cursor is empty or null, so later refreshes can
        // swap a cursor in.
        adapter = new DownloadCacheAdapter(activity, cursor);
        adapter.setHandler(handler);
        myListview.setAdapter(adapter);
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are refused when there is no network, and also when the wifi-only
                // preference is set but wifi is not connected.
                if (!CommonUtils.isNetworkConnected(activity)) {
                    ToastUtils.showToast("当前无网络");
                    return;
                }

                if (!CommonUtils.isWifiConnected(activity) && AppPrefs.isDownloadWifi()) {
                    ToastUtils.showToast("当前设置只在wifi下缓存视频");
                    return;
                }

                CourseRecord item = (CourseRecord) adapter.getItem(position);

                Message msg = handler.obtainMessage();
                msg.what = MSG_ITEM_CLICK;

                Bundle bundle = new Bundle();
                bundle.putInt("server_id", item.serverId);
                msg.setData(bundle);

                handler.sendMessage(msg);
            }
        });

        bindDownloadService();
    }

    /**
     * For each checked id, cancels its download in the service, then deletes its files and resets
     * its store entry. The host must be a ZYCacheActivity, because its edit mode is toggled
     * directly through a cast.
     */
    public void deleteSelected() {
        selectedIds = adapter.getCheckedIds();
        for (int i = 0; i < selectedIds.size(); i++) {
            CourseRecord record = OfflineStore.findVideo(getContext(), selectedIds.get(i));
            binder.cancelDownload(record.serverId);
            deleteDownloadedItem(record);
        }
        ((ZYCacheActivity) getActivity()).toggleEditMode();
        xiazailayhout.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }

    /**
     * Does nothing before initViews has created the adapter. Entering edit mode resets the
     * select-all label, whose text the select_all click reads to choose between selecting and
     * clearing.
     */
    public void setEditMode(boolean flag) {
        if (adapter == null) {
            return;
        }
        adapter.setEditMode(flag);
        if (flag) {
            xiazailayhout.setVisibility(View.VISIBLE);
            selectAll.setText("全选");
        } else {
            xiazailayhout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloads;
    }

    @OnClick({R.id.btn_delete, R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                deleteSelected();
                adapter.notifyDataSetChanged();
                break;
            case R.id.select_all:
                // The label text acts as the toggle state: while it reads "全选", a tap marks every
                // id in allIds and flips the label; otherwise a tap unmarks them all.
                if (selectAll.getText().equals("全选")) {
                    selectAll.setText("取消全选");
                    adapter.restoreSelection(allIds, true);
                } else {
                    selectAll.setText("全选");
                    adapter.restoreSelection(allIds, false);
                }
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds through the application context used in bindDownloadService. The static listener
        // is cleared only if it still points here, so a newer instance that has already replaced
        // it keeps receiving network changes.
        activity.getApplicationContext().unbindService(serviceConnection);
        // 页面关闭后不再接收网络变化
        if (listener == this) {
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // onStop closed the previous cursor, so a fresh query is installed before the list draws
        // again; the receiver registered here is removed in onStop.
        Cursor cursor = OfflineStore.queryUnfinishedVideos(activity);
        adapter.changeCursor(cursor);
        registerDownloadReceiver();
        super.onResume();
        MobclickAgent.onPageStart("ZYDownloadingFragment");//统计页面
    }

    @Override
    public void onStop() {
        adapter.getCursor().close();
        unregisterDownloadReceiver();
        super.onStop();
    }

    /**
     * Downloads are resumed only for netStatus 1, or for 0 when the wifi-only preference is off;
     * in every case the list is requeried afterwards. A video that the binder already reports as
     * downloading is left alone rather than started a second time.
     */
    @Override
    public void onNetworkChanged(int netStatus) {
        if (netStatus == 1
                || (netStatus == 0 && !AppPrefs.isDownloadWifi())) {
            Cursor downloadingCursor = OfflineStore.queryDownloadingVideos(activity);
            Cursor cursor = downloadingCursor;
            // Prefers a video that is already downloading. When there is none, it falls back to
            // the first failed video. Only the first row is started, unless its task still runs.
            if (downloadingCursor.moveToFirst()) {
            } else {
                cursor = OfflineStore.queryFailedVideos(activity);
            }
            if (cursor != null && cursor.moveToFirst() && binder != null) {
                int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                if (binder.getDownloadStatus(serverId) != DownloadTask.STATUS_DOWNLOADING) {
                    binder.startDownload(serverId);
                }
            }
        }
        refreshCursor();
    }
}
