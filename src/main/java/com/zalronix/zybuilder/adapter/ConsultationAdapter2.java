/*
 * Shows consultation entries in a RecyclerView, each with a title, a creation time, a cover image
 * loaded by Picasso and an optional check image. A tap on the inner item layout opens the details
 * activity with the entry's link and relation id. A tap on the row view goes to the registered
 * listener with the position and the whole list. setSelectMode switches every row between plain
 * and check display by rebinding them all.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYConsultationDetailsActivity;
import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ConsultationAdapter2 extends RecyclerView.Adapter<ConsultationAdapter2.ConsultationViewHolder> {

    private static final int TYPE_DEFAULT = 0;

    private ConsultationItemClickListener listener;
    /**
     * Zero means normal display; any other value shows the check image on every row.
     */
    int selectMode = 0;
    private Context context;
    private List<ZYConsultationHistroy.DataBean> dataList;

    public ConsultationAdapter2(Context context, List<ZYConsultationHistroy.DataBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consulata, null);
        ConsultationViewHolder holder = new ConsultationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ConsultationViewHolder holder, final int position) {

        holder.tvContent.setText(dataList.get(position).getBiaoTi());
        holder.tvTime.setText(dataList.get(position).getCreateTime());

        // Picasso shows the same mipmap while loading and on failure, and decodes with RGB_565 so
        // each pixel takes two bytes.
        Picasso.with(context).load(dataList.get(position).getFengMianTu()).placeholder(R.mipmap.zi_xt).error(R.mipmap.zi_xt).config(Bitmap.Config.RGB_565).into(holder.ivCover);
        // This listener keeps the position passed to this bind, so it opens the entry the row
        // showed when it was bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                intent.putExtra("Url", dataList.get(position).getXiangQingLianJie());
                // RelationId is appended to an empty string so the extra is stored as a String.
                intent.putExtra("RelationId", dataList.get(position).getRelationId() + "");
                intent.putExtra("Title", "资讯详情");

                context.startActivity(intent);

            }
        });


        if (selectMode == 0) {
            holder.ivCheck.setVisibility(View.GONE);
        } else {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The image mirrors the entry's isSelect flag; this adapter reads the flag but never
            // changes it.
            if (dataList.get(holder.getAdapterPosition()).isSelect()) {
                holder.ivCheck.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.ic_uncheck);
            }
        }

        // The position is read at click time with getAdapterPosition, and listener is dereferenced
        // only then, so setOnItemClickListener has to be called before rows can be clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), dataList);
            }
        });
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        // notifyDataSetChanged rebinds every row so the check images appear or disappear together.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConsultationItemClickListener listener) {
        this.listener = listener;
    }


    public interface ConsultationItemClickListener {
        void onItemClick(int position, List<ZYConsultationHistroy.DataBean> dataList);
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null here.
        return dataList.size();
    }

    class ConsultationViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;
        ImageView ivCover;
        RelativeLayout llItem;
        ImageView ivCheck;

        public ConsultationViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.item_consultation_content);
            tvTime = (TextView) view.findViewById(R.id.item_consultation_time);
            ivCover = (ImageView) view.findViewById(R.id.item_consultation_tv);
            llItem = (RelativeLayout) view.findViewById(R.id.item_consultation_ll);
            ivCheck = (ImageView) view.findViewById(R.id.check_box);
        }
    }


}
