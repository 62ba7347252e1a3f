/*
 * Lists orders in item_my_order rows, each showing the order's class names, cash and a state
 * label. An order whose state is 1 is shown as completed, and tapping its row opens
 * ZYOrderCompleteDetailsActivity. Any other state shows the pending label and a pay button that
 * opens ZYOrderDetailsActivity for a result with request code 1000. Both intents pass the order id
 * and a State string of "true" or "false".
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.zybuilder.activity.ZYOrderDetailsActivity;
import com.zalronix.zybuilder.httpbean.ZYMyOrder;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {

    /**
     * The adapter never replaces this reference; it reads the caller's list by position on each
     * bind and click.
     */
    private final List<ZYMyOrder.OrderListBean> orders;
    private Activity activity;

    public MyOrderAdapter(Activity activity, List<ZYMyOrder.OrderListBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_my_order, viewGroup, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyOrderViewHolder holder, final int position) {
        String str = "";
        // Each class name is prepended, so names come out in reverse list order, one per line with
        // a trailing newline: classes A then B give "A\n" after the first pass and "B\nA\n" after
        // the second.
        for (int i = 0; i < orders.get(position).getMyClass().size(); i++) {
            str = orders.get(position).getMyClass().get(i).getClassName() + "\n" + str;
        }
        holder.titleText.setText(str);
        holder.priceText.setText(orders.get(position).getCash());
        // State is compared as an int, and only 1 counts as completed.
        if (orders.get(position).getState() == 1) {
            holder.statusText.setText("已完成");
            holder.statusText.setTextColor(Color.parseColor("#2E8FF2"));
            // Both branches set the pay button's visibility, so a recycled row ends up with the
            // value that fits its current order.
            holder.payButton.setVisibility(View.GONE);
            // Only the completed branch sets the detail listener; the other branch clears it so a
            // recycled row does not keep a listener from a previous item.
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                    intent.putExtra("OrderId",orders.get(position).getOrderId());
                    intent.putExtra("State","true");
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.statusText.setText("待付款");
            holder.statusText.setTextColor(Color.parseColor("#FF5349"));
            holder.detailLayout.setOnClickListener(null);
            holder.payButton.setVisibility(View.VISIBLE);
            // Each bind replaces any earlier pay listener, and the position is captured at bind
            // time.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, ZYOrderDetailsActivity.class);
                    intent.putExtra("orderType","orderYes");
                    intent.putExtra("OrderId",orders.get(position).getOrderId());
                    intent.putExtra("State","false");
                    // Request code 1000 is what the host activity receives in onActivityResult
                    // when the details screen returns.
                    activity.startActivityForResult(intent,1000);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The views of one item_my_order row; the whole row opens the details.
     */
    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView statusText;
        TextView priceText;
        TextView payButton;
        LinearLayout detailLayout;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvOrderTitle);
            statusText = itemView.findViewById(R.id.tvOrderState);
            priceText = itemView.findViewById(R.id.tvOrderCash);
            payButton = itemView.findViewById(R.id.tvPay);
            // The root view is cast to LinearLayout, so item_my_order's root must be a
            // LinearLayout or holder creation throws ClassCastException.
            detailLayout = (LinearLayout) itemView;
        }
    }
}
