/*
 * Lists the parts of one question's stem, each part either text or an image. Row 0 carries a
 * header made of the bracketed type label and the question number, followed by the first part's
 * text. Later rows show only their own part. Text parts (type "1") turn each "<HH>" marker into a
 * line break. Any other type sends the content to ImageHelper to load into the row's image. The
 * readed flag and textSize set the text colour and size on every bind.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private ImageHelper contentRenderer;
    private List<QuestionsBean.SbjContentListBean> questions;
    private Context context;
    private String typeLabel; //typename
    private int questionNumber;
    private LayoutInflater inflater;
    private boolean readed;
    private int textSize;


    public QuestionAdapter(Context context, int questionNumber, String typeLabel, ImageHelper contentRenderer,
                           List<QuestionsBean.SbjContentListBean> questions,boolean readed,int textSize) {
        this.readed=readed;
        this.textSize=textSize;
        this.context = context;
        this.questionNumber = questionNumber;
        this.inflater = LayoutInflater.from(context);
        this.contentRenderer = contentRenderer;
        this.typeLabel = typeLabel;
        this.questions = questions;
        // An empty or null label falls back to a fixed "unknown type" label, so the header never
        // shows empty brackets.
        if (TextUtils.isEmpty(this.typeLabel)) {
            this.typeLabel = "未知题型";
        }
        // A null list is replaced by one empty text part, so the adapter still shows a single row
        // holding just the header.
        if (this.questions == null) {
            this.questions = new ArrayList<>();
            if (this.questions.size() == 0) {
                QuestionsBean.SbjContentListBean questionsBean = new QuestionsBean.SbjContentListBean();
                questionsBean.setQType("1");
                questionsBean.setQContent("");
                this.questions.add(questionsBean);
            }
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = inflater.inflate(R.layout.item_dati_tigan_layout, null);
        return new QuestionViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        QuestionsBean.SbjContentListBean itemBean = questions.get(position);
        String qType = itemBean.getQType();
        String qContent = itemBean.getQContent();
        CommonUtils2.setPrimaryTextColor(holder.titleView, this.readed);
        CommonUtils2.setTextSizeLevel(context,holder.titleView,textSize);
        // With label "Single" and number 5, the header starts as "[Single]  5." before any text is
        // appended.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            String format = "[" + typeLabel + "]";
            builder.append(format).append("  ").append(questionNumber).append(".");
            if ("1".equals(qType)) {
                holder.contentLayout.setVisibility(View.GONE);
                builder.append(qContent.replace("<HH>", "\n"));
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                contentRenderer.loadImage(holder.imageView , qContent);
            }
            if (readed) {
                holder.titleView.setText(builder.toString());
            } else {
                SpannableString ss = new SpannableString(builder.toString());
                // The span runs from 0 to format.length(), so only "[label]" is recoloured and the
                // number and text keep the primary colour.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark_readed)), 0, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleView.setText(ss);
            }
        } else {
            // Rows after 0 show either the text view or the image area, never both, and each bind
            // sets both visibilities because a recycled holder may carry either state.
            if ("1".equals(qType)) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.titleView.setText(qContent.replace("<HH>", "\n"));
            } else {
                holder.titleView.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                contentRenderer.loadImage(holder.imageView , qContent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        View contentLayout;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_tigan_textview);
            imageView = (ImageView) itemView.findViewById(R.id.item_tigan_imageview);
            contentLayout = itemView.findViewById(R.id.item_tigan_layout);
        }
    }

}
