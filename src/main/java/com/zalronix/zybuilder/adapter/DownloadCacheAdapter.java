/*
 * Shows rows of the offline download table through a CursorAdapter, one row per cached video with
 * its name, size, progress bar, status text and an optional check box. bindView and getItem both
 * read a row's values into a CourseRecord through readRecord. A tap on the status is sent to the
 * owning screen's Handler as MSG_ITEM_CLICK with the row's server_id. In edit mode, ticks are kept
 * in checkedIds by server_id rather than by row position, and both setEditMode and
 * restoreSelection reset them.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.ZYDownloadsFragment;
import com.zalronix.zybuilder.service.CourseRecord;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 正在缓存的视频（离线库里状态 1 下载中、2 已暂停、3 等待中的行）。
 * 每行显示名称、进度和状态；点击状态文字发 MSG_ITEM_CLICK 给 Handler，由页面开始或暂停下载。
 * 编辑状态下显示勾选框，勾选的是 server_id。
 */
public class DownloadCacheAdapter extends CursorAdapter {

    private Handler handler;
    private boolean editMode;
    /**
     * Holds the server_id values of ticked rows, not cursor positions. Callers share this list
     * through getCheckedIds.
     */
    private ArrayList<Integer> checkedIds = new ArrayList<>();

    public DownloadCacheAdapter(Activity activity, Cursor cursor) {
        // Flags of 0 turn off automatic requery and the content observer, so the caller must swap
        // or refresh the cursor itself.
        super(activity, cursor, 0);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 进入或退出编辑状态都会清空勾选。
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Switching in either direction forgets earlier ticks. notifyDataSetChanged then rebinds
        // the rows so the check boxes show or hide.
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选清空后，select 为 true 时勾选 ids 里的全部；调用方负责刷新。
     */
    public void restoreSelection(ArrayList<Integer> ids, boolean select) {
        // The ticks are always cleared first. With select false or ids null, the result is no
        // ticks at all.
        checkedIds.clear();
        if (select && ids != null) {
            checkedIds.addAll(ids);
        }
    }

    /**
     * Returns the live list, so any change the caller makes alters what the rows show on their
     * next bind.
     */
    public ArrayList<Integer> getCheckedIds() {
        return checkedIds;
    }

    /**
     * 这一行的记录（不含本地路径以外的题库字段）。
     */
    @Override
    public Object getItem(int position) {
        Cursor cursor = getCursor();
        // moveToPosition fails for a position outside the cursor, and the method then returns
        // null. On success the cursor is left at that row.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        return readRecord(cursor);
    }

    /**
     * Reads the cursor's current row. Each column is looked up by name, so the query must include
     * all twelve columns read here.
     */
    private static CourseRecord readRecord(Cursor cursor) {
        CourseRecord record = new CourseRecord();
        record.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        record.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
        record.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
        record.classtypeId = cursor.getInt(cursor.getColumnIndex("classtype_id"));
        record.classId = cursor.getInt(cursor.getColumnIndex("class_id"));
        record.name = cursor.getString(cursor.getColumnIndex("name"));
        record.playUrl = cursor.getString(cursor.getColumnIndex("play_url"));
        record.tstopUrl = cursor.getString(cursor.getColumnIndex("tstopurl"));
        record.downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
        record.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
        record.totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        record.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
        // A missing local path becomes an empty string, so callers can use it without a null
        // check.
        if (record.localPath == null) {
            record.localPath = "";
        }
        return record;
    }

    /**
     * Maps status 1, 2 and 3 to downloading, paused and waiting. Any other value shows an empty
     * label.
     */
    private static String statusText(int status) {
        switch (status) {
            case 1:
                return "下载中";
            case 2:
                return "已暂停";
            case 3:
                return "等待中";
            default:
                return "";
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is inflated without attaching it to parent. The holder caches the six child
        // views so bindView does not have to look them up again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cache, parent, false);
        CacheHolder holder = new CacheHolder();
        holder.checkBox = view.findViewById(R.id.cache_check);
        holder.statusText = view.findViewById(R.id.Download_failure);
        holder.sizeText = view.findViewById(R.id.file_currentSize);
        holder.progressBar = view.findViewById(R.id.pb_progressbar);
        holder.title = view.findViewById(R.id.cache_title);
        holder.overdueIcon = view.findViewById(R.id.ivClassOverdue);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CacheHolder holder = (CacheHolder) view.getTag();
        final CourseRecord record = readRecord(cursor);
        holder.title.setText(record.name);
        // This list never shows the overdue icon and always shows the progress bar, which resets
        // both on recycled rows.
        holder.overdueIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // 进度按字节算，例如 1048576/5242880 显示 "1.0M/5.0M"，进度条 20
        float downloaded = record.downloadSize / 1024.0f / 1024.0f;
        float total = record.totalSize / 1024.0f / 1024.0f;
        holder.sizeText.setText(String.format(Locale.CHINA, "%.1fM/%.1fM", downloaded, total));
        holder.progressBar.setMax(100);
        // A total of 0 or less shows 0 instead of dividing by zero.
        holder.progressBar.setProgress(record.totalSize > 0 ? (int) (record.downloadSize * 100 / record.totalSize) : 0);
        holder.statusText.setText(statusText(record.downloadStatus));
        // A new listener is made on each bind and captures this row's record, so the message
        // carries the id of the row currently shown.
        holder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = ZYDownloadsFragment.MSG_ITEM_CLICK;
                Bundle bundle = new Bundle();
                bundle.putInt("server_id", record.serverId);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });

        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // 先去掉旧监听再设勾选状态，复用的行不会把状态写进别的记录
        holder.checkBox.setOnCheckedChangeListener(null);
        // The check state comes from checkedIds for this server_id, so ticks stay right when rows
        // are recycled or scrolled.
        holder.checkBox.setChecked(checkedIds.contains(record.serverId));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkedIds.contains(record.serverId)) {
                        checkedIds.add(record.serverId);
                    }
                } else {
                    // Integer.valueOf makes this remove by value, because remove(int) would treat
                    // the id as a list index.
                    checkedIds.remove(Integer.valueOf(record.serverId));
                }
            }
        });
    }

    private static class CacheHolder {
        TextView title;
        TextView statusText;
        TextView sizeText;
        ProgressBar progressBar;
        CheckBox checkBox;
        ImageView overdueIcon;
    }
}
