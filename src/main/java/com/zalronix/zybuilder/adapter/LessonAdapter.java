/*
 * Shows the free-audition lessons in a RecyclerView and tracks which one is highlighted in
 * selectedPosition. Each bind reads the lesson's offline record to choose between a download
 * button and a status label. A download tap checks for Wi-Fi and the "Switch" preference, possibly
 * asks for confirmation in a popup, and then posts a message to the Handler given via setHandler.
 * Until setHandler is called, download taps change the row but send nothing. A title tap changes
 * the selection, redraws every row and then reports the position to the optional listener.
 */
package com.zalronix.zybuilder.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.zalronix.zybuilder.activity.ZYFreeAuditionsActivity;
import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.List;

/**
 * 免费试听的课程列表：每行课程名、播放图标和下载按钮（或下载状态）。
 * 点击课程名选中这一课并通过 OnLessonClickListener 回报；点击下载发消息给 setHandler 给的 Handler。
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

    /**
     * The list is kept as passed in. getItemCount treats a null list as empty.
     */
    private List<ZYFreeAuditionsBean.DataBean> dataList;
    /**
     * Used to inflate rows, read colours, dim the window, read preferences and show toasts.
     */
    private ZYFreeAuditionsActivity activity;
    /**
     * The popup for mobile-data downloads is shown over this view's window.
     */
    private LinearLayout container;
    /**
     * Receives the download messages. If null, sendDownloadMessage returns without doing anything.
     */
    private Handler handler;
    private OnLessonClickListener onLessonClickListener;
    /** 当前选中（正在播放）的课，-1 表示没有 */
    private int selectedPosition = -1;

    public interface OnLessonClickListener {
        void onLessonClick(int position);
    }

    public LessonAdapter(List<ZYFreeAuditionsBean.DataBean> dataList, ZYFreeAuditionsActivity activity, LinearLayout container) {
        this.dataList = dataList;
        this.activity = activity;
        this.container = container;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnLessonClickListener(OnLessonClickListener onLessonClickListener) {
        this.onLessonClickListener = onLessonClickListener;
    }

    /**
     * 从外部选中一课（不回调监听），并刷新高亮。
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * LessonType 形如 "169|式听课"，竖线前是考试 id；取不到时为 "0"。
     */
    private static String examIdOf(ZYFreeAuditionsBean.DataBean bean) {
        // Example: "169|式听课" gives "169", " 12 |x" gives "12" after the trim, and "abc|x" gives
        // "0". A value with no "|" is used whole, so "169" gives "169".
        String lessonType = bean.getLessonType();
        if (TextUtils.isEmpty(lessonType)) {
            return "0";
        }
        // The pipe is escaped because split takes a regular expression, and an unescaped "|" would
        // split between every character.
        String examId = lessonType.split("\\|")[0].trim();
        // isDigitsOnly is true for an empty string, so the extra isEmpty check is what turns an
        // input like "|x" (first part "") into "0".
        return TextUtils.isDigitsOnly(examId) && !TextUtils.isEmpty(examId) ? examId : "0";
    }

    /**
     * 发送消息 4（ZYFreeAuditionsActivity.MSG_PLAY_INFO），带 "server_id" 和 "examId"。
     */
    private void sendDownloadMessage(int position) {
        if (handler == null) {
            return;
        }
        // obtainMessage takes a pooled Message that already targets this handler, so only what and
        // the data bundle need setting.
        Message msg = handler.obtainMessage();
        msg.what = ZYFreeAuditionsActivity.MSG_PLAY_INFO;
        Bundle data = new Bundle();
        // The receiver reads the lesson id under "server_id" and the parsed exam id (a digit
        // string or "0") under "examId".
        data.putInt("server_id", dataList.get(position).getLessonId());
        data.putString("examId", examIdOf(dataList.get(position)));
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Changes the alpha of the whole activity window. It is dimmed to 0.4 while the popup is open
     * and set back to 1 when the popup is dismissed.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 非 WiFi 下确认是否用移动数据下载，“继续下载”后才开始。
     */
    private void showWifiDialog(final int position, final ImageView downloadImage, final TextView statusText) {
        // The dim is applied before the popup appears. Both buttons dismiss the popup, and the
        // dismiss listener undoes the dim.
        setWindowAlpha(0.4f);
        View views = LayoutInflater.from(activity).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popup = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setContentView(views);
        TextView hint = views.findViewById(R.id.information);
        hint.setText("你正在使用非wifi网络,下载需要网络的哦");
        TextView cancel = views.findViewById(R.id.cancel_login);
        cancel.setText("停止下载");
        TextView go = views.findViewById(R.id.go_login);
        go.setText("继续下载");
        popup.setAnimationStyle(R.style.AnimBottom);
        popup.setFocusable(true);
        popup.setOutsideTouchable(false);
        // The popup is shown centred in the window that holds container.
        popup.showAtLocation(container, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Only this button starts the download. It closes the popup, sends the message, and swaps
        // the button for the status label. The label's text is not set here, so it keeps its
        // previous text until the row is bound again.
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
        // The row is inflated against parent so it gets the right layout params, but it is not
        // attached, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_play, parent, false);
        return new LessonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LessonViewHolder holder, final int position) {
        ZYFreeAuditionsBean.DataBean bean = dataList.get(position);
        // 下载状态来自离线库：4 已下载，1 下载中，2 已暂停，其他显示下载按钮
        CourseRecord record = OfflineStore.findVideo(activity, bean.getLessonId());
        if (record != null && (record.downloadStatus == 4 || record.downloadStatus == 1 || record.downloadStatus == 2)) {
            holder.downloadImage.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(record.downloadStatus == 4 ? "已下载" : record.downloadStatus == 1 ? "下载中" : "已暂停");
        } else {
            holder.downloadImage.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
        }
        holder.titleText.setText(bean.getLessonName());
        // Both branches set the colour and the icon, so a recycled holder never keeps the
        // highlight of the row it showed before.
        if (position == selectedPosition) {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.colorRemind));
            holder.playIcon.setImageResource(R.mipmap.bf);
        } else {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playIcon.setImageResource(R.mipmap.bf_mr);
        }
        // Listeners are set again on every bind, so they capture this holder and this position.
        holder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi the download starts at once. On other networks it goes ahead only if
                // the "Switch" preference allows it, and even then only after the user confirms in
                // the popup.
                if (NetworkUtils2.isWifi(activity)) {
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    ToastUtils.create(activity, "正在下载，前往下载查看", Toast.LENGTH_SHORT).show();
                    sendDownloadMessage(position);
                } else {
                    // PrefsUtil.get returns an Object, hence the cast. This is the same key
                    // AppPrefs.isWifiDown reads.
                    boolean isDown = (boolean) PrefsUtil.get(activity, "Switch", false);//非 WIFI 环境下是否允许下载
                    if (isDown) {
                        showWifiDialog(position, holder.downloadImage, holder.statusText);
                    } else {
                        ToastUtils.create(activity, "当前不允许移动数据下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the callback, so the listener runs with the new
                // row already marked. notifyDataSetChanged rebinds every row so the old highlight
                // is cleared.
                selectedPosition = position;
                notifyDataSetChanged();
                if (onLessonClickListener != null) {
                    onLessonClickListener.onLessonClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class LessonViewHolder extends RecyclerView.ViewHolder {

        private ImageView downloadImage;
        private ImageView playIcon;
        private TextView statusText;
        private TextView titleText;
        private LinearLayout titleLayout;

        public LessonViewHolder(View itemView) {
            super(itemView);
            // The status label and the download image are alternatives: onBindViewHolder always
            // shows exactly one of them.
            statusText = itemView.findViewById(R.id.Downloads);
            titleText = itemView.findViewById(R.id.item_chil);
            playIcon = itemView.findViewById(R.id.item_bf_image);
            titleLayout = itemView.findViewById(R.id.item_play_titlelinear);
            downloadImage = itemView.findViewById(R.id.Downloads_image);
        }
    }
}
