/*
 * Lists competition papers in a RecyclerView and reports taps through an OnActionListener. Each
 * bind fills the row's texts from a DataBean and sets the button label from the ended and
 * registered flags. It also attaches two listeners that pass on the bean, its bound position and
 * an action type. Taps do nothing until setListener has been called.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean;

import java.util.List;

/**
 * 大赛（模考）试卷列表：试卷名、考试时间、题数和满分、报名和参加人数，每行一个报名按钮。
 * 点击整行回报 TYPE_ITEM，点击未报名的按钮回报 TYPE_START（报名）。
 */
public class DryCompetitionAdapter extends RecyclerView.Adapter<DryCompetitionAdapter.PaperViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_START = 2;

    private List<ZYDryCompeBeanExanListBean.DataBean> dataList;
    private Activity activity;
    private OnActionListener listener;

    public interface OnActionListener {
        void onAction(ZYDryCompeBeanExanListBean.DataBean dataBean, int index, int type);
    }

    /**
     * The adapter keeps the given list itself, so changes to that list show only after the caller
     * notifies the adapter.
     */
    public DryCompetitionAdapter(List<ZYDryCompeBeanExanListBean.DataBean> dataList, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dry_competition, parent, false);
        return new PaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaperViewHolder holder, final int position) {
        final ZYDryCompeBeanExanListBean.DataBean bean = dataList.get(position);
        holder.titleText.setText(bean.getPaperName());
        holder.timeText.setText("考试时间：" + bean.getStratTime() + " - " + bean.getEndTime());
        holder.countText.setText("共" + bean.getKaoShiTiShu() + "题  满分" + bean.getManFen() + "分");
        holder.peopleText.setText(bean.getEnlistNumber() + "人已报名  " + bean.getYiZuoRenShu() + "人已参加");
        // "0" 表示已过期；IsBaoMing 1 表示本人已报名
        if ("0".equals(bean.getIsGuoQi())) {
            holder.startText.setText("已结束");
        } else {
            // When the paper has not ended, the label depends only on IsBaoMing: 1 shows as
            // registered, and any other value shows the sign-up text.
            holder.startText.setText(bean.getIsBaoMing() == 1 ? "已报名" : "立即报名");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at bind time and is not read again at click
                    // time.
                    listener.onAction(bean, position, TYPE_ITEM);
                }
            }
        });
        holder.startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not check the ended flag, so an ended paper the user has not
                // joined still reports TYPE_START, and the listener must check that case itself.
                if (listener != null) {
                    // 已报名的不再报名，只当作点了整行
                    listener.onAction(bean, position, bean.getIsBaoMing() == 1 ? TYPE_ITEM : TYPE_START);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Finds the five text views once per holder, so each bind only sets text and listeners.
     */
    class PaperViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView countText;
        TextView peopleText;
        TextView startText;

        public PaperViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            timeText = itemView.findViewById(R.id.tvTime);
            countText = itemView.findViewById(R.id.tvCount);
            peopleText = itemView.findViewById(R.id.tvPeople);
            startText = itemView.findViewById(R.id.tvButton);
        }
    }
}
