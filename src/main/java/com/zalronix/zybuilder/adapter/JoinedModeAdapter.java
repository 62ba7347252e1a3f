/*
 * Renders mock exams the user has already taken as rows, one DataBean per row, through the base
 * adapter's convert. onBindViewHolder then replaces the row's click and long-press handlers so
 * that both go to the two optional ItemCallback fields. Each callback gets the bean at the bound
 * position and that position.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.common.ItemCallback;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.BeforeModeBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 已参加的模考：试卷名、考试时间、得分和正确率。点击看报告，长按再做一次。
 */
public class JoinedModeAdapter extends BaseRecyclerAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {

    /**
     * Both callbacks are optional. While one is null, its gesture does nothing.
     */
    private ItemCallback onItemClickListener;
    private ItemCallback onItemLongClickListener;

    public JoinedModeAdapter(@NotNull Context context, @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnItemClickListener(ItemCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemCallback onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean, int position) {
        TextView tvTitle = holder.findView(R.id.tvTitle);
        tvTitle.setText(bean.getPaperName());
        // Start and end times are joined with " - " exactly as the bean returns them, with no
        // formatting.
        holder.setText2(R.id.tvTime, "考试时间：" + bean.getStratTime() + " - " + bean.getEndTime());
        holder.setText2(R.id.tvScore, "得分：" + bean.getDeFen() + "/" + bean.getManFen());
        // The value is shown as stored with a "%" appended, so the bean must already hold a
        // percentage, e.g. 85 shows "正确率：85%".
        holder.setText2(R.id.tvCorrect, "正确率：" + bean.getZhengQueLv() + "%");
    }

    /**
     * 基类的点击在 convert 之后设置，这里再换成本适配器的回调。
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // super must run first, because the base sets its own click handling during bind. The
        // handlers set below overwrite it; calling super afterwards would restore the base
        // listener instead.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured when this row was bound, so it indexes
                    // getData() as it was at that bind.
                    onItemClickListener.onItem(getData().get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItem(getData().get(position), position);
                    // Returning true consumes the long press, so no click follows it. When no
                    // long-press callback is set, false is returned and the tap is still delivered
                    // as a normal click.
                    return true;
                }
                return false;
            }
        });
    }
}
