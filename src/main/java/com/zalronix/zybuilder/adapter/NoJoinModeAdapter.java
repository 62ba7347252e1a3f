/*
 * Renders mock exams the user has not yet joined as rows, one DataBean per row, through the base
 * adapter's convert. onBindViewHolder then replaces the row's click handler with the optional
 * ItemCallback, which receives the bean and position captured at bind. Tapping a row does nothing
 * while no callback is set.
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
 * 未参加的模考：试卷名、考试时间、题数和满分、已参加人数。点击开始考试。
 */
public class NoJoinModeAdapter extends BaseRecyclerAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {

    /**
     * Optional; set after construction.
     */
    private ItemCallback onItemClickListener;

    public NoJoinModeAdapter(@NotNull Context context, @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnItemClickListener(ItemCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean, int position) {
        TextView tvTitle = holder.findView(R.id.tvTitle);
        tvTitle.setText(bean.getPaperName());
        holder.setText2(R.id.tvTime, "考试时间：" + bean.getStratTime() + " - " + bean.getEndTime());
        // Example: 50 questions and a full score of 100 give "共50题  满分100分". The two spaces are
        // part of the text.
        holder.setText2(R.id.tvCount, "共" + bean.getKaoShiTiShu() + "题  满分" + bean.getManFen() + "分");
        holder.setText2(R.id.tvPeople, bean.getYiZuoRenShu() + "人已参加");
    }

    /**
     * 基类的点击在 convert 之后设置，这里再换成本适配器的回调。
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The base binds first and sets its own click handling, which the listener below then
        // overwrites. Reversing the order would keep the base handler.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads getData() at the position from bind time.
                    onItemClickListener.onItem(getData().get(position), position);
                }
            }
        });
    }
}
