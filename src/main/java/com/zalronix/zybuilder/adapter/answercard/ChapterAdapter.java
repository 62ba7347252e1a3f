/*
 * Renders a flat list of TreeNode<PaperBean> rows as a collapsible chapter tree, each row showing
 * a name and a done/total progress. The base TreeAdapter supplies the node list and the click
 * handling that expands or collapses a node. This subclass only inflates the row and fills it in.
 * The row's view type is the node's level, and that level picks the expand icon.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.exam.tree.TreeAdapter;
import com.zalronix.zybuilder.exam.tree.TreeNode;
import com.zalronix.zybuilder.httpbean.PaperBean;

import java.util.List;

/**
 * @说明: 章节模式
 */
public class ChapterAdapter extends TreeAdapter<ChapterAdapter.ChapterViewHolder, PaperBean> {


    /**
     * Field initializers run after the super constructor returns, so the inherited context is
     * already set when this inflater is created.
     */
    private LayoutInflater inflater = LayoutInflater.from(context);


    public ChapterAdapter(Context context, List<TreeNode<PaperBean>> nodes) {
        super(context, nodes);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // The base call attaches the click listener that toggles this node, so removing it would
        // stop rows from expanding or collapsing.
        super.onBindViewHolder(holder, position);
        TreeNode<PaperBean> node = nodes.get(position);
        // Level 0 rows show an open or closed icon from the node's expanded flag, and level 1 rows
        // get a fixed icon.
        if (getItemViewType(position) == 0) {
            holder.expandIcon.setImageResource(node.isExpanded() ? R.mipmap.first_open : R.mipmap.first_close);
        } else if (getItemViewType(position) == 1) {
            holder.expandIcon.setImageResource(R.mipmap.third);
        }
        holder.nameText.setText(node.getName());
        PaperBean itemBean = node.getData();
        holder.nameText.setSelected(itemBean.isDone());

        // With 3 of 10 done, the label reads "3/10" and the bar gets max 10 and progress 3.
        int allCount = itemBean.getAllCount();
        int doCount = itemBean.getDoCount();
        holder.progressText.setText(doCount + "/" + allCount);
        holder.progressBar.setMax(allCount);
        holder.progressBar.setProgress(doCount);
    }


    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = inflater.inflate(R.layout.item_zhangjie_examlist_layout, null);
        return new ChapterViewHolder(inflateView);
    }

    @Override
    public int getItemViewType(int position) {
        TreeNode<PaperBean> treeNode = nodes.get(position);
        // A null entry is treated as level 0.
        return treeNode == null ? 0 : treeNode.getLevel();
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        ImageView expandIcon;
        TextView nameText;
        ImageView editIcon;
        TextView progressText;
        ProgressBar progressBar;

        private ChapterViewHolder(View itemView) {
            super(itemView);
            expandIcon = (ImageView) itemView.findViewById(R.id.item_zhangjie_expand_imageview);
            nameText = (TextView) itemView.findViewById(R.id.item_zhangjie_name);
            editIcon = (ImageView) itemView.findViewById(R.id.item_zhangjie_edit_imageview);
            progressText = (TextView) itemView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_zhangjie_progressbar);
        }
    }
}
