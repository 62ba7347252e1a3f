/*
 * Fills each row from one FoundBean entry through BaseRecyclerAdapter's convert hook. Each row
 * shows a Glide-loaded cover, the title, the first token of the creation time taken by
 * CommonUtils2, and the view count followed by a read label.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.FoundBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class FoundAdapter extends BaseRecyclerAdapter<FoundBean.DataBean.DateBean> {
    public FoundAdapter(@NotNull Context context, @NotNull ArrayList<FoundBean.DataBean.DateBean> dataList, int itemLayoutId) {
        super(context, dataList, itemLayoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, FoundBean.DataBean.DateBean item, int position) {
        ImageView ivFound = holder.findView(R.id.ivFound1);
        // Glide is given the app context rather than the row's context, so the load is not tied to
        // an activity's lifecycle.
        Glide.with(getAppContext()).load(item.getFengMianTu()).into(ivFound);
        holder.setText2(R.id.tvFoundTitle, item.getBiaoTi());
        holder.setText2(R.id.tvFoundTime, CommonUtils2.firstToken(item.getCreateTime()));
        holder.setText2(R.id.tvFoundCount,item.getViewCount()+"阅读");
    }
}
