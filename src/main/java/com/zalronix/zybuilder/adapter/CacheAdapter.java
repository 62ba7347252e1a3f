/*
 * Lists cached course records and offers an edit mode for picking records by server id. getView
 * fills a row from a CourseRecord: its size in megabytes, a watched or unwatched label read from
 * preferences, its title, and a checkbox whose view id is the record's serverId. Ticking or
 * unticking a box adds or removes that id in selectedIds. setSelectedIds and setEditMode reset
 * that list, and callers read it through getSelectedIds. Records whose isChecked is true get an
 * overdue icon and muted text colours.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.util.ArrayList;

public class CacheAdapter extends BaseAdapter {

    private CacheHolder holder = null;

    private ArrayList<CourseRecord> items;

    private boolean editMode;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Holds the server ids of ticked rows, each at most once. getSelectedIds returns this same
     * list object, not a copy.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    public CacheAdapter(ArrayList<CourseRecord> items, Context context) {

        this.context = context;

        // A null or empty list is replaced with a new empty list, so getCount never dereferences
        // null.
        if (items == null || items.isEmpty()) {

            this.items = new ArrayList<>();
        } else {

            this.items = items;
        }

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setItems(ArrayList<CourseRecord> items) {

        // This uses the same null guard as the constructor but does not call notifyDataSetChanged,
        // so the caller must trigger the redraw.
        if (items == null || items.isEmpty()) {

            this.items = new ArrayList<>();
        } else {

            this.items = items;

        }
    }

    /**
     * The passed list is copied in only when selectAll is true. With false the argument is ignored
     * and the selection ends up empty.
     */
    public void setSelectedIds(ArrayList<Integer> selectedIds, boolean selectAll) {

        this.selectedIds.clear();

        if (selectAll) {
            this.selectedIds.addAll(selectedIds);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // Entering or leaving edit mode drops any earlier selection before the rows are redrawn.
        selectedIds.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;


        if (convertView == null) {

            view = inflater.inflate(R.layout.item_cache, null);

            holder = new CacheHolder();

            holder.checkBox = (CheckBox) view.findViewById(R.id.cache_check);

            holder.failureText = (TextView) view.findViewById(R.id.Download_failure);

            holder.sizeText = (TextView) view.findViewById(R.id.file_currentSize);

            holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_progressbar);

            holder.title = (TextView) view.findViewById(R.id.cache_title);

            holder.overdueIcon = (ImageView) view.findViewById(R.id.ivClassOverdue);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (CacheHolder) convertView.getTag();

        }

        long currentSize = items.get(position).totalSize;

        holder.progressBar.setVisibility(View.INVISIBLE);

        // With a size of zero this text view is not updated. Otherwise bytes become megabytes with
        // one decimal: 5,242,880 bytes gives 5.0, shown as 5.0M/5.0M.
        if (currentSize != 0) {

            float currentSizes = currentSize / 1024.0f / 1024.0f;

            String totalSize = String.format("%.1fM/%.1fM", currentSizes, currentSizes);


            holder.failureText.setText(totalSize);
        }

        // The watched flag is looked up in preferences keyed by the record's tstopUrl, with false
        // passed as the default.
        Boolean isChecked = (Boolean) PrefsUtil.get(context, items.get(position).tstopUrl, false);

        if (isChecked) {

            holder.sizeText.setText("已观看");
        } else {

            holder.sizeText.setText("未观看");
        }

        if (items != null && items.size() > 0) {

            holder.title.setText(items.get(position).name);

            if (editMode) {

                holder.checkBox.setVisibility(View.VISIBLE);

            } else {

                holder.checkBox.setVisibility(View.GONE);
            }

            int id = items.get(position).serverId;

            // Storing the serverId as the checkbox's view id lets the listener below tell which
            // record it belongs to from buttonView alone.
            holder.checkBox.setId(id);

            // The checked state is taken from selectedIds rather than kept in the view, because a
            // recycled row may have shown another record.
            if (selectedIds.contains(id)) {

                holder.checkBox.setChecked(true);

            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {

                            if (isChecked) {
                                if (selectedIds.contains(buttonView.getId())) {
                                    return;
                                }

                                selectedIds.add(buttonView.getId());
                            } else {
                                // Integer.valueOf selects remove(Object), which removes the id
                                // itself. A plain int would be taken as a list index.
                                selectedIds.remove(Integer
                                        .valueOf(buttonView.getId()));
                            }

                        }
                    });

            if (items.get(position).isChecked()) {

                holder.overdueIcon.setVisibility(View.VISIBLE);

                holder.title.setTextColor(0xFFA8A5A5);

                holder.failureText.setTextColor(0xFFA8A5A5);

                holder.sizeText.setTextColor(0xFFA8A5A5);

            } else {

                holder.overdueIcon.setVisibility(View.GONE);

                holder.title.setTextColor(0xFF333333);

                holder.failureText.setTextColor(0xFFEC5A29);

                holder.sizeText.setTextColor(0xFFEC5A29);

            }

        }

        return view;
    }

    private class CacheHolder {
        public TextView title;

        public TextView failureText;

        public TextView sizeText;

        public ProgressBar progressBar;

        public CheckBox checkBox;

        public ImageView overdueIcon;

    }

}
