/*
 * Lists consultation articles in a RecyclerView and supports a selection mode. Each row shows a
 * title, a creation time and a cover image loaded by Picasso. Tapping the content area opens
 * ZYConsultationDetailsActivity with the article's link and relation id. Tapping elsewhere on the
 * row reports the current position and the whole list to the OnSelectListener. setMode switches
 * between DEFAULT_MODE, where the check image is hidden, and any other value, where it shows each
 * item's isSelect state.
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
import com.zalronix.zybuilder.httpbean.ZYConsultation;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationHolder> {

    private List<ZYConsultation.DataBean> items;

    private Context context;

    private static final int DEFAULT_MODE = 0;

    /**
     * Any value other than DEFAULT_MODE counts as selection mode, and no other mode constant is
     * defined here.
     */
    int mode = DEFAULT_MODE;

    /**
     * 处理RecyclerVIew 监听回调
     */
    public interface OnSelectListener {
        void onSelect(int position,List<ZYConsultation.DataBean> items);
    }

    private OnSelectListener listener;

    /**
     * 设置RecyclerView 监听回调
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    public ConsultationAdapter(Context context, List<ZYConsultation.DataBean> items) {

        this.context = context;
        this.items = items;

    }


    @Override
    public ConsultationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with a null parent, so the layout params on the XML root are not
        // applied to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_consulata, null);

        return new ConsultationHolder(view);
    }


    public void setMode(int mode) {
        this.mode = mode;
        // A mode change redraws every row, so each check image is shown or hidden at once.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder( final ConsultationHolder holder, final int position) {

        holder.titleText.setText(items.get(position).getBiaoTi());

        holder.timeText.setText(items.get(position).getCreateTime());

        // The same mipmap serves as the placeholder while loading and as the fallback on error.
        // RGB_565 stores two bytes per pixel instead of four and keeps no alpha.
        Picasso.with(context)
                .load(items.get(position).getFengMianTu())
                .placeholder(R.mipmap.zi_xt)
                .error(R.mipmap.zi_xt)
                .config(Bitmap.Config.RGB_565)
                .into(holder.coverImage);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);

                // The detail screen receives the link, the relation id and a fixed title under
                // these three keys.
                intent.putExtra("Url", items.get(position).getXiangQingLianJie());

                intent.putExtra("RelationId", items.get(position).getRelationId());

                intent.putExtra("Title","资讯详情");

                context.startActivity(intent);
            }
        });

        if (mode == DEFAULT_MODE) {
            //默认状态下，check不显示
            holder.checkBox.setVisibility(View.GONE);
        } else {
            //非默认状态下，check选中对应颜色
            holder.checkBox.setVisibility(View.VISIBLE);
            // Selection state lives in each DataBean's isSelect and is read at the holder's
            // current adapter position.
            if (items.get(holder.getAdapterPosition()).isSelect()) {

                holder.checkBox.setImageResource(R.mipmap.ic_checked);
            } else {

                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);

            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnSelectListener must be called before rows
                // can be tapped.
                listener.onSelect(holder.getAdapterPosition(), items);
            }
        });

    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    class ConsultationHolder extends RecyclerView.ViewHolder {

        TextView titleText, timeText;

        ImageView coverImage,checkBox;

        RelativeLayout contentLayout;

        public ConsultationHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.item_consultation_content);

            timeText = (TextView) itemView.findViewById(R.id.item_consultation_time);

            coverImage = (ImageView) itemView.findViewById(R.id.item_consultation_tv);

            contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_consultation_ll);

            checkBox = (ImageView) itemView.findViewById(R.id.check_box);
        }
    }

}
