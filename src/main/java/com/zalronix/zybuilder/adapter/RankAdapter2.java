/*
 * Shows the user's mock-exam rankings, one OrderBean per row, as the paper name and a rank label
 * filled in by convert.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.MyModeRankBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 我的模考排名：每行是试卷名和我在这场模考中的名次。
 */
public class RankAdapter2 extends BaseRecyclerAdapter<MyModeRankBean.DataBean.OrderBean> {

    public RankAdapter2(@NotNull Context context, @NotNull ArrayList<MyModeRankBean.DataBean.OrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Called by the base adapter for each row. A rank of 3 shows "第3名".
     */
    @Override
    protected void convert(@NotNull ItemViewHolder holder, MyModeRankBean.DataBean.OrderBean orderBean, int position) {
        //试卷名
        TextView tvPaperName = holder.findView(R.id.tvPaperName);
        tvPaperName.setText(orderBean.getPaperName());
        //名次
        holder.setText2(R.id.tvRank, "第" + orderBean.getMinCi() + "名");
    }
}
