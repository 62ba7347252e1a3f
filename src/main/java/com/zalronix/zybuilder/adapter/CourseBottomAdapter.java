/*
 * Fills each package row under the course page from a TaoCanBean: cover, name, lesson hours, buyer
 * count and price. The text fields get fixed suffixes or a ¥ prefix, so a price of 980 becomes
 * "¥980".
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.CourseBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ImageHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 课程页下方的套餐列表：封面、套餐名、课时、购买人数和价格。
 */
public class CourseBottomAdapter extends BaseRecyclerAdapter<CourseBean.DataBean.TaoCanBean> {

    public CourseBottomAdapter(@NotNull Context context, @NotNull ArrayList<CourseBean.DataBean.TaoCanBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, CourseBean.DataBean.TaoCanBean bean, int position) {
        ImageView iv1 = holder.findView(R.id.iv1);
        // 封面取图片列表的第一张，没有图片时显示占位图
        if (CommonUtils2.isCollectionNotEmpty(bean.getImageUrlListNew())) {
            // Glide loads the full URL that ImageHelper builds from the first image. The light
            // gray color shows while the image loads and also when the load fails.
            Glide.with(getContext()).load(ImageHelper.buildImageUrl(bean.getImageUrlListNew().get(0)))
                    .placeholder(R.color.lightgray).error(R.color.lightgray).into(iv1);
        } else {
            // Setting the color here also replaces any cover left on a recycled row.
            iv1.setImageResource(R.color.lightgray);
        }
        TextView tvTitle = holder.findView(R.id.tvTitle);
        tvTitle.setText(bean.getPackageName());
        // Numbers are joined as text, so a courseHour of 36 shows as "36课时".
        holder.setText2(R.id.tvTime, bean.getCourseHour() + "课时");
        holder.setText2(R.id.tvPeople, bean.getBuyCount() + "人已购买");
        holder.setText2(R.id.tvMoney, "¥" + bean.getPrice());
    }
}
