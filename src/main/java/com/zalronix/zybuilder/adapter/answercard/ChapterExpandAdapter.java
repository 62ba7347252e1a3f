/*
 * Shows chapters as an expandable list. Each group is a large chapter, and its children are the
 * small chapters under it. Every row shows a done/total count and a progress bar filled from those
 * two numbers. A tap on a group's header reports that chapter's subject id, chapter id and name to
 * the plain listener and to the chapter listener, to each one that is set. Child taps are not
 * handled here.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;

import java.util.List;

public class ChapterExpandAdapter extends BaseExpandableListAdapter {
    private List<ZYZhangJieExamListBean.DataBean> dataList;
    private Context context;
    /**
     * This public field can be assigned directly or through the setter, and it works alongside
     * chapterListener rather than replacing it.
     */
    public OnZhangJieClickListener listener;

    public void setOnZhangJieClickListener(OnZhangJieClickListener listener) {
        this.listener = listener;
    }

    public ChapterExpandAdapter(List<ZYZhangJieExamListBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public interface OnZhangJieClickListener {
        void onZhangJieClick(String subjectId, String zhangJieId, String zhangJieName);
    }

    /**
     * Chapter tap on the first-class exam home page.
     */
    public interface OnChapterClickListener {
        void onZhangJieSelected(String subjectId, String zhangJieId, String zhangJieName);
    }

    /**
     * Chapter tap on the second-class exam home page; same callback as OnChapterClickListener.
     */
    public interface OnZhangJieSelectedListener extends OnChapterClickListener {
    }

    /**
     * Both setters below write to this one field, because OnZhangJieSelectedListener is a subtype
     * of OnChapterClickListener. Setting either one therefore replaces the other.
     */
    private OnChapterClickListener chapterListener;

    public void setOnChapterClickListener(OnChapterClickListener chapterListener) {
        this.chapterListener = chapterListener;
    }

    public void setOnZhangJieSelectedListener(OnZhangJieSelectedListener chapterListener) {
        this.chapterListener = chapterListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getSmallZhangJieList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are simply positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The row is inflated without a parent, and a recycled convertView is rebound in
            // place.
            view = LayoutInflater.from(context).inflate(R.layout.item_smallzhangjie_examlist, null);
        }

        TextView bottomLine = (TextView) view.findViewById(R.id.child_line_botton);
        TextView lastBottomLine = (TextView) view.findViewById(R.id.item_smallBottom_line);
        TextView allViewTopLine = (TextView) view.findViewById(R.id.item_smallTop_line);

        TextView chileName = (TextView) view.findViewById(R.id.item_zhangjie_name);
        chileName.setText(dataList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieName());
        TextView chileProgress = (TextView) view.findViewById(R.id.item_zhangjie_progress_textview);
        // The done and total counts arrive as strings and are parsed with Integer.parseInt, so
        // they must be numeric or a NumberFormatException is thrown. For example, "4" and "10"
        // give the text 4/10 and a bar at 4 of a maximum of 10.
        int curProgress = Integer.parseInt(dataList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallYiZuoCount());
        int allProgress = Integer.parseInt(dataList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZongCount());
        chileProgress.setText(curProgress + "/" + allProgress);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_zhangjie_progressbar);
        progressBar.setMax(allProgress);
        progressBar.setProgress(curProgress);
        // The last child shows the closing divider in place of the inner one. For example, with 3
        // children, child 2 gets bottomLine. Both visibilities are set in each branch because
        // recycled rows keep the previous state.
        if (childPosition == dataList.get(groupPosition).getSmallZhangJieList().size() - 1) {
            lastBottomLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            lastBottomLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size of the group's small-chapter list sets how many children the group has; an
        // empty list gives a group with none.
        return dataList.get(groupPosition).getSmallZhangJieList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_bigzhangjie_examlist, null);
        }
        TextView groupLine = (TextView) view.findViewById(R.id.item_group_line);


        ImageView expand_imageview = (ImageView) view.findViewById(R.id.item_zhangjie_expand_imageview);
        ImageView edit_imageview = (ImageView) view.findViewById(R.id.item_zhangjie_edit_imageview);
        TextView zhangjie_name = (TextView) view.findViewById(R.id.item_zhangjie_name);
        TextView grouLine = (TextView) view.findViewById(R.id.group_line);
        zhangjie_name.setText(dataList.get(groupPosition).getBigZhangJieName());
        TextView zhangjie_progress_textview = (TextView) view.findViewById(R.id.item_zhangjie_progress_textview);
        LinearLayout zhangjie_linearyout = (LinearLayout) view.findViewById(R.id.item_zhangjie_linearyout);
        // Group counts are parsed the same strict way as the child counts.
        int curProgress = Integer.parseInt(dataList.get(groupPosition).getBigYiZuoCount());
        int allProgress = Integer.parseInt(dataList.get(groupPosition).getBigZongCount());
        zhangjie_progress_textview.setText(curProgress + "/" + allProgress);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_zhangjie_progressbar);
        progressBar.setMax(allProgress);
        progressBar.setProgress(curProgress);
        // A new listener is attached on every bind, replacing the reused view's old one, so the
        // click reports this group's ids to whichever listeners are set.
        zhangjie_linearyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up when the tap happens, using the captured
                    // groupPosition, so it reads whatever dataList holds at that index at that
                    // moment.
                    listener.onZhangJieClick(dataList.get(groupPosition).getmSubjectId(), dataList.get(groupPosition).getBigZhangJieId(), dataList.get(groupPosition).getBigZhangJieName());
                }
                if (chapterListener != null) {
                    chapterListener.onZhangJieSelected(dataList.get(groupPosition).getmSubjectId(), dataList.get(groupPosition).getBigZhangJieId(), dataList.get(groupPosition).getBigZhangJieName());
                }
            }
        });

        // Collapsed groups hide their line with INVISIBLE, so the line's space stays in the
        // layout.
        if (isExpanded) {
            expand_imageview.setImageResource(R.mipmap.first_open);
            groupLine.setVisibility(View.VISIBLE);
        } else {
            expand_imageview.setImageResource(R.mipmap.first_close);
            groupLine.setVisibility(View.INVISIBLE);
        }
        dataList.size();
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the list can deliver child clicks to its
        // own listener.
        return true;
    }
}
