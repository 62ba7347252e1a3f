/*
 * Binds award-detail beans to rows of a layout chosen by the caller, using the CommonAdapter base
 * class, which calls convert once for each row it shows.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;

import java.util.ArrayList;

public class AwardDetailAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ZYAwardDetail.ResultDataBean> {
    public AwardDetailAdapter(Context context, ArrayList<ZYAwardDetail.ResultDataBean> list, int layoutId) {
        // The base constructor takes the layout id before the list, so the arguments are reordered
        // here.
        super(context, layoutId, list);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ZYAwardDetail.ResultDataBean resultDataBean, int position) {
        TextView leftText = (TextView) holder.getView(R.id.tv_left1);
        TextView rightText = (TextView) holder.getView(R.id.tv_right1);
        leftText.setText("• " + resultDataBean.getTypeName());
        // Gold 10 shows as "+10金币".
        rightText.setText("+" + resultDataBean.getGold() + "金币");
    }
}
