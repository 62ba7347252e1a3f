/*
 * Binds each CityInfo to a dialog_address_item row through the base recycler adapter's convert
 * hook, showing only the city name.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.other.CityInfo;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CityAdapter extends BaseRecyclerAdapter<CityInfo> {

    public CityAdapter(Context context, ArrayList<CityInfo> items, int selectedItem) {
        super(context, items, R.layout.dialog_address_item);

    }

    @Override
    public void convert(ItemViewHolder holder, CityInfo cityInfo, int position) {

        // findView looks up the row's text view through the shared ItemViewHolder.
        TextView nameText = holder.findView(R.id.tv_item_address);

        nameText.setText(cityInfo.getCityName());

    }
}
