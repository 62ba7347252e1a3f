/*
 * Lists past test papers in a RecyclerView. Each row shows the paper name, the exam time cut to
 * its first 11 characters, a completion label, highlighted counts of correct and total questions,
 * an icon when a recommendation value is set, and a check box in select mode. The count highlights
 * are ForegroundColorSpans placed over just the digits inside fixed text templates. Row taps go to
 * the registered listener with the current adapter position and the whole list; the adapter only
 * reads the entries' selection flags.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;

import java.util.List;

public class HistoricalTestAdapter extends RecyclerView.Adapter<HistoricalTestAdapter.HistoricalTestViewHolder> {

    private HistoricalTestItemClickListener listener;
    /**
     * False hides every row's check box; it is changed through setSelectMode.
     */
    private boolean selectMode;
    private Context context;
    private List<ZYHistoricalTest.DataBean> dataList;

    public HistoricalTestAdapter(Activity context, List<ZYHistoricalTest.DataBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public HistoricalTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching keeps the layout params from the item's
        // root element.
        View view = LayoutInflater.from(context).inflate(R.layout.item_historical_test, parent, false);
        HistoricalTestViewHolder holder = new HistoricalTestViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoricalTestViewHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).getPaperName());
        // Keeps the first 11 characters of the exam time; a shorter string makes substring throw.
        String substring = dataList.get(position).getExamTime().substring(0, 11);
        holder.tvTime.setText(substring);
        // An IsBaoCun value of "0" takes the completed branch and "1" the unfinished one; any
        // other value changes neither label, so those views keep what they held before.
        if (dataList.get(position).getIsBaoCun().equals("0")) {//完成
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("做对" + dataList.get(position).getReallyNum() + "道");
            // The span starts after the two leading characters and covers only the digits: for
            // getReallyNum "15" the text has 5 characters and the span runs from 2 to 4, over
            // "15". The counts are Strings, so length() counts characters.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRemind)), 2, dataList.get(position).getReallyNum().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvComplete.setText("已完成");
            holder.tvComplete.setTextColor(context.getResources().getColor(R.color.progressGray));
            holder.tvRight.setText(spannableStringBuilder);

        } else if (dataList.get(position).getIsBaoCun().equals("1")) {
            holder.tvComplete.setText("未完成");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("做对0道");
            // The text is fixed with the digit at index 2, so the span from 2 to 3 covers exactly
            // the zero.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRemind)), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvRight.setText(spannableStringBuilder);
        }
        SpannableStringBuilder spannable2 = new SpannableStringBuilder("共" + dataList.get(position).getAllNum() + "道");
        // There is one leading character here, so the span runs from 1 to length plus 1: getAllNum
        // "20" gives 1 to 3, over "20".
        spannable2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRemind)), 1, dataList.get(position).getAllNum().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvTotal.setText(spannable2);
        // The icon shows whenever the value is non-null and non-empty.
        if (!TextUtils.isEmpty(dataList.get(position).getIsRec()) && !dataList.get(position).getIsRec().equals("")) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
        }

        if (!selectMode) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // In select mode the check state is set on every bind, so a recycled box never keeps
            // another entry's state.
            if (dataList.get(holder.getAdapterPosition()).isSelect()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // The position is read at click time, and listener is used without a null check, so it
        // must be set before the first click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), dataList);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Null-safe, unlike onBindViewHolder, which needs a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds all rows so every check box appears or hides together.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HistoricalTestItemClickListener listener) {
        this.listener = listener;
    }

    public interface HistoricalTestItemClickListener {
        void onItemClick(int position, List<ZYHistoricalTest.DataBean> dataList);
    }

    public class HistoricalTestViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;
        TextView tvTotal;
        TextView tvRight;
        TextView tvComplete;
        CheckBox checkBox;

        public HistoricalTestViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_historical_test_iv);
            tvTitle = (TextView) itemView.findViewById(R.id.item_historical_test_title);
            tvTime = (TextView) itemView.findViewById(R.id.item_historical_test_time);
            tvTotal = (TextView) itemView.findViewById(R.id.item_historical_test_total);
            tvRight = (TextView) itemView.findViewById(R.id.item_historical_test_right);
            tvComplete = (TextView) itemView.findViewById(R.id.item_historical_test_complete);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        }
    }
}
