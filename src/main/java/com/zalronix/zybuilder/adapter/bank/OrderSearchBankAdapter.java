/*
 * Fills each row of a bank list with that bank's name, which is written into the tvAllBank view
 * through the base adapter's convert step. This target view is the only difference from
 * HotBankAdapter.
 */
package com.zalronix.zybuilder.adapter.bank;

import android.content.Context;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.other.OrderSearchBankBeen;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class OrderSearchBankAdapter extends BaseRecyclerAdapter<OrderSearchBankBeen> {
    /**
     * The data list and row layout id pass straight to BaseRecyclerAdapter.
     */
    public OrderSearchBankAdapter(Context context, ArrayList<OrderSearchBankBeen> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }
    @Override
    public void convert(ItemViewHolder holder, OrderSearchBankBeen orderSearchBankBeen, int position) {
        holder.setText2(R.id.tvAllBank,orderSearchBankBeen.getBankName());
    }
}
