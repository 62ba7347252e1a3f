/*
 * Fills one row per subject in the collected or wrong-question summary, showing the subject name
 * and its count with the 道 suffix, so a count of 12 shows as "12道". The rows come from the list
 * given to the base adapter, and convert only maps one bean onto a row's views.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 收藏或错题按科目汇总：每行是科目名和该科目的题数。
 */
public class CollectErrorAdapter extends BaseRecyclerAdapter<CollectAndErrorBean.ListBean> {

    public CollectErrorAdapter(@NotNull Context context, @NotNull ArrayList<CollectAndErrorBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, CollectAndErrorBean.ListBean bean, int position) {
        TextView tvSubjectName = holder.findView(R.id.tvSubjectName);
        tvSubjectName.setText(bean.getSubjectName());
        holder.setText2(R.id.tvCount, bean.getCount() + "道");
    }
}
