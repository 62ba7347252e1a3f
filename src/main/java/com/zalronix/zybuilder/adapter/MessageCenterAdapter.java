/*
 * Shows message-centre entries in item_message_center rows and forwards taps to a listener set by
 * the caller. The edit mode field decides both what each row draws and which listener method a tap
 * reaches. In mode 0 the check icon is hidden and onMessageClick gets the position. In any other
 * mode the icon follows each entry's isSelect flag, and onMessagesChanged gets the position and
 * the list, leaving selection changes to the listener. setSelectedPosition and setEditMode redraw
 * every row through notifyDataSetChanged, while setData only swaps the list.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYMessageList;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MessageViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int MODE_NORMAL = 0;
    private int editMode = MODE_NORMAL;
    int selectedPosition = 0;
    private List<ZYMessageList.DataBean.ZiXunListBean> messages;
    private Context context;
    private OnMessageClickListener messageClickListener;

    public MessageCenterAdapter(Activity context, List<ZYMessageList.DataBean.ZiXunListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_center, viewGroup, false);
        return new MessageViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Any mode other than 0 shows the selection icon and reports taps through onMessagesChanged.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        if (editMode == MODE_NORMAL) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(messages.get(position).isSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
        }

        holder.titleView.setText(messages.get(position).getBiaoTi());
        holder.subtitleView.setText(messages.get(position).getSubtitle());
        holder.timeView.setText(messages.get(position).getCreateTime());
        // Only the string "0" counts as unread; any other value, including an empty string,
        // renders as read with the grey style.
        if (messages.get(position).getIsYiDu().equals("0")) {
            holder.readStatusView.setText("未读");
            holder.readStatusView.setTextColor(Color.parseColor("#FF5349"));
            holder.readStatusView.setBackgroundResource(R.drawable.bg_msg_unread);
        } else {
            holder.readStatusView.setText("已读");
            holder.readStatusView.setTextColor(Color.parseColor("#666666"));
            holder.readStatusView.setBackgroundResource(R.drawable.bg_msg_read);
        }

        // setOnMessageClickListener must have been called before any tap, since the click uses the
        // listener without a check. editMode is read at tap time, so a mode switch applies even to
        // rows not yet rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode == MODE_NORMAL) {
                    messageClickListener.onMessageClick(position);
                } else {
                    messageClickListener.onMessagesChanged(position, messages);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data is set.
        return messages == null ? 0 : messages.size();
    }

    /**
     * The position doubles as the id, so an id stays tied to an entry only while the list order is
     * unchanged.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setOnMessageClickListener(OnMessageClickListener orderClickListener) {
        this.messageClickListener = orderClickListener;
    }

    /**
     * Only the reference is replaced; the caller has to notify the adapter afterwards for rows to
     * reflect the new list.
     */
    public void setData(List<ZYMessageList.DataBean.ZiXunListBean> orders) {
        this.messages = orders;
    }

    public interface OnMessageClickListener {
        void onMessageClick(int position);

        /**
         * Receives the adapter's own list reference, so changes the receiver makes to entries are
         * seen by the next bind.
         */
        void onMessagesChanged(int position, List<ZYMessageList.DataBean.ZiXunListBean> messages);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView subtitleView;
        TextView readStatusView;
        TextView titleView;
        TextView timeView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // The subtitle field is bound to the view with the time id.
            imageView = itemView.findViewById(R.id.check_box);
            subtitleView = itemView.findViewById(R.id.item_message_center_time);
            readStatusView = itemView.findViewById(R.id.tvIsYiDu);
            titleView = itemView.findViewById(R.id.item_message_center_title);
            timeView = itemView.findViewById(R.id.tvTime);
        }
    }

}
