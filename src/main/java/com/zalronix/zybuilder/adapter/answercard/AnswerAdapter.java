/*
 * Shows a list of answer entries in a RecyclerView, each as either a text row or an image row.
 * getItemViewType turns each entry's qType string into a view type, and onCreateViewHolder
 * inflates the layout for that type. onBindViewHolder then puts the entry's content into the text
 * view, or hands it to the ImageHelper to load into the image view.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.ImageHelper;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private ImageHelper formulaRenderer;
    private List<QuestionsBean.AnswerListBean> answers;

    public AnswerAdapter(Context context, ImageHelper renderer, List<QuestionsBean.AnswerListBean> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.formulaRenderer = renderer;
        this.answers = answers;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any answers exist.
        return answers == null ? 0 : answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to 1 (text) when qType is empty, and a non-numeric qType makes parseInt throw
        // NumberFormatException. Any parsed value other than 1, such as 2, gets the image layout.
        int index = 1;
        //qType==1表示是文字 qType==2 表示是图片
        String answerType = answers.get(position).getQType();
        if (!TextUtils.isEmpty(answerType)) {
            index = Integer.parseInt(answerType);
        }
        return index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String answer = answers.get(position).getQContent();
        // Empty content skips binding, so the holder keeps whatever it already shows.
        if (TextUtils.isEmpty(answer)) {
            return;
        }
        // The type is recomputed from the same entry, so this cast matches the holder that
        // onCreateViewHolder made for that type.
        if (getItemViewType(position) == 1) {
            AnswerTextViewHolder textViewHolder = (AnswerTextViewHolder) holder;
            textViewHolder.answerText.setText(answer);
        } else {
            AnswerImageViewHolder imageViewHolder = (AnswerImageViewHolder) holder;
            formulaRenderer.loadImage(imageViewHolder.answerImage, answer);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new AnswerTextViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new AnswerImageViewHolder(view);
        }
        return holder;
    }

    /**
     * 文字回答的ViewHolder
     */
    public class AnswerTextViewHolder extends RecyclerView.ViewHolder {
        TextView answerText;

        public AnswerTextViewHolder(View itemView) {
            super(itemView);
            this.answerText = itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    /**
     * 图片回答的ViewHolder
     */
    public class AnswerImageViewHolder extends RecyclerView.ViewHolder {
        ImageView answerImage;

        public AnswerImageViewHolder(View itemView) {
            super(itemView);
            this.answerImage = itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
