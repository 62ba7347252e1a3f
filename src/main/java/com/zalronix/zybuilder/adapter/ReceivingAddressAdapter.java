/*
 * Lists saved delivery addresses. Each row shows the name, the phone number, the province, city
 * and street address joined together, a default checkbox, and edit and delete actions. None of
 * these actions change the list or the row order here. Each passes the row's table id, or only its
 * position in the case of edit, to the ChoiceCallback supplied by the host, which handles the
 * request.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.ChoiceCallback;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;

import java.util.List;

public class ReceivingAddressAdapter extends RecyclerView.Adapter<ReceivingAddressAdapter.AddressViewHolder> {
    private final List<ZYGetAddressList.DataBean> dataList;
    private final Context context;
    private final ChoiceCallback callback;

    public ReceivingAddressAdapter(Activity context, List<ZYGetAddressList.DataBean> dataList, ChoiceCallback callback) {
        this.context = context;
        this.callback = callback;
        this.dataList = dataList;
    }

    /**
     * The id is simply the adapter position, so ids shift whenever an earlier row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_receiving_address, null);
        AddressViewHolder holder = new AddressViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.nameText.setText(dataList.get(position).getXingMing());//姓名
        holder.phoneText.setText(dataList.get(position).getMobile());//电话
        // The three parts are concatenated with no separator between them.
        holder.addressText.setText(dataList.get(position).getProvince() + dataList.get(position).getCity() + dataList.get(position).getAddress());//地址

        // The old listener is cleared before setChecked so that rebinding a recycled row does not
        // fire the previous row's listener and send a spurious saveAnswer.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        // Only the exact strings "False" and "True" are handled; any other value leaves the label
        // and checkbox as the recycled row had them. The default row is disabled so the user
        // cannot uncheck the current default directly.
        if (dataList.get(position).getIsDefault().equals("False")) {
            holder.defaultText.setText("设为默认");//是否默认
            holder.selectCheckBox.setChecked(false);//默认是否选中
            holder.selectCheckBox.setEnabled(true);
        } else if (dataList.get(position).getIsDefault().equals("True")) {
            holder.defaultText.setText("默认地址");//是否默认
            holder.selectCheckBox.setChecked(true);//默认是否选中
            holder.selectCheckBox.setEnabled(false);//默认是否选中禁止点击
        }

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override//删除事件
            public void onClick(View v) {
                // Both the table id and the position are passed, so the host can remove the row
                // locally as well as on its side.
                callback.updateScore(dataList.get(position).getTableId(), position);//ID
            }
        });
        //默认状态切换事件
        holder.selectCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state is sent as the string "1" or "0" together with the row's table
                // id, and the label is updated immediately without waiting for the host.
                if (isChecked) {//是否默认状态改变
                    holder.defaultText.setText("默认地址");//是否默认
                    callback.saveAnswer(dataList.get(position).getTableId(), "1");//ID，默认
                } else {
                    holder.defaultText.setText("设为默认");//是否默认
                    callback.saveAnswer(dataList.get(position).getTableId(), "0");//ID，非默认
                }
            }
        });
        //编辑事件
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the host looks up the bean itself.
                callback.selectPosition(position);//修改
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, phoneText, addressText, defaultText, editText, deleteText;
        CheckBox selectCheckBox;
        LinearLayout itemLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_receiving_address_name);//姓名
            phoneText = itemView.findViewById(R.id.item_receiving_address_phone);//电话
            addressText = itemView.findViewById(R.id.item_receiving_address);//地址
            defaultText = itemView.findViewById(R.id.item_receiving_address_is);//是否默认
            editText = itemView.findViewById(R.id.item_receiving_address_edit);//编辑
            deleteText = itemView.findViewById(R.id.item_receiving_address_delete);//删除
            selectCheckBox = itemView.findViewById(R.id.item_receiving_address_cb);//默认选中
            itemLayout = itemView.findViewById(R.id.item_receiving_address_layout);

        }
    }
}
