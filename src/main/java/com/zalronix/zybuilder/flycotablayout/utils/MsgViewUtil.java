/*
 * Sizes and fills a MsgView badge whose parent is a RelativeLayout, since its layout params are
 * cast to RelativeLayout.LayoutParams. setSize forces a square of the given pixel size. showMsg
 * makes the view visible and picks its shape from the count: a 5dp dot for zero or less, an
 * 18dp-wide pill for 1 to 9, a wrap-content pill with 6dp side padding for 10 to 99, and the text
 * "99+" above that.
 */
package com.zalronix.zybuilder.flycotablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalronix.zybuilder.flycotablayout.widget.MsgView;

/**
 * Utility for MsgView
 */
public class MsgViewUtil {

    public static void setSize(MsgView tipView, int size) {
        if (tipView == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
        params.width = size;
        params.height = size;
        tipView.setLayoutParams(params);
    }


    public static void showMsg(MsgView rtv, int msg_num) {
        if (rtv == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        DisplayMetrics dm = rtv.getResources().getDisplayMetrics();

        //设置显示圆形tips的宽高
        lp.height = (int) (18 * dm.density);
        rtv.setVisibility(View.VISIBLE);

        //有数字则为圆角矩形, 没有则为圆形
        if (msg_num <= 0) {
            // Zero stroke and empty text leave only the filled dot, and the 18dp height set above
            // is overwritten with 5dp.
            rtv.setStrokeWidth(0);
            rtv.setText("");
            //设置圆形显示tips的宽高
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            rtv.setLayoutParams(lp);
        } else { //设置不同位数的圆角矩形显示tips的宽
            if (msg_num > 0 && msg_num < 10) {
                lp.width = (int) (18 * dm.density);
                rtv.setText(msg_num + "");
            } else if (msg_num > 9 && msg_num < 100) {
                // -2 is LayoutParams.WRAP_CONTENT, so the width follows the two-digit text plus
                // padding; on a density-2 screen that padding is 12px per side.
                lp.width = -2;
                rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                rtv.setText(msg_num + "");
            } else {
                lp.width = -2;
                rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                rtv.setText("99+");
            }
            rtv.setLayoutParams(lp);
        }
    }
}
