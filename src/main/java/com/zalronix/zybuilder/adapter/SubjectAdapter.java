/*
 * Shows one row per subject section entry and sets only that entry's name into tvPopTitle.
 * Creating rows and calling convert for each position is left to BaseRecyclerAdapter.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class SubjectAdapter extends BaseRecyclerAdapter<ZYSubjectLanMuBean.DataBean> {
    public SubjectAdapter(@NotNull Context context, @NotNull ArrayList<ZYSubjectLanMuBean.DataBean> dataList, int itemLayoutId) {
        super(context, dataList, itemLayoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, ZYSubjectLanMuBean.DataBean item, int position) {
        holder.setText2(R.id.tvPopTitle, item.getName());
    }
}
