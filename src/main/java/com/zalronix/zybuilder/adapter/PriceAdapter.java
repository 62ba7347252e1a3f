/*
 * Lists an order's targets as name and ￥-prefixed price in item_order_details_class rows. The
 * expanded flag changes only getItemCount: when collapsed the list shows the first five targets,
 * and when expanded it shows all of them. Bound positions therefore stay within the list either
 * way.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;

import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    private Context context;
    private List<ZYOrderDetails.DataBean.TargetListBean> targets;
    /**
     * Defaults to false, so a new adapter starts collapsed.
     */
    private boolean expanded;

    public PriceAdapter(Context context, List<ZYOrderDetails.DataBean.TargetListBean> targets) {
        this.context = context;
        this.targets = targets;
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so the layout parameters on its XML root are not
        // applied and RecyclerView supplies its defaults.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_order_details_class, null);
        return new PriceViewHolder(view);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only the flag is stored; the caller must refresh the adapter, for example with
     * notifyDataSetChanged, before the list shows the new count.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onBindViewHolder(final PriceViewHolder holder, final int position) {
        holder.priceText.setText("￥" + targets.get(position).getPrice());
        holder.nameText.setText(targets.get(position).getTargetName());
    }

    /**
     * When collapsed it reports at most 5;
     * expanded it shows all.
     */
    @Override
    public int getItemCount() {
        // With 8 targets, collapsed gives 5 and expanded gives 8; with 3 targets, both modes give
        // 3.
        if (!expanded)
            return Math.min(5, targets.size());
        return targets.size();
    }

    class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;

        public PriceViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_order_class_name);
            priceText = (TextView) itemView.findViewById(R.id.item_order_class_price);
        }
    }
}
