/*
 * Binds rows of a ranking list for the shared BaseRecyclerAdapter, each with a place label, an
 * avatar, an accuracy percentage and a date text.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.AllModeRankBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RankAdapter extends BaseRecyclerAdapter<AllModeRankBean.DataBean.OrderBean> {


    public RankAdapter(@NotNull Context context, @NotNull ArrayList<AllModeRankBean.DataBean.OrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Place labels start at four: position 0 shows place 4 and position 6 shows place 10. The
     * avatar, the accuracy with a percent sign and the date come straight from the bean.
     */
    @Override
    protected void convert(@NotNull ItemViewHolder holder, AllModeRankBean.DataBean.OrderBean orderBean, int position) {
        //名次
        holder.setText2(R.id.tvRank, "第" + (position + 4) + "名");
        //头像
        ImageView ivUserHead = (ImageView) holder.findView(R.id.ivUserHead);
        CommonUtils2.loadAvatar(getContext(), ivUserHead, orderBean.getImg());

        //正确率
        holder.setText2(R.id.tvCorrect, orderBean.getAccuracy() + "%");
        //进入学院时间
        holder.setText2(R.id.tvYear, orderBean.getXueYuanDate());
    }
}
