/*
 * Drives an ExpandableListView of recorded courses. Each group is a DataBean for one subject, and
 * its children are the entries of its getMyKeChengList1 list. Group rows show the subject name, an
 * icon chosen by matching that name, and an arrow image that follows the expanded state. Child
 * rows show the class type name, the class count with a suffix, and two connector lines trimmed at
 * the ends of the group. Ids are plain positions, so hasStableIds reports false.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;

import java.util.List;

public class RecordingAdapter extends BaseExpandableListAdapter {

    private List<ZYRecordingBean.DataBean> groups;
    private Context context;

    public RecordingAdapter(List<ZYRecordingBean.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the size of the group's course list, and getChild and getChildView
        // index that same list.
        return groups.get(i).getMyKeChengList1().size();
    }

    @Override
    public Object getGroup(int i) {

        return groups.get(i);

    }

    @Override
    public Object getChild(int i, int i1) {

        return groups.get(i).getMyKeChengList1().get(i1);

    }

    @Override
    public long getGroupId(int i) {

        return i;

    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpand, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is passed, and a recycled row is refilled
        // in full below.
        if (view == null)
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_recordingone, null);
        TextView textView = view.findViewById(R.id.item_recording);
        textView.setText(groups.get(i).getSubjectName());
        ImageView imageView = view.findViewById(R.id.recoding_image);
        ImageView group_imageview = view.findViewById(R.id.group_imageview);
        // The arrow image is set on every bind because a recycled group row may have been shown in
        // the other state.
        if (isExpand) {
            group_imageview.setImageResource(R.mipmap.jhan);
        } else {
            group_imageview.setImageResource(R.mipmap.kc_jh);
        }
        // The icon is picked by exact string matching. Any subject name not listed, including one
        // that differs only in spacing, falls back to ic_gcjj, the same drawable used for 工程经济.
        if (groups.get(i).getSubjectName().equals("施工管理")) {
            imageView.setImageResource(R.drawable.ic_sggl);
        } else if (groups.get(i).getSubjectName().equals("法规及相关")) {
            imageView.setImageResource(R.drawable.ic_faguixg);
        } else if (groups.get(i).getSubjectName().equals("建筑工程")) {
            imageView.setImageResource(R.drawable.ic_jzgc);
        } else if (groups.get(i).getSubjectName().equals("机电工程")) {
            imageView.setImageResource(R.drawable.ic_jdgc);
        } else if (groups.get(i).getSubjectName().equals("市政工程")) {
            imageView.setImageResource(R.drawable.ic_szgc);
        } else if (groups.get(i).getSubjectName().equals("公路工程")) {
            imageView.setImageResource(R.drawable.ic_glgc);
        } else if (groups.get(i).getSubjectName().equals("水利水电")) {
            imageView.setImageResource(R.drawable.ic_slsd);
        } else if (groups.get(i).getSubjectName().equals("项目管理")) {
            imageView.setImageResource(R.drawable.ic_xmgl);
        } else if (groups.get(i).getSubjectName().equals("工程经济")) {
            imageView.setImageResource(R.drawable.ic_gcjj);
        } else if (groups.get(i).getSubjectName().equals("通信广电")) {
            imageView.setImageResource(R.drawable.ic_txgd);
        } else {
            imageView.setImageResource(R.drawable.ic_gcjj);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null)
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_recordingtwo, null);
        TextView textView = view.findViewById(R.id.item_recording);
        TextView textView1 = view.findViewById(R.id.tvClassCount);
        textView.setTextColor(context.getResources().getColor(R.color.auxiliary_color));
        textView.setText(groups.get(i).getMyKeChengList1().get(i1).getClassTypeName());
        // The count gets a fixed suffix, so 24 becomes 24节.
        textView1.setText(groups.get(i).getMyKeChengList1().get(i1).getClassCount() + "节");
        View line1View = view.findViewById(R.id.viewLine1);
        View line2View = view.findViewById(R.id.viewLine2);
        // The top line is hidden on the first child and the bottom line on the last, so lines join
        // only between entries. With a single child both lines are hidden.
        if (i1 == 0) {
            line1View.setVisibility(View.INVISIBLE);
        } else {
            line1View.setVisibility(View.VISIBLE);
        }

        if (i1 == groups.get(i).getMyKeChengList1().size() - 1) {
            line2View.setVisibility(View.INVISIBLE);
        } else {
            line2View.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child is selectable, so child clicks reach the list's listener.
        return true;
    }
}
