/*
 * Builds an answer card in which each row is a named group of questions shown as a five-column
 * grid of numbered cells. For each bound group it creates a fresh QuestionStatusAdapter over that
 * group's questions and passes down the click listener stored here. As a result, cells are
 * coloured by whether their answer was right, and every cell's click reaches one shared callback.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.question.QuestionItemCallback;
import com.zalronix.zybuilder.httpbean.DatikaBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;

import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.DatikaViewHolder> {

    private Context context;
    private List<DatikaBean> datikaList;
    /**
     * Handed to each inner adapter at bind time, so it has to be set before rows bind in order to
     * reach their cells.
     */
    private QuestionItemCallback listener;

    public DatikaAdapter(Context context, List<DatikaBean> datikaList) {
        this.context = context;
        this.datikaList = datikaList;
    }

    @Override
    public void onBindViewHolder(DatikaViewHolder holder, int position) {
        DatikaBean datika = datikaList.get(position);
        List<QuestionsBean> questions = datika.getQuestionList();
        holder.subjectTypeName.setText(datika.getName());
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // group's questions.
        QuestionStatusAdapter questionAdapter = new QuestionStatusAdapter(context, questions);
        questionAdapter.setOnQuestionClickListener(listener);
        holder.questionRecycler.setAdapter(questionAdapter);
        holder.questionRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        holder.questionRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public DatikaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        DatikaViewHolder holder = new DatikaViewHolder(view);
        return holder;
    }

    public void setOnQuestionClickListener(QuestionItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datikaList == null ? 0 : datikaList.size();
    }

    public class DatikaViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTypeName;
        RecyclerView questionRecycler;

        public DatikaViewHolder(View itemView) {
            super(itemView);
            this.subjectTypeName = itemView.findViewById(R.id.item_datika_subject_type_name);
            this.questionRecycler = itemView.findViewById(R.id.item_datika_recyclerview);
            // The layout manager is set once per holder; only the adapter changes on each bind.
            questionRecycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
