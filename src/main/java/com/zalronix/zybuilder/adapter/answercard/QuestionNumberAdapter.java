/*
 * Lists one group's questions as number cells, showing each question's number and putting the cell
 * in the selected state when the question has a last answer. A click on a cell passes that
 * question and its position to the QuestionItemCallback, if one is set.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.question.QuestionItemCallback;
import com.zalronix.zybuilder.httpbean.QuestionsBean;

import java.util.List;

public class QuestionNumberAdapter extends RecyclerView.Adapter<QuestionNumberAdapter.QuestionNumberViewHolder> {

    private Context context;
    private List<QuestionsBean> questions;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private QuestionItemCallback listener;

    public QuestionNumberAdapter(Context context, List<QuestionsBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public void onBindViewHolder(QuestionNumberViewHolder holder, int position) {
        final QuestionsBean question = questions.get(position);
        holder.numberText.setText(String.valueOf(question.getTiHao()));
        // Selected means answered: any non-empty last answer counts, whether it is right or wrong.
        holder.numberText.setSelected(!TextUtils.isEmpty(question.getLastAnswer()));
        // A new listener is made on every bind and captures this row's question and position, so a
        // recycled view reports the question it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuestionItem(question, position);
                }
            }
        });
    }

    @Override
    public QuestionNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        QuestionNumberViewHolder holder = new QuestionNumberViewHolder(view);
        return holder;
    }

    public void setOnQuestionClickListener(QuestionItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return questions == null ? 0 : questions.size();
    }

    public class QuestionNumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public QuestionNumberViewHolder(View itemView) {
            super(itemView);
            this.numberText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
