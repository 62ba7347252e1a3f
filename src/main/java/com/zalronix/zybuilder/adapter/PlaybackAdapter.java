/*
 * Binds a list of recorded lessons to rows that show the title, a play icon coloured by the
 * selected flag, and a download icon or status label taken from the offline store. A download tap
 * sends a message carrying the lesson id to a Handler supplied by the host. On Wi-Fi it is sent
 * immediately. Elsewhere it is sent only if the saved switch is on and the user presses the
 * confirm button in a centred popup. A tap anywhere on a row clears every other selection, marks
 * that lesson, calls the selection listener and rebinds all rows. setHandler and setSelectListener
 * must run before the user interacts.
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

public class PlaybackAdapter extends RecyclerView.Adapter<PlaybackAdapter.PlaybackViewHolder> {
    /**
     * Supplies the inflater, colour resources, preference access, toasts and the window whose
     * alpha is changed while the popup is open.
     */
    private Activity activity;
    /**
     * View the popup is centred on; it has to be attached to a window when showAtLocation runs.
     */
    private LinearLayout container;
    public OnPlaybackSelectListener listener;
    /**
     * The caller's list is held directly, so the setRecod calls below change the caller's beans.
     */
    private List<ZYPlayLuBoBean.DataBean> dataList;
    /**
     * Set only through setHandler; a download request before that call has no handler to send to.
     */
    private Handler handler;

    public PlaybackAdapter(List<ZYPlayLuBoBean.DataBean> dataList, Activity activity, LinearLayout container) {
        this.dataList = dataList;
        this.activity = activity;
        this.container = container;
    }

    /**
     * The receiver reads the lesson id from the Bundle key "server_id"; the message code 4 is what
     * the host handler must match on.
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
     * Applies the alpha to the activity window's layout attributes, so it dims the whole screen
     * rather than one view.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Receives the tapped row's icon and label so that the confirm button can switch them from
     * icon to status text; the cancel button only dismisses.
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
        // Dismiss runs first, which restores full window alpha through the dismiss listener, and
        // then the download message is sent and the row views switch.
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
    public PlaybackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_play, parent, false);
        PlaybackViewHolder holder = new PlaybackViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlaybackViewHolder holder, int position) {
        // The title is set before the store lookup, so it shows even when the record lookup finds
        // nothing.
        holder.titleText.setText(dataList.get(position).getLessonName());
        // Status codes map to labels: 4 to the downloaded label, 1 to the downloading label and 2
        // to the paused label; any other code, or a missing record, shows the download icon
        // instead.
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
        holder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi the row switches and the toast appears before the message is queued;
                // the status label keeps whatever text it last had until the next bind.
                if (NetworkUtils2.isWifi(activity)) {
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    ToastUtils.create(activity, "正在下载，前往下载查看", Toast.LENGTH_SHORT).show();
                    sendDownloadMessage(position);
                } else {
                    // The saved switch defaults to false, so a user who never set it gets only the
                    // refusal toast and no message is sent.
                    boolean isDown = (boolean) PrefsUtil.get(activity, "Switch", false);//获取非 WIFI 环境下是否下载开关状态
                    if (isDown) {
                        showWifiDialog(position, holder.downloadImage, holder.statusText);
                    } else {
                        ToastUtils.create(activity, "当前不允许移动数据下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Reads back the label currently shown and reacts only when it exactly equals one of the
        // two compared strings; any other label, such as the paused one, does nothing on tap.
        holder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.statusText.getText().toString().equals("下载中")) {
                    Toast.makeText(activity, "该视频正在下载", Toast.LENGTH_SHORT).show();
                } else if (holder.statusText.getText().toString().equals("已缓存")) {
                    Toast.makeText(activity, "该视频已缓存", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Selected rows use intelligent_color and the bf icon; unselected rows use title_color and
        // bf_mr.
        if (dataList.get(position).isRecod()) {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
            holder.playIcon.setImageResource(R.mipmap.bf);
        } else {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playIcon.setImageResource(R.mipmap.bf_mr);
        }

        // The whole row is the tap target here, not just the title area.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared first so exactly one lesson ends up selected; for example,
                // with row 1 selected, tapping row 4 leaves only row 4 true.
                for (ZYPlayLuBoBean.DataBean dataBean : dataList) {
                    dataBean.setRecod(false);
                }

                dataList.get(position).setRecod(true);

                // Listener is called without a null check, so it must be registered beforehand.
                listener.onSelect(position);
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
                holder.playIcon.setImageResource(R.mipmap.bf);
                // Rebinding every row is what removes the highlight from the previously selected
                // lesson.
                notifyDataSetChanged();
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSelectListener(OnPlaybackSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Same single-selection update as a row tap, minus the listener call, for the host to mark the
     * playing lesson itself; position must be within the list.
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

    public interface OnPlaybackSelectListener {
        void onSelect(int position);
    }

    class PlaybackViewHolder extends RecyclerView.ViewHolder {

        private TextView statusText;
        private ImageView downloadImage;
        private TextView titleText;
        private ImageView playIcon;

        public PlaybackViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.Downloads);
            downloadImage = itemView.findViewById(R.id.Downloads_image);
            titleText = itemView.findViewById(R.id.item_chil);
            playIcon = itemView.findViewById(R.id.item_bf_image);
        }
    }
}
