/*
 * Fills each row of a bank list with that bank's name, which is written into the tvHotBank view
 * through the shared base adapter's convert step.
 */
package com.zalronix.zybuilder.adapter.bank;

import android.content.Context;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.other.OrderSearchBankBeen;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class HotBankAdapter extends BaseRecyclerAdapter<OrderSearchBankBeen> {
    /**
     * The data list and row layout id are handed unchanged to BaseRecyclerAdapter.
     */
    public HotBankAdapter(Context context, ArrayList<OrderSearchBankBeen> datas, int itemLayoutId) {
        super(context,datas,itemLayoutId);
    }

    @Override
    public void convert(ItemViewHolder holder, OrderSearchBankBeen orderSearchBankBeen, int position) {
        holder.setText2(R.id.tvHotBank,orderSearchBankBeen.getBankName());
    }
}
