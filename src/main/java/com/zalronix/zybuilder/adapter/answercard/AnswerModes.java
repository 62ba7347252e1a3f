/*
 * Drives a ViewPager of exam questions: each page is a subject view made for the question's type,
 * bound to that question, and kept in a pool by type when it leaves the pager so it can be reused
 * for a later page. Answers come back from the views through onAnswerSubmitted, which records them
 * on the question and can tell a PageChangeCallback to move on. The display settings (text size
 * and analysis mode) force every page to be rebuilt, because getItemPosition reports each page as
 * gone.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.subject.BaseSubjectView;
import com.zalronix.zybuilder.customview.subject.SubjectAnliView;
import com.zalronix.zybuilder.customview.subject.SubjectChoiceView;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.callback.question.AnswerCallback;
import com.zalronix.zybuilder.callback.question.PageChangeCallback;

import java.util.ArrayList;
import java.util.List;

public class AnswerModes extends PagerAdapter implements AnswerCallback {

    /**
     * The chosen mode is passed unchanged to every view's bindQuestion, and the adapter itself
     * never branches on it.
     */
    public enum AnswerMode {
        MODE_LIANXI,
        MODE_KAOSHI,
        MODE_JIEXI
    }

    private Activity activity;
    private List<QuestionsBean> questions;
    private final int paperId;
    private final String sectionName;
    private final String sectionId;
    private ImageHelper textHelper;
    private String rightAnswerLabel;
    private String userAnswerLabel;
    /**
     * analysisMode and textSize go to the constructor of each new view and are also passed again
     * on every bindQuestion, so pooled views pick up changes made since they were built.
     */
    private boolean analysisMode;
    private int textSize;
    /**
     * Holds the page the pager last reported as current; it is null until the pager first calls
     * setPrimaryItem.
     */
    private BaseSubjectView primaryView;
    private SubjectChoiceView lastChoiceView;
    /**
     * Pages that have left the pager wait here until instantiateItem needs one. Choice views and
     * anli views are kept in separate pools so a page always gets the class its question type
     * needs.
     */
    private ArrayList<SubjectChoiceView> choiceViewPool = new ArrayList<>();
    private ArrayList<SubjectAnliView> anliViewPool = new ArrayList<>();
    private AnswerMode mode = AnswerMode.MODE_LIANXI;
    private PageChangeCallback answerListener;
    /**
     * paperType is only handed to views when they are created, so a pooled view keeps the value it
     * was built with.
     */
    private int paperType = 2;

    /**
     * 答题的Adapter
     */
    public AnswerModes(Activity activity, List<QuestionsBean> questions, AnswerMode mode, String sectionId, String sectionName, int paperId, boolean analysisMode, int textSize) {
        this.activity = activity;
        this.questions = questions;
        this.mode = mode;
        this.paperId = paperId;
        this.sectionName = sectionName;
        this.sectionId = sectionId;
        choiceViewPool.clear();
        anliViewPool.clear();
        // The image helper and both answer labels are made once here and shared by every page this
        // adapter binds.
        this.textHelper = new ImageHelper(this.activity);
        this.rightAnswerLabel = this.activity.getResources().getString(R.string.strRightAnswer);
        this.userAnswerLabel = this.activity.getResources().getString(R.string.strUserAnswer);
        this.analysisMode = analysisMode;
        this.textSize = textSize;
    }

    @Override
    public void onAnswerSubmitted(int position, String tiMuId, String answer) {
        // Positions outside the question list are ignored.
        if (position >= 0 && position < questions.size()) {
            QuestionsBean cBaseQuestionBean = questions.get(position);
            // The second argument is stored as the question's last answer before the switch, so
            // even an answer of "0" records it.
            cBaseQuestionBean.setLastAnswer(tiMuId);
            // answer must not be null, since a switch on a null String throws
            // NullPointerException. An answer of "0" ends processing here.
            switch (answer) {
                case "0":
                    break;
                default:
                    if (!TextUtils.isEmpty(tiMuId)) {
                        int sbjType = cBaseQuestionBean.getSbjType();
                        // Only question types 1 and 3 ask the listener to change pages, and the
                        // listener receives the position that was just answered.
                        if (sbjType == 1 || sbjType == 3) {
                            if (answerListener != null) {
                                answerListener.onPageChanged(position);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public BaseSubjectView getPrimaryView() {
        return this.primaryView;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // notifyDataSetChanged together with POSITION_NONE from getItemPosition makes the pager
        // destroy and rebuild every page, so the new size is applied to the pages already on
        // screen.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view instanceof SubjectChoiceView) {
            lastChoiceView = (SubjectChoiceView) view;
            // The scroll is reset before the view goes into its pool, so the next question bound
            // to it starts at the top.
            lastChoiceView.resetScroll();
            choiceViewPool.add(lastChoiceView);
        } else if (view instanceof SubjectAnliView) {
            SubjectAnliView anliView = (SubjectAnliView) view;
            anliView.resetScroll();
            anliViewPool.add(anliView);
        }
        container.removeView(view);
    }

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
        notifyDataSetChanged();
    }

    public void setChoiceAnsweredListener(PageChangeCallback answerListener) {
        this.answerListener = answerListener;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Dispatch by type: 2 gets a choice view, 7 gets an anli view, and 0 or a negative type
        // falls through to a choice view as well.
        QuestionsBean questionsBean = questions.get(position);
        BaseSubjectView subjectView;
        int sbjType = questionsBean.getSbjType();
        if (sbjType > 0 && sbjType < 5) {
            if (choiceViewPool.size() > 0) {
                // remove(0) hands out the oldest pooled view first.
                subjectView = choiceViewPool.remove(0);
            } else {
                subjectView = new SubjectChoiceView(activity, analysisMode, textSize);
                subjectView.setPaperType(paperType);

            }
        } else if (sbjType > 4) {
            if (anliViewPool.size() > 0) {
                subjectView = anliViewPool.remove(0);
            } else {
                subjectView = new SubjectAnliView(activity, analysisMode,textSize);
                subjectView.setPaperType(paperType);
            }
        } else {
            if (choiceViewPool.size() > 0) {
                subjectView = choiceViewPool.remove(0);
            } else {
                subjectView = new SubjectChoiceView(activity, analysisMode, textSize);
                subjectView.setPaperType(paperType);
            }
        }
        // The adapter registers itself as each view's callback, so answers arrive in
        // onAnswerSubmitted.
        subjectView.setOnSubjectChoiceClickListener(this);
        // The tag is the class name plus the position, for example "AnswerModes3", so a page can
        // be found with findViewWithTag.
        subjectView.setTag(AnswerModes.class.getSimpleName() + position);
        // A full rebind is needed because a pooled view still shows the question it held before.
        subjectView.bindQuestion(questionsBean, position, rightAnswerLabel, userAnswerLabel, textHelper, mode, sectionId, sectionName, paperId, analysisMode, textSize);
        subjectView.scrollTo(0, 0);
        container.addView(subjectView);
        return subjectView;
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        primaryView = (BaseSubjectView) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE for every object makes each notifyDataSetChanged rebuild all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, which instantiateItem returns.
        return view == object;
    }
}
