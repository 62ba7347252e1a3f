/*
 * Shows purchasable course packages in a RecyclerView. Each row gets the package name, type name,
 * price, subject, lecturer, buyer count, a cover picked from the type name and a visible sign-up
 * label. A tap on a row whose IsType is 0 launches the live-room activity with that package's
 * connection details as string extras. For any other IsType the tap goes to the registered
 * listener with the bound position. Each bind sets views to visible or gone explicitly, so a
 * reused row does not keep the state of an earlier item.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYSeedingActivity;
import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;

import java.util.List;

public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.LiveRoomViewHolder> {


    /**
     * Public, and also set through setOnItemClickListener; it is only called for rows whose IsType
     * is not 0.
     */
    public LiveRoomItemClickListener listener;
    private Context context;
    private List<ZYCurriculumBean.DataBean.APIKeChengAllListBean> dataList;


    public LiveRoomAdapter(Context context, List<ZYCurriculumBean.DataBean.APIKeChengAllListBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public LiveRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRoomViewHolder holder = new LiveRoomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_room, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final LiveRoomViewHolder holder, final int position) {

        holder.tvChapter.setText(dataList.get(position).getPackageName().toString());
        // The time view and the second sign-up view are always hidden, while the price and the
        // first sign-up label are always shown.
        holder.tvTime.setVisibility(View.GONE);
        holder.tvLiving.setText(dataList.get(position).getPackageTypeName());
        holder.tvCourse.setText("全科" + dataList.get(position).getPackagePrice() + "特价");
        // getPackagePrice is an int, so it is converted explicitly here; the same value also fills
        // the course text above.
        holder.tvPrice.setText("¥" + Integer.toString(dataList.get(position).getPackagePrice()));
        holder.tvPrice.setVisibility(View.VISIBLE);
        holder.tvLiveRoom.setText(dataList.get(position).getSubjectName());
        holder.tvTeacher.setText("主讲:" + dataList.get(position).getPackageLaoShi());
        holder.tvAppointment.setVisibility(View.VISIBLE);
        holder.tvAppointment.setText("报名课程");
        holder.tvAppointmentTwo.setVisibility(View.GONE);
        // Appending an empty string makes the count a String, so setText never treats it as a
        // resource id.
        holder.tvNumber.setText(dataList.get(position).getGouMaiCount() + "");
        // Type names are tested in order with contains, so a name containing more than one key
        // gets the cover of the first match; unmatched names reuse the first cover.
        if (dataList.get(position).getPackageTypeName().contains("精讲班")) {
            holder.ivCover.setImageResource(R.mipmap.kc_ygb);
        } else if (dataList.get(position).getPackageTypeName().contains("钻石班")) {
            holder.ivCover.setImageResource(R.mipmap.kc_zjw);
        } else if (dataList.get(position).getPackageTypeName().contains("超钻班")) {
            holder.ivCover.setImageResource(R.mipmap.kc_gt);
        } else {
            holder.ivCover.setImageResource(R.mipmap.kc_ygb);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The click reads the position captured at bind time, not the holder's current
                // adapter position.
                if (dataList.get(position).getIsType() == 0) {

                    // The launch happens only while the sign-up label is visible; otherwise a
                    // short toast is shown.
                    if (holder.tvAppointment.getVisibility() == View.VISIBLE) {

                        Intent intent = new Intent(context, ZYSeedingActivity.class);
                        intent.putExtra("ServiceType", dataList.get(position).getServiceType().toString());
                        // NickName is the only optional extra; the other values are converted with
                        // toString, so each must be non-null or the click throws.
                        if (dataList.get(position).getUserName()!=null){
                            intent.putExtra("NickName", dataList.get(position).getUserName().toString());
                        }
                        intent.putExtra("Num", dataList.get(position).getNum().toString());
                        intent.putExtra("JoinPwd", dataList.get(position).getCode().toString());
                        intent.putExtra("Domain", dataList.get(position).getDomain().toString());
                        intent.putExtra("LiveClassName", dataList.get(position).getLiveClaaName().toString());
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "当前直播没有开始", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Every IsType other than 0 goes to listener, which must have been set by
                    // then.
                    listener.onItemClick(position);
                }

            }
        });
    }

    public void setOnItemClickListener(LiveRoomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null.
        return dataList.size();
    }

    class LiveRoomViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvStatus;
        ImageView ivKcYy;
        ImageView ivVideo;
        TextView tvLiving;
        TextView tvCourse;
        ImageView ivCover;
        TextView tvLiveRoom;
        TextView tvTeacher;
        TextView tvAppointment;
        TextView tvChapter;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvTime;
        TextView tvAppointmentTwo;

        /**
         * Looks up the row's child views once per inflated row, so binds reuse these references.
         */
        public LiveRoomViewHolder(View view) {
            super(view);
            ivKcYy = (ImageView) view.findViewById(R.id.item_live_kc_yy);
            ivVideo = (ImageView) view.findViewById(R.id.item_live_sp);
            tvLiving = (TextView) view.findViewById(R.id.zhengzaizhibo);
            tvCourse = (TextView) view.findViewById(R.id.kecheng);
            ivCover = (ImageView) view.findViewById(R.id.item_live_iv);
            tvLiveRoom = (TextView) view.findViewById(R.id.zhiboke);
            tvTeacher = (TextView) view.findViewById(R.id.zhujiang);
            tvAppointment = (TextView) view.findViewById(R.id.yuyue);
            tvChapter = (TextView) view.findViewById(R.id.zhangjie);
            tvNumber = (TextView) view.findViewById(R.id.item_live_number);
            tvPrice = (TextView) view.findViewById(R.id.xinajia_text);
            tvTime = (TextView) view.findViewById(R.id.time);
            tvAppointmentTwo = (TextView) view.findViewById(R.id.yuyuetwo);

        }
    }

    public interface LiveRoomItemClickListener {
        void onItemClick(int position);
    }
}
