/*
 * Shows each paper's name in the tvTitle view of the layout passed in by the caller, so that
 * layout must contain a tvTitle view. The rest of the adapter work, including the list and holder
 * handling, comes from BaseRecyclerAdapter.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.PlaySubjectBean;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PlaySubjectAdapter extends BaseRecyclerAdapter<PlaySubjectBean.ResultDataBean> {
    public PlaySubjectAdapter(@NotNull Context context, @NotNull ArrayList<PlaySubjectBean.ResultDataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, PlaySubjectBean.ResultDataBean item, int position) {
        holder.setText2(R.id.tvTitle, item.getPaperName());
    }
}
