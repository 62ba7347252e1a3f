/*
 * Renders the options of one choice question and, while editable, lets the user toggle them. Each
 * bind strips option labels from the option text and then colours the label. In editable mode it
 * marks the options contained in userAnswer; in review mode it marks picked options as wrong and
 * correct ones as right. A row click toggles the option into userAnswer through LetterUtils,
 * rebinds every row, and reports the new answer to either the QuestionCallback or the
 * AnswerCallback, depending on sourceType. Single-choice and true/false questions use one label
 * view, and multiple and indefinite choice use the other.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.QuestionCallback;
import com.zalronix.zybuilder.callback.question.AnswerCallback;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.LetterUtils;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ImageHelper formulaRenderer;
    private List<QuestionsBean.SbjChoiceBean> choices;
    private AnswerCallback answerSelectedListener;
    /**
     * Labels that onBindViewHolder strips from the option text, each followed by either an ASCII
     * period or a full-width period.
     */
    String[] optionLabels = {"A", "B", "C", "D", "E"};
    /**
     * Index of this question, given at construction and sent with every answer report. It is not
     * the row position parameter that shadows it in onBindViewHolder.
     */
    private int position;
    /**
     * Letters the user has picked so far. A label counts as picked when this string contains it,
     * and each click replaces it with the toggled value.
     */
    private String userAnswer;
    private String correctAnswer;
    /**
     * True lets clicks change userAnswer and shows the picking colours; false shows the review
     * colours against correctAnswer and ignores clicks.
     */
    private boolean editable = true;
    private int textSize;
    private boolean nightMode;
    private int questionType;
    /**
     * Must not be null once the user clicks, because the click handler calls equals on it. The
     * value "0" routes the answer to answerListener, and any other value routes it to
     * answerSelectedListener.
     */
    private String sourceType;
    private OnChoiceSelectedListener choiceListener;
    /**
     * Given at construction and used only when sourceType is "0"; otherwise the AnswerCallback set
     * through setAnswerSelectedListener receives the answer.
     */
    private final QuestionCallback answerListener;
    private final QuestionsBean question;

    public ChoiceAdapter(Context context, int questionType, ImageHelper formulaRenderer, List<QuestionsBean.SbjChoiceBean> choices,
                         String correctAnswer, int position, String userAnswer, String sourceType,
                         QuestionCallback answerListener, QuestionsBean question, boolean nightMode, int textSize) {
        this.context = context;
        this.question = question;
        this.questionType = questionType;
        this.sourceType = sourceType;
        this.answerListener = answerListener;
        this.inflater = LayoutInflater.from(context);
        this.formulaRenderer = formulaRenderer;
        this.choices = choices;
        this.correctAnswer = correctAnswer;
        this.position = position;
        this.userAnswer = userAnswer;
        this.nightMode = nightMode;
        this.textSize = textSize;
    }


    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        //设置选项背景
        if (nightMode) {
            // These backgrounds last only when questionType is outside 1 to 4, since each case of
            // the switches below sets its own background.
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.item_dati_choice_normal_bg_night));
            holder.normalLabelText.setBackground(context.getResources().getDrawable(R.drawable.item_dati_choice_nulit_bg_night));
        } else {
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.item_dati_choice_normal_bg));
            holder.normalLabelText.setBackground(context.getResources().getDrawable(R.drawable.item_dati_choice_nulit_bg));
        }
        //设置选项大小
        CommonUtils2.setTextSizeLevel(context, holder.contentText, textSize);
        CommonUtils2.setPrimaryTextColor(holder.contentText, nightMode);
        QuestionsBean.SbjChoiceBean choice = choices.get(position);
        String label = choice.getLabel();
        String content = choice.getText();
        holder.labelText.setText(label);
        holder.normalLabelText.setText(label);
        for (int i = 0; i < optionLabels.length; i++) {
            String lable = optionLabels[i] + ".";
            String defalutLable = optionLabels[i] + "．";
            // Removes every occurrence, not only a leading one, so "B.3 m/s" becomes "3 m/s".
            content = content.replace(lable, "").replace(defalutLable, "");
        }
        // The <HH> marker in choice text becomes a line break.
        holder.contentText.setText(content.replace("<HH>", "\n"));
        holder.contentText.setVisibility(View.VISIBLE);
        // Options are always shown as text here, and the image view stays hidden.
        holder.contentImage.setVisibility(View.GONE);
        if (editable) {
            switch (questionType) {
                case 1://单选
                case 3://判断
                    holder.normalLabelText.setVisibility(View.GONE);
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.labelText.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
                    holder.labelText.setTextColor(context.getResources().getColorStateList(R.color.item_dati_choice_focus_color));
                    // This is a substring test on the answer string: with userAnswer "AC", labels
                    // A and C get the checked style and B keeps the focus style.
                    if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                        //表示用户回答了
                        holder.labelText.setBackgroundResource(R.drawable.item_dati_choice_check_bg);
                        holder.labelText.setTextColor(Color.WHITE);
                    }
                    break;
                case 2://多选
                case 4://不定项
                    holder.normalLabelText.setVisibility(View.VISIBLE);
                    holder.labelText.setVisibility(View.GONE);
                    holder.normalLabelText.setBackgroundResource(R.drawable.item_dati_choice_select);
                    holder.normalLabelText.setTextColor(context.getResources().getColorStateList(R.color.item_dati_choice_focus_color));
                    if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                        //表示用户回答了
                        holder.normalLabelText.setBackgroundResource(R.drawable.item_dati_choice_mulitse_bg);
                        holder.normalLabelText.setTextColor(Color.WHITE);
                    }
                    break;
            }
        } else {
            switch (questionType) {
                case 1://单选
                case 3://判断
                    holder.normalLabelText.setVisibility(View.GONE);
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.labelText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                    holder.labelText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    // The wrong style is set first and the right style after it, so an option that
                    // is both picked and correct ends up right. With userAnswer "AB" and
                    // correctAnswer "A", A shows right, B shows wrong and C keeps the normal
                    // style.
                    if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                        holder.labelText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                        holder.labelText.setTextColor(Color.WHITE);
                    }
                    if (!TextUtils.isEmpty(correctAnswer) && correctAnswer.contains(label)) {
                        holder.labelText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                        holder.labelText.setTextColor(Color.WHITE);
                    }
                    break;
                case 2:
                case 4://多选
                    holder.normalLabelText.setVisibility(View.VISIBLE);
                    holder.labelText.setVisibility(View.GONE);
                    holder.normalLabelText.setBackgroundResource(R.drawable.item_dati_choice_nulit_bg);
                    holder.normalLabelText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                        holder.normalLabelText.setBackgroundResource(R.drawable.item_dati_choice_nulit_wrong);
                        holder.normalLabelText.setTextColor(Color.WHITE);
                    }
                    if (!TextUtils.isEmpty(correctAnswer) && correctAnswer.contains(label)) {
                        holder.normalLabelText.setBackgroundResource(R.drawable.item_dati_choice_nulit_right);
                        holder.normalLabelText.setTextColor(Color.WHITE);
                    }
                    break;
            }
        }

        // The click handler reads this tag as the choice index, so it has to be set on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dati_choice_layout, null);
        return new ChoiceViewHolder(view);
    }

    /**
     * Takes effect on the next bind; this method does not refresh any rows itself.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setChoiceListener(OnChoiceSelectedListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size();
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView labelText;
        TextView normalLabelText;
        TextView contentText;
        ImageView contentImage;

        /**
         * There is one listener per holder, attached in the constructor, and it takes the choice
         * index from the view tag rather than from the holder.
         */
        protected View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable) {
                    //在可编辑状态下，才能选择选项
                    int position = (int) v.getTag();
                    // toggleLetter receives the current answer, the clicked choice index and the
                    // question type, and its result replaces userAnswer.
                    userAnswer = LetterUtils.toggleLetter(userAnswer, position, questionType);
                    // Rebinds every row so that each label's style follows the new userAnswer.
                    notifyDataSetChanged();//切换选择状态
                    if (choiceListener != null) {
                        choiceListener.onChoiceSelected(position);
                    }
                    if (sourceType.equals("0")){
                        if (answerListener != null) {
                            // Sends the question's own index field, not the index of the clicked
                            // choice.
                            answerListener.onQuestionAction(question, ChoiceAdapter.this.position, userAnswer);
                        }
                    }else {
                        if (answerSelectedListener != null) {
                            answerSelectedListener.onAnswerSubmitted(ChoiceAdapter.this.position,userAnswer,sourceType
                            );
                        }
                    }

                }
            }
        };

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            this.labelText = itemView.findViewById(R.id.item_choice_textview);
            this.normalLabelText = itemView.findViewById(R.id.item_choice_normal_textview);
            this.contentText = itemView.findViewById(R.id.item_choice_content_textview);
            this.contentImage = itemView.findViewById(R.id.item_choice_content_imageview);
            itemView.setOnClickListener(itemClickListener);
        }
    }


    /**
     * Receives the clicked choice index after each toggle, before the answer is reported.
     */
    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int position);
    }

    public void setAnswerSelectedListener(AnswerCallback answerListener) {
        this.answerSelectedListener = answerListener;
    }
}
