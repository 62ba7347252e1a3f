/*
 * Binds each order-detail entry into the layout passed in by the caller. It fills tvTitle with the
 * package name and tvMoney with the pay cash prefixed by the ￥ sign. The rest of the adapter work
 * comes from BaseRecyclerAdapter, so this class supplies only convert, and the layout must contain
 * both ids.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class OrderPriceAdapter extends BaseRecyclerAdapter<ZYOrderDetails.DataBean> {


    public OrderPriceAdapter(@NotNull Context context, @NotNull ArrayList<ZYOrderDetails.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, ZYOrderDetails.DataBean item, int position) {
        holder.setText2(R.id.tvTitle, item.getPackageName());
        holder.setText2(R.id.tvMoney, "￥" + item.getPayCash());
    }
}
