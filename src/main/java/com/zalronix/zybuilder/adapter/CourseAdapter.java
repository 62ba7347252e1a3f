/*
 * Binds one course package row for the shared BaseRecyclerAdapter: a progress label, a title, an
 * optional time line and up to three teacher avatars with names. convert is the only hook it
 * overrides. It sets every view on each call, either with data or with an empty state, because
 * RecyclerView reuses rows.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CourseAdapter extends BaseRecyclerAdapter<APIKeChengAllListBean> {
    public CourseAdapter(Context context, @NotNull ArrayList<APIKeChengAllListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, APIKeChengAllListBean bean, int position) {
        TextView tv1 = (TextView) holder.findView(R.id.tv1);
        ImageView iv1 = (ImageView) holder.findView(R.id.iv1);
        TextView tv2 = (TextView) holder.findView(R.id.tv2);
        ImageView iv2 = (ImageView) holder.findView(R.id.iv2);
        TextView tv3 = (TextView) holder.findView(R.id.tv3);
        ImageView iv3 = (ImageView) holder.findView(R.id.iv3);
        TextView tvProgress = (TextView) holder.findView(R.id.tvProgress);
        // The progress text is used only when the record is non-empty and not the string "0"; both
        // of those cases fall back to the fixed label in the second color.
        if (CommonUtils2.isStringNotEmpty(bean.getXueXiJiLu()) && !"0".equals(bean.getXueXiJiLu())) {
            // The record value is substituted into the course_progress format string.
            tvProgress.setText(String.format(getAppContext().getResources().getString(R.string.course_progress), bean.getXueXiJiLu()));
            tvProgress.setTextColor(Color.parseColor("#2E8FF2"));
        } else {
            tvProgress.setText("未观看");
            tvProgress.setTextColor(Color.parseColor("#FF5349"));
        }
        // The type name and the package name are joined with no separator.
        holder.setText2(R.id.tvTitle, bean.getPackageTypeName() + bean.getPackageName());
        // An empty start time clears the time text and hides its icon; otherwise the icon is made
        // visible again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(bean.getStartTime())) {
            holder.setText2(R.id.tvTime,"" );
            holder.setVisible(R.id.ivTime, false);
        } else {
            holder.setVisible(R.id.ivTime, true);
            // course_time receives the start and end times joined by joinFirstTokens, plus the
            // session count.
            holder.setText2(R.id.tvTime, String.format(getAppContext().getString(R.string.course_time), CommonUtils2.joinFirstTokens(bean.getStartTime(), bean.getEndTime()), bean.getNum()));
        }
        // Teacher slots are filled when data exists and cleared otherwise, so a recycled row
        // does not keep an earlier teacher.
        if (CommonUtils2.isStringNotEmpty(bean.getTeacherImageOne()) && CommonUtils2.isStringNotEmpty(bean.getPackageTeacherOne())) {
            // Slot one needs both an image and a name; if either is missing, the slot gets the
            // empty state.
            CommonUtils2.loadProfileImage(getContext(), iv1, bean.getTeacherImageOne());
            tv1.setText(bean.getPackageTeacherOne());
        } else {
            // Glide.clear cancels any Glide request still bound to the view before the placeholder
            // color is set.
            Glide.with(getContext()).clear(iv1);
            iv1.setImageResource(R.color.placeholder_image);
            tv1.setText("");
        }
        // Slot two either loads its image and name or falls back to the placeholder and an empty
        // name.
        if (CommonUtils2.isStringNotEmpty(bean.getTeacherImageTwo()) && CommonUtils2.isStringNotEmpty(bean.getTeacherImageTwo())) {
            CommonUtils2.loadProfileImage(getContext(), iv2, bean.getTeacherImageTwo());
            tv2.setText(bean.getPackageTeacherTwo());
        } else {
            Glide.with(getContext()).clear(iv2);
            iv2.setImageResource(R.color.placeholder_image);
            tv2.setText("");
        }
        if (CommonUtils2.isStringNotEmpty(bean.getTeacherImageThree()) && CommonUtils2.isStringNotEmpty(bean.getTeacherImageThree())) {
            CommonUtils2.loadProfileImage(getContext(), iv3, bean.getTeacherImageThree());
            tv3.setText(bean.getPackageTeacherThree());
        } else {
            Glide.with(getContext()).clear(iv3);
            iv3.setImageResource(R.color.placeholder_image);
            tv3.setText("");
        }

    }
}
