/*
 * Shows a list of invite records in a RecyclerView, one row per ZYInviteDetail.ResultDataBean,
 * each with a nickname, a type name and a gold amount. onCreateViewHolder inflates invite_item
 * through the stored context and caches its three TextViews in InviteViewHolder. onBindViewHolder
 * then fills them from the list entry at the same position.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteDetail;

import java.util.List;

public class InviteDetailsAdapter extends RecyclerView.Adapter<InviteDetailsAdapter.InviteViewHolder> {

    private Context context;
    /**
     * The adapter keeps the list it was given, not a copy, so later changes to that list appear
     * only after the caller notifies the adapter.
     */
    private List<ZYInviteDetail.ResultDataBean> data;

    public InviteDetailsAdapter(Context context, List<ZYInviteDetail.ResultDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteViewHolder viewHolder, int i) {
        viewHolder.nameView.setText(data.get(i).getNickName());
        viewHolder.typeView.setText(data.get(i).getTypeName());
        // A gold value of 5 renders as "+5金币"; the plus sign and suffix are added here rather than
        // taken from the data.
        viewHolder.goldView.setText("+" + data.get(i).getGold() + "金币");

    }

    @NonNull
    @Override
    public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new InviteViewHolder(LayoutInflater.from(context).inflate(R.layout.invite_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return data.size();
    }

    public class InviteViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView goldView;
        private TextView typeView;

        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            goldView = itemView.findViewById(R.id.gold_num);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }
}
