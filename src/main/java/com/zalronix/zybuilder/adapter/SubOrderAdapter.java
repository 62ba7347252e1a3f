/*
 * Binds sub-order records into the caller's layout. Each row shows the resource name, the prefixed
 * order number, the service deadline, the course type, an order-type badge and a detail link. The
 * badge reads orderType: "2" shows a refund label, "3" or "4" a course-change label, and any other
 * value hides it. The detail link's visibility follows the process flag. Taps on the link pass the
 * bound item to the listener set through setOnDetailClickListener, if there is one.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class SubOrderAdapter extends BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean.SubOrderListBean> {
    private OnOrderDetailClickListener detailClickListener;

    public SubOrderAdapter(@NotNull Context context, @NotNull ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, MyOrderNewBean.ResultDataBean.SubOrderListBean item, int position) {

        holder.setText2(R.id.tvOrderTitle, item.getResourceName());
        holder.setText2(R.id.tvOrderNumTitle, "订单号：" + item.getOrderRelationId());
        holder.setText2(R.id.tvOrderTime, "服务截止时间：" + item.getLongServiceLimitDate());
        View tvLookDetail = holder.findView(R.id.tvLookDetail);
        holder.setText2(R.id.tvCourseType, item.getCourseTypeName());
        TextView tvOrderType = (TextView) holder.findView(R.id.tvOrderType);
        TextView tvFirstOrderNumTitle = (TextView) holder.findView(R.id.tvFirstOrderNumTitle);
        // Putting the constant first in equals means a null orderType falls through to the hidden
        // branch instead of throwing.
        if ("2".equals(item.getOrderType())) {
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("退费单");
        } else if ("4".equals(item.getOrderType()) || "3".equals(item.getOrderType())) {

            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("改课单");
        } else {
            tvOrderType.setVisibility(View.GONE);
        }

        // The detail entry is shown only when the process flag is "1"
        if (TextUtils.isEmpty(item.getProcess())) {
            tvLookDetail.setVisibility(View.GONE);
        } else {
            if ("1".equals(item.getProcess())) {
                tvLookDetail.setVisibility(View.VISIBLE);
            } else {
                tvLookDetail.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when the link is hidden. It captures this bind's item, and
        // with no listener set a tap does nothing.
        tvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailClickListener != null) {
                    detailClickListener.onDetailClick(item);
                }
            }
        });
    }

    /**
     * This may be called before or after rows are bound, since each click reads the field at tap
     * time.
     */
    public void setOnDetailClickListener(OnOrderDetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public interface OnOrderDetailClickListener {
        void onDetailClick(MyOrderNewBean.ResultDataBean.SubOrderListBean item);
    }
}
