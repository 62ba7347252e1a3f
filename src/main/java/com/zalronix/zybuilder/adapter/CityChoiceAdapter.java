/*
 * Binds each CityInfo to a dialog_address_item_choice row. The name's colour depends on whether
 * the city is checked, and an extra icon appears only for an entry whose tableId is -1.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.other.CityInfo;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CityChoiceAdapter extends BaseRecyclerAdapter<CityInfo> {

    public CityChoiceAdapter(Context context, ArrayList<CityInfo> items, int selectedItem) {
        super(context, items, R.layout.dialog_address_item_choice);

    }

    @Override
    public void convert(ItemViewHolder holder, CityInfo cityInfo, int position) {

        TextView nameText = holder.findView(R.id.tv_item_address_choice);

        nameText.setText(cityInfo.getCityName());

        // Both branches set a colour, so a recycled row never keeps the previous city's colour.
        if(cityInfo.isChecked()){

            nameText.setTextColor(getContext().getResources().getColor(R.color.color_red_F85959));
        }else{

            nameText.setTextColor(getContext().getResources().getColor(R.color.text_gray_2));
        }

        // The icon's visibility is set on every bind for the same reason.
        holder.setVisible(R.id.iv_item_address_choice,cityInfo.getTableId()==-1);
    }
}
