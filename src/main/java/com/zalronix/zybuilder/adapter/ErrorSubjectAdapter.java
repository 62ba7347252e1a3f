/*
 * Shows wrong-question papers in a RecyclerView and reports taps through OnErrorActionListener.
 * The adapter keeps the bean list from the ZYErrorSubject passed to its constructor, along with a
 * select mode. Normal mode shows the redo button, and any non-zero mode shows a check icon drawn
 * from each bean's isSelect flag instead. A tap reports the row's current adapter position, its
 * paper id parsed to int, an action code and the whole list, so the listener can read or change
 * beans and then refresh.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;

import java.util.List;

/**
 * 错题本按试卷列出：试卷名、错题数、更新时间。
 * 普通状态下点击整行查看错题，点击“重做”重新做这张卷子；编辑状态下点击切换选中。
 */
public class ErrorSubjectAdapter extends RecyclerView.Adapter<ErrorSubjectAdapter.ErrorViewHolder> {

    /** onItemAction 的 subjectid：0 重做试卷，1 查看错题 */
    public static final int ACTION_REDO = 0;
    public static final int ACTION_VIEW = 1;

    private static final int MODE_NORMAL = 0;

    private Activity activity;
    private List<ZYErrorSubject.DataBean> subjects;
    private int selectMode = MODE_NORMAL;
    private OnErrorActionListener listener;

    public interface OnErrorActionListener {
        void onItemAction(int position, int paperId, int subjectid, List<ZYErrorSubject.DataBean> subjects);
    }

    public ErrorSubjectAdapter(Activity activity, ZYErrorSubject errorSubject) {
        this.activity = activity;
        // The list from getData is used directly, and a null list gives zero rows.
        this.subjects = errorSubject.getData();
    }

    public void setListener(OnErrorActionListener listener) {
        this.listener = listener;
    }

    /**
     * 0 普通状态，其他值为编辑（选择）状态。
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        // Rebinds every row so the icons and buttons switch to the new mode.
        notifyDataSetChanged();
    }

    /**
     * Turns the string id into an int and falls back to 0: "105" gives 105, while null, empty or
     * "abc" give 0.
     */
    private static int parsePaperId(String paperId) {
        try {
            return TextUtils.isEmpty(paperId) ? 0 : Integer.parseInt(paperId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_error_subject, parent, false);
        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ErrorViewHolder holder, int position) {
        final ZYErrorSubject.DataBean bean = subjects.get(position);
        holder.nameText.setText(bean.getPaperName());
        holder.countText.setText("错题" + bean.getErrorNum() + "道");
        holder.timeText.setText(bean.getUpdateDate());
        if (selectMode == MODE_NORMAL) {
            holder.checkImage.setVisibility(View.GONE);
            holder.redoText.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.redoText.setVisibility(View.GONE);
            // The icon only shows isSelect, and this adapter never changes that flag itself.
            holder.checkImage.setImageResource(bean.isSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it follows rows that have moved since
                    // binding.
                    int pos = holder.getAdapterPosition();
                    // ACTION_VIEW is sent in both modes. In select mode the listener must toggle
                    // isSelect and refresh the list itself, because this adapter does not.
                    listener.onItemAction(pos, parsePaperId(subjects.get(pos).getPaperId()), ACTION_VIEW, subjects);
                }
            }
        });
        // The redo button is hidden in select mode, so ACTION_REDO arrives only from normal mode.
        holder.redoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = holder.getAdapterPosition();
                    listener.onItemAction(pos, parsePaperId(subjects.get(pos).getPaperId()), ACTION_REDO, subjects);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {
        ImageView checkImage;
        TextView nameText;
        TextView countText;
        TextView timeText;
        TextView redoText;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            checkImage = itemView.findViewById(R.id.check_box);
            nameText = itemView.findViewById(R.id.tvTitle);
            countText = itemView.findViewById(R.id.tvCount);
            timeText = itemView.findViewById(R.id.tvTime);
            redoText = itemView.findViewById(R.id.tvButton);
        }
    }
}
