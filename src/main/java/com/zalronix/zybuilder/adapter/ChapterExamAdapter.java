/*
 * Shows a tree of papers as a flat list with one row per TreeNode in the nodes list held by
 * TreeAdapter. getItemViewType returns each node's level, and onBindViewHolder uses it to pick one
 * of three row styles. Level 0 rows are plain group headers. Level 1 rows add a done/all progress
 * bar and an edit icon that reports clicks to the shared listener. Every deeper level shows
 * progress plus connector lines chosen by the node's selectable flag. TreeAdapter's own bind runs
 * first, then this class restyles the same holder.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.exam.tree.TreeAdapter;
import com.zalronix.zybuilder.exam.tree.TreeNode;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.utils.DensityUtils;

import java.util.List;

/**
 * All levels share one row layout, inflated in onCreateViewHolder, and differ only in what
 * onBindViewHolder sets on it.
 */
public class ChapterExamAdapter extends TreeAdapter<ChapterExamAdapter.ChapterExamViewHolder, PaperBean> {
    /**
     * Created once from the constructor's context and reused for every row this adapter inflates.
     */
    private LayoutInflater inflater;

    public ChapterExamAdapter(Context context, List<TreeNode<PaperBean>> nodes) {
        super(context, nodes);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void onBindViewHolder(final ChapterExamViewHolder holder, final int position) {
        // TreeAdapter binds the row first; everything below then changes the same holder's views.
        super.onBindViewHolder(holder, position);
        final TreeNode node = nodes.get(position);
        // Names over 20 characters are cut to their first 20 followed by "...", so a 25-character
        // name is shown as 23 characters; names of 20 or fewer are shown whole.
        if (node.getName().length() > 20) {
            String allName = node.getName();
            String name = allName.substring(0, 20);
            holder.chapterName.setText(name + "...");
        } else {
            holder.chapterName.setText(node.getName());
        }
        // The cast assumes every node carries a PaperBean; the name view's selected state follows
        // isDone.
        PaperBean data = (PaperBean) node.getData();
        holder.chapterName.setSelected(data.isDone());
        // Level 0 header row: the progress views are hidden and the trailing icon shows whether
        // the node is expanded.
        if (getItemViewType(position) == 0) {
            holder.expandIcon.setImageResource(R.drawable.jsgcjj);
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            // The padding_23 dimension is read in pixels and passed through dp2px before being
            // applied as equal top and bottom padding.
            int pad_23 = context.getResources().getDimensionPixelSize(R.dimen.padding_23);
            int pad_px = DensityUtils.dp2px(context, pad_23);
            holder.paddingContainer.setPadding(0, pad_px, 0, pad_px);
            holder.line.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
            if (node.isExpanded()) {
                holder.editIcon.setImageResource(R.drawable.xiala);
            } else {
                holder.editIcon.setImageResource(R.drawable.right_line);
            }
        } else if (getItemViewType(position) == 1) {
            // The size is 1px below the size the holder was inflated with.
            holder.chapterName.setTextSize(DensityUtils.pxToSp(context, holder.baseTextSize - 1));
            holder.chapterName.setTextColor(context.getResources().getColor(R.color.content_color));
            holder.expandIcon.setImageResource(node.isExpanded() ? R.mipmap.first_open : R.mipmap.first_close);
            holder.editIcon.setImageResource(R.mipmap.ln_lx);
            // For example, doCount 3 and allCount 10 show "3/10" and fill the bar to 3 of 10.
            int all = data.getAllCount();
            int done = data.getDoCount();
            holder.progressText.setText(done + "/" + all);
            holder.progressBar.setMax(all);
            holder.progressBar.setProgress(done);
            // A new listener is set on each bind and captures this node and position; a click
            // forwards them with the code 1, and only when a listener has been set.
            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNodeClick(node, position, 1);
                    }
                }
            });
            // Expanded level 1 rows show the two lower connector lines and hide the separator;
            // collapsed rows show only the separator line.
            if (node.isExpanded()) {
                holder.lineTop.setVisibility(View.INVISIBLE);
                holder.lineBottomOne.setVisibility(View.VISIBLE);
                holder.lineBottomTwo.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.GONE);
            } else {
                holder.lineTop.setVisibility(View.INVISIBLE);
                holder.lineBottomOne.setVisibility(View.INVISIBLE);
                holder.lineBottomTwo.setVisibility(View.INVISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.GONE);
            }
        } else {
            // Any level other than 0 or 1 takes this branch and gets the same reduced text size,
            // colour and progress readout as level 1, with a fixed icon.
            holder.chapterName.setTextSize(DensityUtils.pxToSp(context, holder.baseTextSize - 1));
            holder.chapterName.setTextColor(context.getResources().getColor(R.color.content_color));
            holder.expandIcon.setImageResource(R.mipmap.third);
            holder.editIcon.setImageResource(R.mipmap.ln_lx);
            int all = data.getAllCount();
            int done = data.getDoCount();
            holder.progressText.setText(done + "/" + all);
            holder.progressBar.setMax(all);
            holder.progressBar.setProgress(done);
            holder.lineBottom.setVisibility(View.GONE);
            // Selectable leaves show the top connector and the separator line; other leaves show
            // the top and both lower connectors instead.
            if (node.getSelectable()) {
                holder.line.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineBottomOne.setVisibility(View.INVISIBLE);
                holder.lineBottomTwo.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineBottomOne.setVisibility(View.VISIBLE);
                holder.lineBottomTwo.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Looks up the row's child views once per inflated row, so later binds reuse them instead of
     * searching the view tree again.
     */
    public class ChapterExamViewHolder extends RecyclerView.ViewHolder {
        ImageView expandIcon;
        TextView chapterName;
        ImageView editIcon;
        TextView progressText;
        ProgressBar progressBar;
        LinearLayout paddingContainer;
        TextView lineTop,line;
        LinearLayout lineBottomTwo;
        TextView lineBottomOne;
        TextView lineBottom;
        float baseTextSize;

        private ChapterExamViewHolder(View itemView) {
            super(itemView);
            expandIcon = (ImageView) itemView.findViewById(R.id.item_zhangjie_expand_imageview);
            chapterName = (TextView) itemView.findViewById(R.id.item_zhangjie_name);
            // Read right after inflation, before any bind changes it, so a recycled holder always
            // shrinks from the layout's original pixel size and repeated binds do not make the
            // text smaller each time.
            baseTextSize = chapterName.getTextSize();
            editIcon = (ImageView) itemView.findViewById(R.id.item_zhangjie_edit_imageview);
            progressText = (TextView) itemView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_zhangjie_progressbar);
            paddingContainer = (LinearLayout) itemView.findViewById(R.id.item_zhangjie_linear);
            lineTop = (TextView) itemView.findViewById(R.id.item_line_top);
            lineBottomOne = (TextView) itemView.findViewById(R.id.item_line_bottom_one);
            lineBottomTwo = (LinearLayout) itemView.findViewById(R.id.item_line_bottom_two);
            lineBottom =  (TextView) itemView.findViewById(R.id.item_line_bottom);
            line =  (TextView) itemView.findViewById(R.id.item_line);
        }
    }

    @Override
    @NonNull
    public ChapterExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without a parent; the same layout serves every view type.
        View view = inflater.inflate(R.layout.item_zhangjie_examlist_layout, null);
        return new ChapterExamViewHolder(view);
    }

    /**
     * 获取数据集合Item的类型。
     *
     * @param position 当前Item的位置。
     *
     * @return 当前Item的层级。
     */
    @Override
    public int getItemViewType(int position) {
        TreeNode<PaperBean> node = nodes.get(position);
        // A null node counts as level 0 and so gets the header style.
        return node == null ? 0 : node.getLevel();
    }
}
