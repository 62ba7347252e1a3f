package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;

import java.util.ArrayList;

/**
 * Award list rows show "• type name" on the left and "+gold金币" on the right.
 */
public class AwardDetailAdapter extends c.h.a.a.a_2<ZYAwardDetail.ResultDataBean> {
    public AwardDetailAdapter(Context context, ArrayList<ZYAwardDetail.ResultDataBean> list, int layoutId) {
        super(context, layoutId, list);
    }

    @Override
    protected void Q(c.h.a.a.c.c_2 holder, ZYAwardDetail.ResultDataBean resultDataBean, int position) {
        TextView leftText = (TextView) holder.R(R.id.tv_left1);
        TextView rightText = (TextView) holder.R(R.id.tv_right1);
        leftText.setText("• " + resultDataBean.getTypeName());
        // A "+" is always added, so a negative gold amount would show as "+-n".
        rightText.setText("+" + resultDataBean.getGold() + "金币");
    }
}
