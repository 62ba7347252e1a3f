/*
 * Builds the same grouped answer card as DatikaAdapter, but each group's grid uses
 * QuestionNumberAdapter, which marks only whether a question has been answered, not whether it was
 * right. Each bind creates a fresh inner adapter for that group's questions and passes on the
 * stored click listener. The titleVisible flag goes to CommonUtils2 to set the colour of the group
 * title.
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
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.List;

public class DatikaSwitchAdapter extends RecyclerView.Adapter<DatikaSwitchAdapter.DatikaSwitchViewHolder> {

    private Context context;
    private List<DatikaBean> datikaList;
    private QuestionItemCallback listener;
    /**
     * Fixed at construction and passed as the colour flag for the group title on every bind.
     */
    private boolean titleVisible;

    public DatikaSwitchAdapter(Context context, List<DatikaBean> datikaList, boolean titleVisible) {
        this.context = context;
        this.datikaList = datikaList;
        this.titleVisible = titleVisible;
    }

    @Override
    public void onBindViewHolder(DatikaSwitchViewHolder holder, int position) {
        DatikaBean datika = datikaList.get(position);
        List<QuestionsBean> questions = datika.getQuestionList();
        CommonUtils2.setPrimaryTextColor(holder.subjectTypeName,titleVisible);
        holder.subjectTypeName.setText(datika.getName());
        QuestionNumberAdapter questionAdapter = new QuestionNumberAdapter(context, questions);
        // The listener is copied at bind time, so setOnQuestionClickListener has to be called
        // before rows bind for their cells to report clicks.
        questionAdapter.setOnQuestionClickListener(listener);
        holder.questionRecycler.setAdapter(questionAdapter);
        holder.questionRecycler.setItemAnimator(new DefaultItemAnimator());
        // Stops the inner grid from scrolling by itself within the outer list.
        holder.questionRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public DatikaSwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        DatikaSwitchViewHolder holder = new DatikaSwitchViewHolder(view);
        return holder;
    }

    public void setOnQuestionClickListener(QuestionItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no groups.
        return datikaList == null ? 0 : datikaList.size();
    }

    public class DatikaSwitchViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTypeName;
        RecyclerView questionRecycler;

        public DatikaSwitchViewHolder(View itemView) {
            super(itemView);
            this.subjectTypeName = itemView.findViewById(R.id.item_datika_subject_type_name);
            this.questionRecycler = itemView.findViewById(R.id.item_datika_recyclerview);
            // Five columns laid out vertically, set once per holder and kept across binds.
            questionRecycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
