/*
 * Lists one group's questions as number cells coloured by result. For choice-type questions, each
 * bind compares the question's last answer with its stored answer. Every answered question with
 * sbjType 5 or above is marked right, and unanswered questions keep the normal background. A click
 * passes the question and its position to the QuestionItemCallback, if one is set.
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

public class QuestionStatusAdapter extends RecyclerView.Adapter<QuestionStatusAdapter.QuestionStatusViewHolder> {

    private Context context;
    private List<QuestionsBean> questions;
    /**
     * Optional; when none is set, clicks do nothing.
     */
    private QuestionItemCallback listener;

    public QuestionStatusAdapter(Context context, List<QuestionsBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public void onBindViewHolder(QuestionStatusViewHolder holder, int position) {
        final QuestionsBean question = questions.get(position);
        holder.numberText.setText(String.valueOf(question.getTiHao()));
        String answer = question.getAnswer();
        String lastAnswer = question.getLastAnswer();
        int sbjType = question.getSbjType();
        // Choice types (sbjType below 5) need an exact string match, so lastAnswer "BA" against
        // answer "AB" is coloured wrong. A null answer makes any answered question wrong.
        if (!TextUtils.isEmpty(lastAnswer)) {
            //不为空,已经作答
            if (sbjType < 5) {
                //选择类型
                if (lastAnswer.equals(answer)) {
                    //回答正确
                    holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                } else {
                    //回答错误
                    holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                }
            } else {
                //大题都是正确的
                holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
            }
        } else {
            //回答为空
            holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
        }
        // The selected state comes from the same emptiness test and is applied on top of the
        // background chosen above.
        holder.numberText.setSelected(!TextUtils.isEmpty(lastAnswer));
        // A new listener is made on every bind and captures this row's question and position, so a
        // recycled cell reports what it now shows.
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
    public QuestionStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        QuestionStatusViewHolder holder = new QuestionStatusViewHolder(view);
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

    public class QuestionStatusViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public QuestionStatusViewHolder(View itemView) {
            super(itemView);
            this.numberText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
