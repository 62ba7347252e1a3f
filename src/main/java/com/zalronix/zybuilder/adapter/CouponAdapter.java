/*
 * Fills each coupon row of a recycler list from one coupon record. convert looks up the row's
 * views through the holder and copies the amount, the threshold and the validity text into them.
 * It then styles the whole row by the column type fixed at construction, so every row in one
 * adapter shares the same style.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.YouHuiQBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CouponAdapter extends BaseRecyclerAdapter<YouHuiQBean.DataBean.YouHuiQData> {
    /**
     * Set once in the constructor and read on every bind. The values 0, 1 and 2 each select a
     * style; any other value leaves the row's styling untouched.
     */
    private int columnType;
    public CouponAdapter(@NotNull Context ctx, @NotNull ArrayList<YouHuiQBean.DataBean.YouHuiQData> YouHuiQlist,
                                      int layoutId, int columnType) {
        super(ctx, YouHuiQlist, layoutId);
        this.columnType=columnType;
    }
    @Override
    protected void convert(@NotNull ItemViewHolder holder, YouHuiQBean.DataBean.YouHuiQData data, int pos) {
        RelativeLayout mRl = holder.findView(R.id.rl);
        //优惠券
        TextView tvMoney = holder.findView(R.id.tvMoney);
        // 满减金额
        TextView tvFullMoney = holder.findView(R.id.tvFullMoney);
        TextView tvState = holder.findView(R.id.tvState);
        //有效期
        TextView tvDate = holder.findView(R.id.tvDate);
        TextView tvDateTitle = holder.findView(R.id.tvDateTitle);


        LinearLayout mLl = holder.findView(R.id.ll);
        // Each field is set when non-empty and cleared when empty, so no text is kept from the view's
        // previous binding.
        if(CommonUtils2.isStringNotEmpty(data.getManKeYong())){
            tvFullMoney.setText(String.format(getContext().getString(R.string.fullMoney),data.getManKeYong()));
        }else{
            tvFullMoney.setText("");
        }
        if(CommonUtils2.isStringNotEmpty(data.getJian())){
            tvMoney.setText(data.getJian());
        }else{
            tvMoney.setText("");
        }
        if(CommonUtils2.isStringNotEmpty(data.getYouXiaoQi())){
            try{
                // Only the text before the first space is shown, so a value "A B" displays as "A".
                tvDate.setText(data.getYouXiaoQi().split(" ")[0]);
            }catch (Exception e){

            }
        }else{
            tvDate.setText("");
        }
        //=================优惠券是否可用颜色============
        switch (columnType) {
            case 0://未使用
                mRl.setBackgroundResource(R.drawable.bg_yhq_unuse);
                break;
            case 1:
                tvMoney.setTextColor(Color.parseColor("#CCCCCC"));
                mLl.setBackgroundResource(R.drawable.bg_yhq_use_round);
                tvFullMoney.setTextColor(Color.parseColor("#898989"));
                tvDate.setTextColor(Color.parseColor("#898989"));
                mRl.setBackgroundResource(R.drawable.bg_yhq_use);
                tvState.setTextColor(Color.parseColor("#F68B56"));
                tvState.setText("已使用");
                tvDateTitle.setTextColor(Color.parseColor("#898989"));
                break;
            case 2:
                tvState.setText("已过期");
                tvMoney.setTextColor(Color.parseColor("#CCCCCC"));
                mLl.setBackgroundResource(R.drawable.bg_yhq_overdue_round);
                tvFullMoney.setTextColor(Color.parseColor("#BEBDBD"));
                tvDate.setTextColor(Color.parseColor("#BEBDBD"));
                tvDateTitle.setTextColor(Color.parseColor("#BEBDBD"));
                tvState.setTextColor(Color.parseColor("#FFFFFF"));
                mRl.setBackgroundResource(R.drawable.bg_yhq_overdue);
                break;
        }
    }
}
