/*
 * Renders a chat log in a list adapter. Each row shows an avatar, a bubble background and one line
 * of text: the sender's name, a full-width colon, then the message with its emotion codes turned
 * into image spans. Rows reuse inflated views through a holder stored in the view tag. Each item's
 * chat type picks the avatar, the text color and the bubble drawable. The adapter keeps the
 * caller's list object itself, so changes to that list show up once the adapter is notified.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.EmotionKeyBoard.EmotionCodeParser;
import com.zalronix.zybuilder.customview.EmotionKeyBoard.EmotionSpanHelper;
import com.zalronix.zybuilder.httpbean.ChatItemBeen;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    List<ChatItemBeen> chatItems;
    private Context context;

    public ChatAdapter(List<ChatItemBeen> chatItems, Context context) {
        this.chatItems = chatItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list may stay null until
        // data arrives.
        if (chatItems != null && chatItems.size() > 0) {
            return chatItems.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be in range or List.get
        // throws.
        if (chatItems != null && chatItems.size() > 0) {
            return chatItems.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not tied to the chat items themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        // Only a fresh row is inflated and has its three child views looked up; a recycled row
        // gets its holder back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs, null);
            holder = new ChatViewHolder();
            holder.tvChat = (TextView) convertView.findViewById(R.id.tv_chat);
            holder.llBubble = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        ChatItemBeen chatItem = chatItems.get(position);
        // The message is parsed for emotion codes and built into a spannable before the sender
        // name is put in front of it.
        SpannableString spannableString = EmotionSpanHelper.buildSpannable(context, holder.tvChat, EmotionCodeParser.parse(chatItem.getChatMessage()));

        String userName = chatItem.getChatName();
        SpannableStringBuilder mnameString = new SpannableStringBuilder(userName).append("：").append(spannableString);
        ForegroundColorSpan mnameColor = new ForegroundColorSpan(Color.parseColor("#3a4652"));
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        // The span end is the name length plus one so the colon is styled along with the name; for
        // the name "Amy" the span covers indices 0 to 4, that is "Amy" and the colon, and leaves
        // the message out.
        mnameString.setSpan(mnameColor, 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mnameString.setSpan(styleSpan, 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvChat.setText(mnameString);

        // Types 50 and 7 each get their own avatar and text color, and every other type shares the
        // fallback avatar. setTextColor colors the whole text, but the foreground span above keeps
        // the name and colon in their own color.
        switch (chatItem.getChatType()) {
            case 50:
                holder.ivAvatar.setImageResource(R.drawable.zwd);
                holder.tvChat.setTextColor(Color.parseColor("#2E8FF2"));
                holder.llBubble.setBackground(context.getResources().getDrawable(R.drawable.zb_qt_shape));
                break;
            case 7:
                holder.tvChat.setTextColor(Color.parseColor("#333333"));
                holder.ivAvatar.setImageResource(R.drawable.ls);
                holder.llBubble.setBackground(context.getResources().getDrawable(R.drawable.zb_ls_shape));
                break;
            default:
                holder.tvChat.setTextColor(Color.parseColor("#333333"));
                holder.ivAvatar.setImageResource(R.drawable.yh);
                holder.llBubble.setBackground(context.getResources().getDrawable(R.drawable.zb_ls_shape));
                break;


        }


        return convertView;
    }

    class ChatViewHolder {
        TextView tvChat;
        ImageView ivAvatar;
        LinearLayout llBubble;
    }
}
