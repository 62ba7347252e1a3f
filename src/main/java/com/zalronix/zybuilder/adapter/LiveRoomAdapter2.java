/*
 * Binds a list of live-lesson records into item_live_room rows of a RecyclerView. Each bind parses
 * the record's start and end times. A row whose interval contains the current moment gets the
 * visible enter button and the "正在直播" label, and any other row shows its date and an HH:mm span
 * instead. A tap reads that button's visibility, set earlier in the same bind. It either starts
 * ZYSeedingActivity with the record's join details or shows a short toast. The adapter keeps the
 * caller's list and context and reads the list by position on every bind, click and count.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYSeedingActivity;
import com.zalronix.zybuilder.httpbean.APIKeChengAllListBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveRoomAdapter2 extends RecyclerView.Adapter<LiveRoomAdapter2.LiveRoomViewHolder> {
    /**
     * The caller's own reference is kept, so changes to the list reach the rows only after the
     * caller notifies the adapter.
     */
    private List<APIKeChengAllListBean> liveList;
    private Context context;

    public LiveRoomAdapter2(Context context, List<APIKeChengAllListBean> liveList) {
        this.context = context;
        this.liveList = liveList;
    }

    @Override
    public LiveRoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_room, viewGroup, false);
        return new LiveRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LiveRoomViewHolder holder, final int position) {
        // A new formatter is made on each bind, and both stored times must match this pattern
        // after trimming to be parsed.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowD = new Date();
        Date startD = null;
        Date endD = null;
        try {
            //开始时间
            startD = fmt.parse(liveList.get(position).getStartTime().trim());
            //结束时间
            endD = fmt.parse(liveList.get(position).getEndTime().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the exact string "1" selects the gkk image; every other value gets the mr_wx image.
        if (liveList.get(position).getIsGongKaiKe().equals("1")) {
            holder.liveImage.setImageResource(R.mipmap.gkk);
        } else {
            holder.liveImage.setImageResource(R.mipmap.mr_wx);
        }
        // Both differences must be strictly positive, so a row is live only when start < now <
        // end; exactly at the start or end instant it falls into the schedule branch.
        if (nowD.getTime() - startD.getTime() > 0 && endD.getTime() - nowD.getTime() > 0) {
            holder.reserveButton.setVisibility(View.VISIBLE);
            holder.reserveTwoText.setVisibility(View.GONE);
            holder.liveStatusText.setText("正在直播");
            holder.timeText.setVisibility(View.GONE);
        } else {
            // This branch cuts the raw strings rather than the parsed dates: the first 10
            // characters are the date part, and of the last 8 characters (HH:mm:ss) the first 5
            // keep HH:mm. For a start ending in 19:30:00 and an end ending in 21:00:00, the time
            // text becomes "19:30-21:00".
            String Stime = liveList.get(position).getStartTime().toString().trim();

            String StimeStart = Stime.substring(0, 10);
            String StimeEndS = Stime.substring(Stime.length() - 8);
            String StimeEnd = StimeEndS.substring(0, 5);
            String endTime = liveList.get(position).getEndTime().toString().trim();
            String endTimeS = endTime.substring(endTime.length() - 8).substring(0, 5);
            StringBuffer sb = new StringBuffer().append(StimeEnd).append("-").append(endTimeS);

            holder.liveStatusText.setText(StimeStart);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(sb.toString());
            holder.reserveButton.setVisibility(View.GONE);
            holder.reserveTwoText.setVisibility(View.VISIBLE);
        }
        // These texts are set after the status branch and are the same for live and scheduled
        // rows.
        holder.courseNameText.setText(liveList.get(position).getZhiBoSubject());
        holder.liveTypeText.setText(liveList.get(position).getZhiBoType());
        holder.teacherText.setText(liveList.get(position).getZhiBoLaoShi());
        // Both enter controls carry the same label; which of them is visible is what the click
        // handler checks.
        holder.reserveButton.setText("进入课堂");
        holder.reserveTwoText.setText("进入课堂");
        holder.chapterText.setText(liveList.get(position).getLiveClaaName());
        holder.newPriceText.setVisibility(View.GONE);


        // The position is captured at bind time, so the listener reads the record that sat at that
        // index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility stands in for live state here: VISIBLE is set only by the live branch
                // of this bind.
                if (holder.reserveButton.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(context, ZYSeedingActivity.class);
                    intent.putExtra("ServiceType", liveList.get(position).getServiceType());
                    // A null user name is replaced by a fixed nickname, so the NickName extra is
                    // never null.
                    if ((liveList.get(position).getUserName()) != null) {
                        intent.putExtra("NickName", liveList.get(position).getUserName());
                    } else {
                        intent.putExtra("NickName", "123456789");
                    }
                    intent.putExtra("Num", liveList.get(position).getNum());
                    intent.putExtra("JoinPwd", liveList.get(position).getCode());
                    intent.putExtra("Domain", liveList.get(position).getDomain());
                    //章节名称
                    intent.putExtra("LiveClassName", liveList.get(position).getLiveClaaName());

                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "当前直播没有开始", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    /**
     * Holds one row's views. buyLayout and newPriceText are hidden once when the holder is
     * created, and newPriceText is hidden again on each bind.
     */
    class LiveRoomViewHolder extends RecyclerView.ViewHolder {
        TextView liveStatusText;
        TextView liveTypeText;
        TextView courseNameText;
        TextView teacherText;
        TextView reserveButton;
        TextView reserveTwoText;
        TextView chapterText;
        TextView newPriceText;
        LinearLayout buyLayout;
        ImageView liveImage;
        TextView timeText;
        ImageView spIcon;
        ImageView kcYyIcon;

        public LiveRoomViewHolder(View itemView) {
            super(itemView);
            liveImage =  itemView.findViewById(R.id.item_live_iv);
            kcYyIcon = itemView.findViewById(R.id.item_live_kc_yy);
            spIcon = itemView.findViewById(R.id.item_live_sp);
            liveStatusText = (TextView) itemView.findViewById(R.id.zhengzaizhibo);
            courseNameText = (TextView) itemView.findViewById(R.id.kecheng);
            liveTypeText = (TextView) itemView.findViewById(R.id.zhiboke);
            teacherText = (TextView) itemView.findViewById(R.id.zhujiang);
            reserveButton = (TextView) itemView.findViewById(R.id.yuyue);
            reserveTwoText = (TextView) itemView.findViewById(R.id.yuyuetwo);
            chapterText = (TextView) itemView.findViewById(R.id.zhangjie);
            newPriceText = (TextView) itemView.findViewById(R.id.xinajia_text);
            timeText = (TextView) itemView.findViewById(R.id.time);
            buyLayout = (LinearLayout) itemView.findViewById(R.id.item_goumaiLayout);
            buyLayout.setVisibility(View.GONE);
            newPriceText.setVisibility(View.GONE);
        }
    }
}
