/*
 * Lists the lessons of a recorded course, showing each lesson's offline download state and
 * highlighting the one being played. Binding looks up the lesson in the offline store to choose
 * between a download icon and a status label. Tapping the icon posts a download event on the
 * default EventBus, either directly or after checks on Wi-Fi and a stored preference. Tapping the
 * title moves the single highlight flag kept on the list records and tells the listener.
 * setRecordedPosition moves the same flag from outside, without the callback.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.CYTextView;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.httpbean.event.VideoEvent;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LessonPlayAdapter extends RecyclerView.Adapter<LessonPlayAdapter.LessonViewHolder> {

    private Activity activity;
    /**
     * The list is held by reference. Its records carry the highlight flag that both the title
     * click and setRecordedPosition rewrite.
     */
    private List<ZYPlayLuBoBean.DataBean> dataList;
    private Handler handler;
    public OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(int position);
    }

    class LessonViewHolder extends RecyclerView.ViewHolder {
        private CYTextView titleView;
        private ImageView playIcon;
        private LinearLayout titleLayout;
        private TextView downloadStatusView;
        private ImageView downloadIcon;

        public LessonViewHolder(View view) {
            super(view);
            downloadStatusView = (TextView) view.findViewById(R.id.Downloads);
            titleView = (CYTextView) view.findViewById(R.id.item_chil);
            playIcon = (ImageView) view.findViewById(R.id.item_bf_image);
            titleLayout = (LinearLayout) view.findViewById(R.id.item_play_titlelinear);
            downloadIcon = (ImageView) view.findViewById(R.id.Downloads_image);

        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public LessonPlayAdapter(Activity activity, List<ZYPlayLuBoBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    /**
     * Shows a confirm dialog for mobile-data downloads; only the confirm button posts the event
     * and swaps the icon for the status label. The activity must be a FragmentActivity. Any
     * exception, including a failed cast, is caught and no dialog appears.
     */
    public void showNonWifiDialog(int position, ImageView downloadIcon, TextView downloadStatusView) {
        try {
            FragmentActivity activity1 = (FragmentActivity) activity;
            MyDialog.newInstance("温馨提示", "你正在使用非wifi网络,下载需要网络的哦",
                    "停止下载", "继续下载")
                    .setConfirmCallback(new MyDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            postPlayEvent(position);
                            downloadIcon.setVisibility(View.GONE);
                            downloadStatusView.setVisibility(View.VISIBLE);
                        }
                    }).show(activity1.getSupportFragmentManager());
        } catch (Exception ex) {

        }

    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_play, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, final int position) {

        CourseRecord record;
        // A lesson with no offline record, or with a status other than 4, 1, 3 or 2, shows the
        // download icon. Each of those four statuses hides the icon and shows its own label
        // instead.
        record = OfflineStore.findVideo(activity, dataList.get(position).getLessonId());
        if (record != null) {
            if (record.downloadStatus == 4) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadStatusView.setVisibility(View.VISIBLE);
                holder.downloadStatusView.setText("已缓存");
                holder.downloadStatusView.setTextColor(Color.parseColor("#999999"));
            } else if (record.downloadStatus == 1) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadStatusView.setVisibility(View.VISIBLE);
                holder.downloadStatusView.setText("下载中");
                holder.downloadStatusView.setTextColor(Color.parseColor("#FF5349"));
            } else if (record.downloadStatus == 3) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadStatusView.setVisibility(View.VISIBLE);
                holder.downloadStatusView.setText("等待中");
                holder.downloadStatusView.setTextColor(Color.parseColor("#FF5349"));
            } else if (record.downloadStatus == 2) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadStatusView.setVisibility(View.VISIBLE);
                holder.downloadStatusView.setText("已暂停");
            } else {
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadStatusView.setVisibility(View.GONE);
            }
        } else {
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.downloadStatusView.setVisibility(View.GONE);
        }
        holder.titleView.setText(dataList.get(position).getLessonName());
        holder.downloadIcon.setOnClickListener(v -> {
            // When isGuoQi is "0" the event is posted at once, with no network check and without
            // changing the row's views.
            if ("0".equals(dataList.get(position).getIsGuoQi())) {
                postPlayEvent(position);
            } else {
                if (NetworkUtils2.isWifiConnected(activity)) {
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.downloadStatusView.setVisibility(View.VISIBLE);
                    ToastUtils.create(activity, "正在下载，前往下载查看", Toast.LENGTH_SHORT).show();
                    postPlayEvent(position);
                } else {
                    // The boolean stored under "Switch", false when absent, decides whether a
                    // download may start on mobile data. True opens the confirm dialog; false only
                    // shows a toast.
                    boolean isCheck = (boolean) PrefsUtil.get(activity, "Switch", false);
                    if (isCheck) {
                        showNonWifiDialog(position, holder.downloadIcon, holder.downloadStatusView);
                    } else {
                        ToastUtils.create(activity, "当前不允许移动数据下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // The highlight comes from the record's flag, so each rebind after notifyDataSetChanged
        // redraws the row from the flags alone.
        if (dataList.get(position).isRecod()) {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.colorRemind));
            holder.playIcon.setImageResource(R.mipmap.bf);
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playIcon.setImageResource(R.mipmap.bf_mr);
        }

        // Clears every flag before setting this one, so at most one record is marked. The listener
        // must be set before a title is tapped. The final full refresh rebinds all rows from the
        // new flags.
        holder.titleLayout.setOnClickListener(v -> {
            for (ZYPlayLuBoBean.DataBean dataBean : dataList) {
                dataBean.setRecod(false);
            }
            dataList.get(position).setRecod(true);
            onSelectListener.onSelected(position);
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
            holder.playIcon.setImageResource(R.mipmap.bf);
            notifyDataSetChanged();
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Posts a VideoEvent with type 2, the lesson id and its isGuoQi value on the default EventBus.
     * The position must still index the current list.
     */
    private void postPlayEvent(int position) {
        EventBus.getDefault().post(new VideoEvent(2, dataList.get(position).getLessonId(), dataList.get(position).getIsGuoQi()));
    }

    /**
     * Performs the same single-flag update as a title tap but without calling the listener; the
     * position must be within the list.
     */
    public void setRecordedPosition(int position) {
        for (ZYPlayLuBoBean.DataBean dataBean : dataList) {
            dataBean.setRecod(false);
        }
        dataList.get(position).setRecod(true);
        notifyDataSetChanged();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
