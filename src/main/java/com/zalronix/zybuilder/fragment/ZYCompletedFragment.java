/*
 * Lists downloaded course videos from OfflineStore, lets the user play a cached HLS playlist, and
 * lets the user select and delete downloads. reloadData rebuilds downloadList and the parallel
 * allIds from every downloaded class. A broadcast receiver registered in initViews calls
 * reloadData again when downloads change. ExpirePresenterImpl returns expired class ids through
 * showExpire, which flags each matching record as checked. Item clicks treat that flag as
 * "expired" and block playback. Deleting selected items removes their files, resets their store
 * entries, and leaves edit mode through the hosting ZYCacheActivity.
 */
package com.zalronix.zybuilder.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.activity.ZYPlayerActivity;
import com.zalronix.zybuilder.adapter.CacheAdapter;
import com.zalronix.zybuilder.contract.ExpireContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.ZYExpireBeen;
import com.zalronix.zybuilder.presenter.ExpirePresenterImpl;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.CommonUtils;
import com.zalronix.zybuilder.utils.FileUtils2;
import com.zalronix.zybuilder.utils.ListMapCodec;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ZYCompletedFragment extends BaseFragment implements ExpireContract.View2 {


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
    @BindView(R.id.my_listview)
    ListView myListview;
    private CacheAdapter adapter;
    private ArrayList<CourseRecord> downloadList;
    private DownloadingReceiver receiver;
    ExpirePresenterImpl presenter;
/**
 * Holds the serverId of every listed record, in the same order as downloadList, and is used as the
 * set for select-all.
 */
private ArrayList<Integer> allIds;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloads;
    }

    @Override
    public void initViews() {
        // This receiver is registered on the activity and is unregistered in onDestroyView, so the
        // two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhongyewx.service.downloading");
        receiver = new DownloadingReceiver();
        getActivity().registerReceiver(receiver, filter);
        presenter = new ExpirePresenterImpl(this);

        downloadList = new ArrayList<>();
        allIds = new ArrayList<>();
        // The adapter starts with null items, and reloadData later supplies downloadList through
        // setItems.
        adapter = new CacheAdapter(null, getContext());
        myListview.setAdapter(adapter);
        // The expire request goes out before the list is built, and its answer sets flags on the
        // records found in downloadList when showExpire runs.
        presenter.loadExpire(0);
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For these records the checked flag means expired, as set by showExpire, so an
                // expired item only shows a toast.
                boolean isExpire = ((CourseRecord) parent.getAdapter().getItem(position)).isChecked();
                if (isExpire) {
                    ToastUtils.showToast(getString(R.string.string_expire_course));
                    return;
                }
                // The adapter item is read by position from downloadList, which relies on the
                // adapter holding that same list.
                CourseRecord task = downloadList.get(position);
                int classId = task.serverId;
                String tempUrl = task.tstopUrl;
                // The record's tstopUrl is stored as a preference key with the value true before
                // the list is refreshed and playback starts.
                PrefsUtil.put(getContext(),
                        tempUrl,
                        Boolean.TRUE);

                adapter.notifyDataSetChanged();
                playTask(task, classId);
            }
        });

        reloadData();
    }

    /**
     * Returns true only for an exact match of one comma-separated entry. For example, "12,34"
     * matches classId 34, but classId 3 does not match.
     */
    private boolean containsId(int classId, String expireList) {
        List<String> list = ListMapCodec.splitBy(expireList, ",");
        if (list.size() <= 0) return false;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i), String.valueOf(classId)))
                return true;
        }
        return false;
    }

    private void deleteTask(final CourseRecord task) {
        // An empty localPath skips file removal, but the store entry is still reset.
        if (task.localPath.length() > 0) {
            // For an .m3u8 playlist the whole parent folder is deleted, which removes the playlist
            // and the files beside it.
            if (task.localPath.endsWith(".m3u8")) {
                FileUtils2.deleteRecursively(new File(task.localPath).getParentFile());
            } else {
                FileUtils2.deleteRecursively(new File(task.localPath));
            }
        }
        OfflineStore.resetDownload(getContext(), task.serverId, task.localPath);
        // The list reloads after each deletion, so deleting n items reloads n times.
        reloadData();
    }

    @OnClick({R.id.btn_delete, R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete://删除
                deleteSelected();
                adapter.notifyDataSetChanged();
                break;
            case R.id.select_all://全选
                // The label text itself stores the toggle state, so both branches must keep these
                // two strings in sync.
                if (selectAll.getText().equals("全选")) {
                    selectAll.setText("取消全选");
                    adapter.setSelectedIds(allIds,true);
                } else {
                    selectAll.setText("全选");
                    adapter.setSelectedIds(allIds,false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void setSelectMode(boolean selecled) {
        // The adapter is null until initViews runs, so calls made before then are ignored.
        if (adapter == null) return;
        adapter.setEditMode(selecled);
        if (selecled) {
            xiazailayhout.setVisibility(View.VISIBLE);
            selectAll.setText("全选");
        } else {
            xiazailayhout.setVisibility(View.GONE);
        }
    }


    private ArrayList<Integer> selectedIds;

    public void deleteSelected() {
        selectedIds = adapter.getSelectedIds();
        for (int i = 0; i < selectedIds.size(); i++) {
            // The ids come from the adapter's selection and are resolved back to records through
            // OfflineStore.
            CourseRecord task = OfflineStore.findVideo(getContext(), selectedIds.get(i));
            deleteTask(task);
        }
        ((ZYCacheActivity)getActivity()).toggleEditMode();
        xiazailayhout.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }


    private void playLocal(CourseRecord task, int classId) {
        String path = task.localPath;
        // With no stored path, the path is derived as the download folder plus "/output.m3u8" and
        // is saved to the store before use.
        if (path.equals("")) {
            File folder = CommonUtils.getVideoDownloadDir(getContext(), task.localPath, String.valueOf(task.serverId));
            OfflineStore.updateLocalPath(getContext(),
                    task.serverId,
                    folder.getAbsolutePath() + "/output.m3u8");
            path = folder.getAbsolutePath() + "/output.m3u8";
        }
        // Playback starts only when the file exists and ends in .m3u8; an existing file with
        // another ending does nothing.
        if (CommonUtils.fileExists(path)) {
            if (path.endsWith(".m3u8")) {
                Intent intent = new Intent(getContext(), ZYPlayerActivity.class);
                intent.putExtra("isLive", false);
                intent.putExtra("path", path);
                intent.putExtra("title", task.name);
                intent.putExtra("currPosition", (int) task.playTime);
                intent.putExtra("lessonId", task.serverId);
                intent.putExtra("isLocal", 1);
                intent.putExtra("serverId", classId);
                startActivity(intent);
            }
        } else {
            Toast.makeText(getContext(), "缓存不存在", Toast.LENGTH_SHORT).show();
        }
    }

    private void playTask(CourseRecord task, int classId) {
        if (task == null) return;
        String playUrlString = task.playUrl;
        String tstop = task.tstopUrl;
        // With both URLs empty, nothing plays.
        if (TextUtils.isEmpty(playUrlString) && TextUtils.isEmpty(tstop)) return;
        // Without a tstopUrl, local playback runs only when playUrl contains the fixed marker
        // substring; with a tstopUrl it always runs.
        if (TextUtils.isEmpty(tstop)) {
            if (playUrlString.contains("YOUR_ACCOUNT_ID_")) {
                playLocal(task, classId);
            } else return;
        } else {
            playLocal(task, classId);
        }
    }

    private void reloadData() {
        downloadList.clear();
        allIds.clear();
        // A null set shows the empty state and returns after the lists have already been cleared.
        Set<Integer> classIds = OfflineStore.findDownloadedClassIds(getContext());
        if (classIds == null) {
            // These null checks cover calls made while the bound status view has been cleared by
            // unbind.
            if (multipleStatusView != null) {
                multipleStatusView.showEmpty();
            }
            return;
        }
        for (int classId : classIds) {
            ArrayList<CourseRecord> classes = OfflineStore.listDownloadedVideos(getContext(), classId);
            downloadList.addAll(classes);
            for (CourseRecord item : classes) {
                allIds.add(item.serverId);
            }
        }
        adapter.setItems(downloadList);
        adapter.notifyDataSetChanged();
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Matching here uses each record's classId, while the selection and allIds use serverId.
     */
    @Override
    public void showExpire(ZYExpireBeen expireBeen, int position) {
        // The returned ids are joined with commas so that containsId can split them again for each
        // record.
        String expireList = ListMapCodec.joinList(expireBeen.getResultData(), ",");
        for (int i = 0; i < downloadList.size(); i++) {
            downloadList.get(i).setChecked(containsId(downloadList.get(i).classId, expireList));
        }
        adapter.notifyDataSetChanged();
    }

    private class DownloadingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            // Only the one action registered in initViews triggers a reload; null intents and
            // other actions are ignored.
            boolean isAction = "com.zhongyewx.service.downloading"
                    .equals(intent.getAction());

            if (isAction) {
                reloadData();
            }
        }
    }
}
