/*
 * Binds one live course entry into a row created by BaseRecyclerAdapter, which calls convert for
 * each position with that entry. The row shows the title, a count, the teacher's name and picture,
 * and the time range. The status CommonUtils2 computes from the start and end times decides
 * whether the action button or llStart is shown and how the button looks.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CourseAdapter2 extends BaseRecyclerAdapter<APIKeChengAllListBean> {

    public CourseAdapter2(@NotNull Context context, @NotNull ArrayList<APIKeChengAllListBean> dataList, int itemLayoutId) {
        super(context, dataList, itemLayoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, APIKeChengAllListBean item, int position) {
        TextView tvTitle = holder.findView(R.id.tvTitle);
        TextView tv1 = holder.findView(R.id.tv1);
        ImageView iv1 = holder.findView(R.id.iv1);
        TextView tvTime = holder.findView(R.id.tvTime);
        LinearLayout llStart = holder.findView(R.id.llStart);
        TextView tvPeople = holder.findView(R.id.tvPeople);
        TextView tvButton = holder.findView(R.id.tvButton);
        tvTitle.setText(item.getLiveClaaName());
        // The count is turned into text first, because TextView.setText given a bare int would
        // treat it as a string resource id.
        tvPeople.setText(item.getYuYuanCount()+"");
        tv1.setText(item.getZhiBoLaoShi());
        CommonUtils2.loadProfileImage(getContext(),iv1,item.getLaoShiImgURL());
        tvTime.setText("直播时间："+CommonUtils2.formatTimeRange(item.getStartTime(),item.getEndTime()));
        // Status 0 shows the button with a label chosen by getIsYuYue, 1 shows llStart in place of
        // the button, and 2 shows the button with the replay label; any other status changes
        // neither view.
        switch (CommonUtils2.getTimeStatus(item.getStartTime(),item.getEndTime())){
            case 0:
                tvButton.setVisibility(View.VISIBLE);
                llStart.setVisibility(View.GONE);
                // Any value above 0 gets the gray booked style; 0 or below gets the bg_ljyy
                // background with its own text colour.
                if (item.getIsYuYue()>0){
                    tvButton.setText("已预约");
                    tvButton.setBackgroundResource(R.drawable.radius5_huise);
                    tvButton.setTextColor(Color.parseColor("#999999"));
                }else {
                    tvButton.setText("立即预约");
                    tvButton.setBackgroundResource(R.drawable.bg_ljyy);
                    tvButton.setTextColor(Color.parseColor("#00C8B1"));
                }
                break;
            case 1:
                tvButton.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvButton.setVisibility(View.VISIBLE);
                llStart.setVisibility(View.GONE);
                tvButton.setText("直播回放");
                tvButton.setTextColor(Color.parseColor("#FDA800"));
                break;
        }
    }
}
