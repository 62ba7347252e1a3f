/*
 * Renders sign-in calendar cells from SignDayItem objects and inflates sign_item for each holder.
 * Binding styles two layers separately: the inner TextView follows the day's state code and the
 * surrounding LinearLayout follows its streak-position code, so each can change without the other.
 * Every code is compared as a string with TextUtils.equals, which treats null as unequal rather
 * than failing.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;

import java.util.ArrayList;

public class SignDayAdapter extends RecyclerView.Adapter<SignDayAdapter.SignDayHolder> {
    private Context context;
    /**
     * Kept by reference, not copied; after changing this list the caller must notify the adapter
     * before the grid redraws.
     */
    private ArrayList<SignDayItem> items;

    public SignDayAdapter(Context context, ArrayList<SignDayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SignDayHolder holder, int position) {
        SignDayItem signDayItem = items.get(position);
        // Text "0" marks an empty padding cell and is left undrawn; a recycled holder is cleared of
        // what it held before.
        if (TextUtils.equals("0", signDayItem.getText())) {
            holder.textView.setText("");
            holder.textView.setBackground(null);
            holder.linearLayout.setBackground(null);
            return;
        }

        holder.textView.setText(signDayItem.getText());
        // Each branch sets both the text color and the background because holders are recycled; a
        // code outside 0 to 4 sets neither.
        if (TextUtils.equals("1", signDayItem.getState())) {//签到
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_blue));
        } else if (TextUtils.equals("0", signDayItem.getState())) {//未签到
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_gray));
        } else if (TextUtils.equals("3", signDayItem.getState())) {//当前日期
            holder.textView.setTextColor(Color.parseColor("#ff333333"));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_ring));
        } else if (TextUtils.equals("2", signDayItem.getState())) {//不可用
            holder.textView.setTextColor(Color.parseColor("#ff333333"));
            holder.textView.setBackground(null);
        } else if (TextUtils.equals("4", signDayItem.getState())) {
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackground(context.getResources().getDrawable(R.mipmap.bg_sign_yellow));
        }

        // A run of consecutive signed days is drawn as one bar: for three days the cells carry
        // types 1, 2 and 3 and get the start, middle and end pieces.
        if (TextUtils.equals("1", signDayItem.getContinuousType())) {//连续（最左）
            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous_start));
        } else if (TextUtils.equals("2", signDayItem.getContinuousType())) {//连中间
            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous));
        } else if (TextUtils.equals("3", signDayItem.getContinuousType())) {//连最后
            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous_end));
        } else {
            holder.linearLayout.setBackground(null);
        }
    }

    @NonNull
    @Override
    public SignDayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false takes the row's layout params from
        // the RecyclerView but leaves attaching the row to it.
        View view = LayoutInflater.from(context).inflate(R.layout.sign_item, parent, false);
        return new SignDayHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SignDayHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView textView;

        public SignDayHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
