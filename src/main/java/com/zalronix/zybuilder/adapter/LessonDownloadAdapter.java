/*
 * Shows one row per lesson with its title, a play icon and text colour driven by the lesson's
 * selected flag, and a download control whose state is read from the offline store each time the
 * row is bound. Tapping the download icon asks the host's Handler to start a download. On Wi-Fi
 * this happens at once. On other networks it happens only when the stored switch allows it and the
 * user confirms in a popup. Tapping the title moves the single selected flag to that lesson,
 * notifies the registered listener and redraws every row. The handler and listener are set after
 * construction and must be in place before the user taps.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.List;

public class LessonDownloadAdapter extends RecyclerView.Adapter<LessonDownloadAdapter.LessonViewHolder> {

    /**
     * Used for inflating views, reading colours, showing toasts, reading preferences and dimming
     * the window behind the popup.
     */
    private Activity activity;
    /**
     * Kept as the reference the caller passed in, so selection flags written here through setRecod
     * are visible to the caller's own beans.
     */
    private List<ZYPlayLuBoBean.DataBean> dataList;
    public OnRecordSelectListener listener;
    /**
     * Anchor view for showAtLocation, so it must already be attached to a window when the Wi-Fi
     * popup opens.
     */
    private LinearLayout container;
    /**
     * Assigned only through setHandler, which must be called before any download tap because
     * handler is dereferenced without a null check.
     */
    private Handler handler;

    public LessonDownloadAdapter(Activity activity, List<ZYPlayLuBoBean.DataBean> dataList, LinearLayout container) {
        this.activity = activity;
        this.dataList = dataList;
        this.container = container;
    }

    /**
     * Packs the lesson id under the key "server_id" into a message with what = 4, and leaves the
     * download itself to whatever the host's handler does with that code.
     */
    private void sendDownloadMessage(int position) {
        Message msg = handler.obtainMessage();
        msg.what = 4;
        Bundle data = new Bundle();
        data.putInt("server_id", dataList.get(position).getLessonId());
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Changes the alpha of the whole activity window: 0.4 dims everything behind the popup and 1
     * restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The row's two views are passed in so that only a confirmed download flips them, and
     * cancelling leaves the row unchanged.
     */
    public void showWifiDialog(int position, ImageView downloadImage, TextView statusText) {
        setWindowAlpha(0.4f);
        final View views = LayoutInflater.from(activity).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popup = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setContentView(views);
        TextView cancel, go;
        TextView hint = views.findViewById(R.id.information);
        hint.setText("你正在使用非wifi网络,下载需要网络的哦");
        cancel = views.findViewById(R.id.cancel_login);
        cancel.setText("停止下载");
        go = views.findViewById(R.id.go_login);
        go.setText("继续下载");
        popup.setAnimationStyle(R.style.AnimBottom);
        popup.setFocusable(true);
        popup.setOutsideTouchable(false);
        popup.showAtLocation(container, Gravity.CENTER, 0, 0);//设置PopupWindow显示在中心
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//这里必须要实现一个关闭事件，因为点击其他地方时候窗体消失，要把alpha还原
                setWindowAlpha(1f);//设置透明度回到正常状态
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Dismissing first fires the dismiss listener, so the window alpha is back to 1 before the
        // message is sent and the row switches from icon to status text.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                sendDownloadMessage(position);
                downloadImage.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_play, parent, false);
        LessonViewHolder holder = new LessonViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        // The store is queried on every bind, so a rebind after notifyDataSetChanged reflects the
        // latest download state; for example, a record with downloadStatus 2 hides the icon and
        // shows the paused label.
        CourseRecord record = OfflineStore.findVideo(activity, dataList.get(position).getLessonId());
        if (record != null) {
            if (record.downloadStatus == 4) {
                holder.downloadImage.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已下载");
            } else if (record.downloadStatus == 1) {
                holder.downloadImage.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("下载中");
            } else if (record.downloadStatus == 2) {
                holder.downloadImage.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已暂停");
            } else {
                holder.downloadImage.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
            }
        } else {
            holder.downloadImage.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
        }
        holder.titleText.setText(dataList.get(position).getLessonName());
        // Re-attached on each bind so the listener captures this row's position and holder.
        holder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils2.isWifi(activity)) {
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    ToastUtils.create(activity, "正在下载，前往下载查看", Toast.LENGTH_SHORT).show();
                    sendDownloadMessage(position);
                } else {
                    // When the key has never been saved, the false default makes mobile-data
                    // downloads disallowed, and the only effect is the toast.
                    boolean isDown = (boolean) PrefsUtil.get(activity, "Switch", false);//获取非 WIFI 环境下是否下载开关状态
                    if (isDown) {
                        showWifiDialog(position, holder.downloadImage, holder.statusText);
                    } else {
                        ToastUtils.create(activity, "当前不允许移动数据下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Selected rows get colorRemind and the bf icon; all others get title_color and bf_mr.
        if (dataList.get(position).isRecod()) {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.colorRemind));
            holder.playIcon.setImageResource(R.mipmap.bf);
        } else {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playIcon.setImageResource(R.mipmap.bf_mr);
        }

        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one lesson selected; for
                // example, tapping row 2 while row 0 is selected leaves only row 2 true.
                for (ZYPlayLuBoBean.DataBean dataBean : dataList) {
                    dataBean.setRecod(false);
                }

                dataList.get(position).setRecod(true);

                // setSelectListener must have been called, because listener is used without a
                // check.
                listener.onSelect(position);
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
                holder.playIcon.setImageResource(R.mipmap.bf);
                // A full refresh is needed so the previously selected row is rebound and loses its
                // highlight.
                notifyDataSetChanged();
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public interface OnRecordSelectListener {
        void onSelect(int position);
    }

    public void setSelectListener(OnRecordSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the selected flag the same way a title tap does but does not call the listener, so the
     * host can mark a lesson without a callback; position must be a valid index.
     */
    public void selectRecord(int position) {
        for (ZYPlayLuBoBean.DataBean dataBean : dataList) {
            dataBean.setRecod(false);
        }

        dataList.get(position).setRecod(true);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Caches the row's views once so that binding does not repeat the findViewById lookups.
     */
    class LessonViewHolder extends RecyclerView.ViewHolder {

        private ImageView downloadImage;
        private ImageView playIcon;
        private TextView statusText;
        private TextView titleText;
        private LinearLayout titleLayout;

        public LessonViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.Downloads);
            titleText = itemView.findViewById(R.id.item_chil);
            playIcon = itemView.findViewById(R.id.item_bf_image);
            titleLayout = itemView.findViewById(R.id.item_play_titlelinear);
            downloadImage = itemView.findViewById(R.id.Downloads_image);
        }
    }
}
