/*
 * Shows one choice question inside a scroll view and tracks the user's answer to it. bindQuestion
 * fills the stem, choices, reference answers, explanations, optional video, difficulty stars and
 * statistics, then bindSubmitClick and updateButtonVisibility set the submit button and answer
 * panel from the answer mode and modeFlag. Choice taps return through answerListener, which
 * records the pick in the shared selectedAnswer, currentQuestion and currentPosition fields and,
 * for subject types 1 and 3, submits at once through SingleSubmitPresenter. The presenter answers
 * via showSingleSubmitResult, which reads those same fields, so they must be set before each
 * request.
 */
package com.zalronix.zybuilder.customview.subject;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.adapter.answercard.AnswerAdapter;
import com.zalronix.zybuilder.adapter.answercard.AnswerModes;
import com.zalronix.zybuilder.adapter.answercard.ChoiceAdapter;
import com.zalronix.zybuilder.adapter.answercard.ExplainAdapter;
import com.zalronix.zybuilder.adapter.answercard.QuestionAdapter;
import com.zalronix.zybuilder.callback.QuestionCallback;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYSingleSubmit;
import com.zalronix.zybuilder.httpbean.event.UploadEvnet;
import com.zalronix.zybuilder.presenter.SingleSubmitPresenter;
import com.zalronix.zybuilder.contract.SingleSubmitContract;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择题
 */

@SuppressLint("ViewConstructor")
public class SubjectChoiceView extends BaseSubjectView implements SingleSubmitContract.SingleSubmitView {

    /**
     * Created once in initViews and handed to every ChoiceAdapter, so each choice tap, whichever
     * adapter is showing, runs the same recording and submit logic.
     */
    private QuestionCallback answerListener;

    RecyclerView questionRecycler, choiceRecycler;
    View answerViewLayout;
    TextView rightAnswerText;
    TextView userAnswerText;
    View referenceLayout;
    RecyclerView referenceRecycler;
    View explainLayout;
    RecyclerView explainRecycler;
    private TextView submitButton;
    private TextView explainText;

    /**
     * Latest pick for the bound question: bindQuestion seeds it from the saved last answer,
     * answerListener overwrites it on each tap, and the submit click copies it back into the
     * question before sending.
     */
    private String selectedAnswer;
    /**
     * Together with currentQuestion, records which question a pending submit belongs to;
     * showSingleSubmitResult redraws the choices from these two fields, so both are set before
     * every presenter request.
     */
    private int currentPosition;
    private QuestionsBean currentQuestion;
    /**
     * Only assigned in bindQuestion and sent with every single-question submit.
     */
    private String paperId;
    View answerViewButton;
    View answerLayout;
    TextView userAnswerTime;
    View rightAnswerLayout;
    private LinearLayout examLayout;
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    /**
     * Parsed from the question's difficulty string; values 1 to 5 light that many stars, and 0 is
     * used when the string is empty.
     */
    private int difficulty;
    private SingleSubmitPresenter presenter;
    /**
     * Compared with "0" in bindQuestion and updateButtonVisibility to select the mock-exam
     * behaviour; it must be non-null by then because equals is called on it.
     */
    private String modeFlag;
    private TextView errorParsing;
    private TextView allParsing;
    private TextView doItOver;
    private TextView examTitle;
    private TextView knowledgePoint;
    private TextView hardTitle, statsText, correctText, easyWrongText, allAnswerText, rightCountText, lineView, errorFeedback;
    private int examType;
    /**
     * Image helper taken from bindQuestion and passed to every adapter built here, so adapters
     * created before the first bindQuestion would receive null.
     */
    private ImageHelper displayConfig;
    private AnswerModes.AnswerMode examMode;
    /**
     * Set only by the three-argument constructor, after initViews has already run; read later when
     * the answer-reveal paths rebuild the ChoiceAdapter.
     */
    private boolean showFlag;
    private int showMode;
    private NestedScrollView scrollView;

    /**
     * Chains to the full constructor first, so the layout is inflated before showFlag and showMode
     * are stored; the other constructors leave them false and 0.
     */
    public SubjectChoiceView(Activity activity, boolean showFlag, int showMode) {
        this(activity, null);
        this.showFlag = showFlag;
        this.showMode = showMode;
    }

    public SubjectChoiceView(Activity activity, AttributeSet attrs) {
        // Passes -1 as the style, which reaches BaseSubjectView unchanged.
        this(activity, attrs, -1);
    }

    public SubjectChoiceView(Activity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);
        initViews(activity);
    }

    /**
     * Builds a fresh QuestionAdapter on each call, replacing any adapter the stem list had; id is
     * the question number shown with the stem.
     */
    private void setContentAdapter(RecyclerView contentRecycler, int id, String typeName, List<QuestionsBean.SbjContentListBean> sbjContentList, boolean isNight, int size) {
        QuestionAdapter contentAdapater = new QuestionAdapter(activity, id, typeName,
                displayConfig, sbjContentList, isNight, size);
        contentRecycler.setAdapter(contentAdapater);
    }


    private void initViews(Activity activity) {
        this.activity = activity;
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the findViewById calls below can succeed.
        LayoutInflater.from(activity).inflate(R.layout.item_dati_layout, this);
        hardTitle = findViewById(R.id.tvHardTitle);
        statsText = findViewById(R.id.tvTongJi);
        correctText = findViewById(R.id.tvCorrect);
        easyWrongText = findViewById(R.id.tvEasyWrong);
        scrollView = findViewById(R.id.scrollView);
        allAnswerText = findViewById(R.id.tvAllAnswer);
        rightCountText = findViewById(R.id.tvRightCount);
        lineView = findViewById(R.id.tvLine);
        errorFeedback = findViewById(R.id.tvError);
        questionRecycler = (RecyclerView) findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecycler = (RecyclerView) findViewById(R.id.dati_item_choice_recyclerview);
        explainText = (TextView) findViewById(R.id.dati_item_jiexie_textview);
        // The presenter is given this view, so its results come back through
        // showSingleSubmitResult on this instance.
        presenter = new SingleSubmitPresenter(this);
        submitButton = (TextView) findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        // Submit starts disabled and is enabled only when answerListener or updateButtonVisibility
        // finds an answer to send.
        submitButton.setEnabled(false);
        submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));

        answerViewLayout = findViewById(R.id.dati_item_view_answer_layout);
        answerViewButton = findViewById(R.id.dati_item_view_answer_view);
        examLayout = (LinearLayout) findViewById(R.id.dati_item_examination_ll);
        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        userAnswerTime = (TextView) findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = (TextView) findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = (TextView) findViewById(R.id.dati_item_user_anwer_textview);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceRecycler = (RecyclerView) findViewById(R.id.dati_item_cankao_recyclerview);
        explainLayout = findViewById(R.id.dati_item_jiexie_layout);
        explainRecycler = (RecyclerView) findViewById(R.id.dati_item_answer_recyclerview);
        // container and placeholderView are inherited fields, reused later by the video
        // explanation click handler.
        container = (ViewGroup) findViewById(R.id.dati_item_jiexie_video_layout);
        placeholderView = (ImageView) findViewById(R.id.dati_item_jiexie_video_imageview);
        star1 = (ImageView) findViewById(R.id.paper_nandu_one);
        star2 = (ImageView) findViewById(R.id.paper_nandu_two);
        star3 = (ImageView) findViewById(R.id.paper_nandu_three);
        star4 = (ImageView) findViewById(R.id.paper_nandu_four);
        star5 = (ImageView) findViewById(R.id.paper_nandu_five);
        errorParsing = (TextView) findViewById(R.id.dati_item_Error_parsing);
        allParsing = (TextView) findViewById(R.id.dati_item_All_parsing);
        doItOver = (TextView) findViewById(R.id.dati_item_do_it_over);
        examTitle = (TextView) findViewById(R.id.dati_Examination);
        knowledgePoint = (TextView) findViewById(R.id.dati_kaodian);
        // Each list turns off nested scrolling so that the enclosing NestedScrollView scrolls the
        // whole question as one page rather than the lists scrolling on their own.
        questionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        questionRecycler.setItemAnimator(new DefaultItemAnimator());
        questionRecycler.setNestedScrollingEnabled(false);
        choiceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecycler.setItemAnimator(new DefaultItemAnimator());
        choiceRecycler.setNestedScrollingEnabled(false);
        referenceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecycler.setItemAnimator(new DefaultItemAnimator());
        referenceRecycler.setNestedScrollingEnabled(false);
        explainRecycler.setLayoutManager(new LinearLayoutManager(activity));
        explainRecycler.setItemAnimator(new DefaultItemAnimator());
        explainRecycler.setNestedScrollingEnabled(false);
        answerListener = new QuestionCallback() {
            @Override
            public void onQuestionAction(QuestionsBean questionsBean, int position, String answer) {

                // Subject types 1 and 3 submit on every tap: the pick becomes both the last and
                // the user answer, and the shared fields are set first so showSingleSubmitResult
                // redraws the right question.
                if (questionsBean.getSbjType() == 1 || questionsBean.getSbjType() == 3) {
                    currentPosition = position;
                    currentQuestion = questionsBean;
                    selectedAnswer = answer;
                    currentQuestion.setLastAnswer(answer);
                    currentQuestion.setUserAnswer(answer);
                    presenter.requestSingleSubmit(answer, questionsBean.getSbjType() + "",
                            paperId, questionsBean.getSbjId() + "");
                } else {
                    // Other types only record the pick; it is sent later when the submit button is
                    // pressed, via selectedAnswer.
                    selectedAnswer = answer;
                    currentQuestion.setUserAnswer(answer);
                }
                // Submit is enabled when the user answer holds any of the letters A to E; for
                // example "AC" enables it and an empty string disables it, greying the background
                // with the end drawable.
                if (currentQuestion.getUserAnswer().contains("A")
                        || currentQuestion.getUserAnswer().contains("B")
                        || currentQuestion.getUserAnswer().contains("C")
                        || currentQuestion.getUserAnswer().contains("D")
                        || currentQuestion.getUserAnswer().contains("E")) {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            }
        };
        errorFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greys the feedback link and posts an UploadEvnet on the default EventBus, so any
                // subscriber registered there handles the report.
                errorFeedback.setTextColor(Color.parseColor("#999999"));
                EventBus.getDefault().post(new UploadEvnet());
            }
        });
    }

    private void setAnswerAdapter(RecyclerView referenceRecycler, List<QuestionsBean.AnswerListBean> referenceList) {
        AnswerAdapter answerAdapter = new AnswerAdapter(activity,displayConfig, referenceList);
        referenceRecycler.setAdapter(answerAdapter);
    }

    /**
     * Creates a new ChoiceAdapter each call; isEat decides whether the choices can still be
     * changed, and false is used on every path that reveals the answer.
     */
    private void setChoiceAdapter(RecyclerView choiceRecycler, int type, List<QuestionsBean.SbjChoiceBean> choiceList, String RightAnswer, int position, String answer, boolean isEat, QuestionsBean questionsBean, boolean showFlag, int showMode) {
        ChoiceAdapter choiceAdapater = new ChoiceAdapter(activity, type,displayConfig, choiceList, RightAnswer, position, answer, modeFlag, answerListener, questionsBean, showFlag, showMode);
        choiceAdapater.setAnswerSelectedListener(choiceListener);
        choiceAdapater.setEditable(isEat);
        choiceRecycler.setAdapter(choiceAdapater);
    }

    private void setExplainAdapter(RecyclerView explainRecycler, List<QuestionsBean.ExplainListBean> explainList, boolean isNight, int size) {
        ExplainAdapter explainAdapter = new ExplainAdapter(activity,displayConfig, explainList, isNight, size);
        explainRecycler.setAdapter(explainAdapter);
    }

    /**
     * Called by the presenter after a submit; hides submit, marks the current question as having
     * its answer viewed, shows the answer panel and rebuilds the choices locked, using
     * currentQuestion and currentPosition set before the request.
     */
    @Override
    public void showSingleSubmitResult(ZYSingleSubmit model) {
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjChoiceBean> sbjChoice = currentQuestion.getSbjChoice();
        currentQuestion.setHasViewAnswer(true);
        answerViewLayout.setVisibility(GONE);
        answerLayout.setVisibility(VISIBLE);
        String userAnswer = currentQuestion.getLastAnswer();
        String content = String.format(activity.getString(R.string.subjectYourAnswer),
                TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer);
        // The two spaces are prepended to the whole formatted text here, while the other reveal
        // paths put them inside the placeholder value.
        userAnswerText.setText("  " + content);

        // With no choice list the choice area is hidden instead of getting an empty adapter.
        if (sbjChoice != null && sbjChoice.size() > 0) {
            choiceRecycler.setVisibility(VISIBLE);
            setChoiceAdapter(choiceRecycler, currentQuestion.getSbjType(), sbjChoice
                    , currentQuestion.getAnswer(), currentPosition, currentQuestion.getLastAnswer(), false, currentQuestion, showFlag, showMode);
        } else {
            choiceRecycler.setVisibility(GONE);
        }
    }

    /**
     * Same reveal as showSingleSubmitResult, but for the question and position it is given rather
     * than the shared current fields, which stay untouched.
     */
    @Override
    public void onSubjectAnswered(QuestionsBean question, int position, String answer) {
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjChoiceBean> sbjChoice = question.getSbjChoice();
        question.setHasViewAnswer(true);
        answerViewLayout.setVisibility(GONE);
        answerLayout.setVisibility(VISIBLE);
        String userAnswer = question.getLastAnswer();
        String content = String.format(activity.getString(R.string.subjectYourAnswer),
                TextUtils.isEmpty(userAnswer) ? "  未作答" : "  " + userAnswer);
        userAnswerText.setText(content);
        if (sbjChoice != null && sbjChoice.size() > 0) {
            choiceRecycler.setVisibility(VISIBLE);
            setChoiceAdapter(choiceRecycler, question.getSbjType(), sbjChoice
                    , question.getAnswer(), position, question.getLastAnswer(), false, question, showFlag, showMode);
        } else {
            choiceRecycler.setVisibility(GONE);
        }
    }

    @Override
    public void resetScroll() {
        // Jumps the outer scroll view back to the top, so a newly bound question starts from its
        // stem.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Fills every section from the question and stores the mode, paper and image settings used by
     * later taps and submits. With a null question, all section filling is skipped, but the
     * submit, visibility and count steps after the block still run.
     */
    @Override
    public void bindQuestion(QuestionsBean question, int position, String translationTitle, String answer, ImageHelper imgLoader
            , AnswerModes.AnswerMode examMode, String modeFlag, String paperId, int examType, boolean nightMode, int size) {
        this.displayConfig = imgLoader;
        this.examMode = examMode;//展示是练习模式还是考试模式 实现不同的功能
        this.examType = examType;
        this.paperId = paperId;
        this.modeFlag = modeFlag;
        if (question != null) {
            currentQuestion = question;
            // Seeding from the saved last answer means pressing submit without a new tap resends
            // that saved answer.
            selectedAnswer = question.getLastAnswer();
            List<QuestionsBean.SbjContentListBean> sbjContentList = question.getSbjContentList();
            List<QuestionsBean.SbjChoiceBean> sbjChoice = question.getSbjChoice();
            List<QuestionsBean.AnswerListBean> answerList = question.getAnswerList();
            List<QuestionsBean.ExplainListBean> explainList = question.getExplainList();
            questionRecycler.setVisibility(VISIBLE);
            setContentAdapter(questionRecycler, question.getTiHao(), question.getSbjTypeName(), sbjContentList, nightMode, size);
            if (sbjChoice != null && sbjChoice.size() > 0) {
                choiceRecycler.setVisibility(VISIBLE);
                // In mode "0" the choices stay editable until the answer has been viewed; for
                // example a fresh question is editable and one already revealed is locked.
                if (modeFlag.equals("0")) {//模考
                    setChoiceAdapter(choiceRecycler, question.getSbjType(), sbjChoice
                            , question.getAnswer(), position, question.getLastAnswer(), question.isHasViewAnswer() ? false : true, question, nightMode, size);
                } else {
                    // Outside mode "0" the choices are also locked whenever the exam mode is
                    // MODE_JIEXI, whether or not the answer was viewed.
                    setChoiceAdapter(choiceRecycler, question.getSbjType(), sbjChoice
                            , question.getAnswer(), position, question.getLastAnswer(), this.examMode == AnswerModes.AnswerMode.MODE_JIEXI || question.isHasViewAnswer() ? false : true, question, nightMode, size);
                }
            } else {
                choiceRecycler.setVisibility(GONE);
            }
            // 设置答案
            String rightAnswer = question.getAnswer();
            // An empty or null standard answer is replaced by fallback text so the answer line is
            // never blank.
            if (TextUtils.isEmpty(rightAnswer)) {
                rightAnswer = "无标准答案";
            }
            String rightAnswerS = String.format(activity.getString(R.string.subjectCurrentAnswer),
                    "  " + rightAnswer);
            rightAnswerText.setText(rightAnswerS);

            // Reference answers and explanations are shown only for non-empty lists; a null or
            // empty list hides the whole section.
            if (answerList != null && answerList.size() > 0) {
                referenceLayout.setVisibility(VISIBLE);
                setAnswerAdapter(referenceRecycler, answerList);
            } else {
                referenceLayout.setVisibility(GONE);
            }

            if (explainList != null && explainList.size() > 0) {
                explainLayout.setVisibility(VISIBLE);
                setExplainAdapter(explainRecycler, explainList, nightMode, size);
            } else {
                explainLayout.setVisibility(GONE);
            }
            String userAnswer = question.getLastAnswer();

            // The time line is hidden when there is no last answer; when there is one, only its
            // text is set here.
            if (TextUtils.isEmpty(userAnswer)) {
                userAnswerTime.setVisibility(GONE);
            } else {
                userAnswerTime.setText(String.format(activity.getString(R.string.subjectYourAnswerTime), currentQuestion.getYongShiTime() + ""));
            }
            String userAnswerS = String.format(activity.getString(R.string.subjectYourAnswer),
                    TextUtils.isEmpty(userAnswer) ? "  未作答" : "  " + userAnswer);
            userAnswerText.setText(userAnswerS);
            // Reveals the answer on demand: marks it viewed, shows the answer panel and rebuilds
            // the choices locked, capturing this call's question, position, choices, night mode
            // and size.
            answerViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    question.setHasViewAnswer(true);
                    answerViewLayout.setVisibility(GONE);
                    answerLayout.setVisibility(VISIBLE);
                    String userAnswer = question.getLastAnswer();
                    String content = String.format(activity.getString(R.string.subjectYourAnswer),
                            TextUtils.isEmpty(userAnswer) ? "  未作答" : "  " + userAnswer);
                    userAnswerText.setText(content);

                    if (sbjChoice != null && sbjChoice.size() > 0) {
                        choiceRecycler.setVisibility(VISIBLE);
                        setChoiceAdapter(choiceRecycler, question.getSbjType(), sbjChoice
                                , question.getAnswer(), position, question.getLastAnswer(), false, question, nightMode, size);
                    } else {
                        choiceRecycler.setVisibility(GONE);
                    }
                }
            });

            // The video section needs both a host and a video id; if either is empty, or there is
            // no video entry, the container is hidden.
            QuestionsBean.ShiPinListBean shiPinList = question.getShiPinList();
            if (shiPinList != null) {
                String shiTingHost = shiPinList.getShiTingHost();
                final String shiPin = shiPinList.getShiPin();
                if (!TextUtils.isEmpty(shiTingHost) && !TextUtils.isEmpty(shiPin)) {
                    container.setVisibility(VISIBLE);
                    // The player is only created on the first click on the placeholder, which is
                    // then hidden, so nothing is loaded until the user asks for the video.
                    placeholderView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            container.setBackgroundColor(Color.TRANSPARENT);
                            placeholderView.setVisibility(GONE);
                            // Builds the stream address from host, id and a fixed low-quality
                            // playlist; for example host "h" and id "v1" give "h/v1/low.m3u8".
                            String url = shiTingHost + '/' + shiPin + "/low.m3u8";
                            // The built URL goes through PcdnManager.PCDNAddress with the "vod"
                            // tag, and the returned address is what the player plays.
                            String playUrl = PcdnManager.PCDNAddress("vod", url);
                            // The player is created with the activity and added to the inherited
                            // container, then stored in the inherited player field.
                            player = new ZPlayer(activity);
                            container.addView(player);
                            //set the listener to know the video is shown full screen or not.
                            player.setLive(false).setShowTopControl(false).setSupportGesture(false).setPlayMode(1).setShowNavIcon(true).
                                    setParentView(SubjectChoiceView.this).setScaleType("fitXY")
                                    .setPlayerSize(0, player.getMeasuredHeight()).
                                    setFullscreenListener(new ZPlayer.FullscreenListener() {
                                        @Override
                                        public void onFullscreenChanged(boolean isLandscape) {
                                            Window window = activity.getWindow();
                                            // Landscape sets FLAG_FULLSCREEN on the window
                                            // attributes and adds FLAG_LAYOUT_NO_LIMITS; leaving
                                            // landscape clears both flags so the window returns to
                                            // its normal layout.
                                            if (isLandscape) {
                                                WindowManager.LayoutParams attrs = window.getAttributes();
                                                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                window.setAttributes(attrs);
                                                window.addFlags(WindowManager.LayoutParams
                                                        .FLAG_LAYOUT_NO_LIMITS);
                                            } else {
                                                WindowManager.LayoutParams attrs = window.getAttributes();
                                                attrs.flags &=
                                                        (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                window.setAttributes(attrs);
                                                window.clearFlags(WindowManager.LayoutParams
                                                        .FLAG_LAYOUT_NO_LIMITS);
                                            }
                                        }
                                    });
                            player.setTitle("视频解析");
                            player.setVideoUrl(playUrl);
                            player.startPlay();
                        }
                    });
                } else {
                    container.setVisibility(GONE);
                }
            } else {
                container.setVisibility(GONE);
            }
            // Exam type 3 hides the exam statistics block; other types leave its visibility as it
            // is.
            if (examType == 3) {
                examLayout.setVisibility(GONE);
            }
            String customName = question.getSbjNanDu();
            if (!TextUtils.isEmpty(customName)) {
                // The difficulty string must hold an integer; Integer.parseInt throws
                // NumberFormatException on any other text.
                difficulty = Integer.parseInt(customName);
            } else {
                difficulty = 0;
            }
            // Lights the first N stars for N from 1 to 5 and sets no star image for any other
            // value, so 0 or anything above 5 leaves the stars as they were.
            switch (difficulty) {
                case 5:
                    star1.setImageResource(R.drawable.xxs);
                    star2.setImageResource(R.drawable.xxs);
                    star3.setImageResource(R.drawable.xxs);
                    star4.setImageResource(R.drawable.xxs);
                    star5.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    star1.setImageResource(R.drawable.xxs);
                    star2.setImageResource(R.drawable.xxs);
                    star3.setImageResource(R.drawable.xxs);
                    star4.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    star1.setImageResource(R.drawable.xxs);
                    star2.setImageResource(R.drawable.xxs);
                    star3.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    star1.setImageResource(R.drawable.xxs);
                    star2.setImageResource(R.drawable.xxs);
                    break;
                case 1:
                    star1.setImageResource(R.drawable.xxs);
                    break;
            }
            // Fills the overall statistics: wrong-answer count with a suffix, right rate with a
            // percent sign, and the often-mistaken option text.
            errorParsing.setText(question.getQuanZhanZuoDa() + "次");
            allParsing.setText(question.getQuanZhanRightRate() + "%");
            doItOver.setText(question.getYiCuoXiang());
            // Only the first knowledge point is shown; a missing list or an empty first name hides
            // both the title and its label.
            if (question.getKaoDianList() != null && question.getKaoDianList().size() > 0) {
                if (!TextUtils.isEmpty(question.getKaoDianList().get(0).getKaoDianName())) {
                    examTitle.setText(question.getKaoDianList().get(0).getKaoDianName());
                } else {
                    examTitle.setVisibility(GONE);
                    knowledgePoint.setVisibility(GONE);
                }
            } else {
                examTitle.setVisibility(GONE);
                knowledgePoint.setVisibility(GONE);
            }
        }
        // Runs after the fields above are set because updateButtonVisibility reads examMode,
        // modeFlag and currentQuestion.
        bindSubmitClick(question, position, answer);
        updateButtonVisibility(question);
        // The counts are turned into strings before the check; the colour spans below depend on
        // how the formatted text is laid out.
        if (CommonUtils2.isStringNotEmpty(question.getUserRightCount() + "") && CommonUtils2.isStringNotEmpty(question.getUserAllCount() + "")) {
            SpannableString stringBuilder = new SpannableString(String.format(activity.getString(R.string.subjectRightCount), question.getUserRightCount() + "", question.getUserAllCount() + ""));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EC5A29"));
            // The offsets assume the format resource has five characters before the right count
            // and six between the two counts; for right 12 and total 30 the spans cover 5 to 7 and
            // 13 to 15.
            stringBuilder.setSpan(colorSpan, 5, 5 + String.valueOf(question.getUserRightCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#EC5A29"));
            stringBuilder.setSpan(colorSpan1, 5 + String.valueOf(question.getUserRightCount()).length() + 6, 5 + String.valueOf(question.getUserRightCount()).length() + 6 + String.valueOf(question.getUserAllCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rightCountText.setText(stringBuilder);
        }
        CommonUtils2.setErrorTextColor(userAnswerTime, nightMode);
        // 设置字号大小
        CommonUtils2.setTextSizeLevel(activity, userAnswerTime, size);
        CommonUtils2.setTextSizeLevel(activity, rightAnswerText, size);
        CommonUtils2.setTextSizeLevel(activity, userAnswerText, size);
        CommonUtils2.setTextSizeLevel(activity, explainText, size);
        CommonUtils2.setTextSizeLevel(activity, hardTitle, size);
        // Title and statistics text are set to white or a default colour depending on night mode,
        // and each text is scaled to the chosen size level.
        CommonUtils2.setTextColorOrDefault(hardTitle, activity.getResources().getColor(R.color.white), 0, nightMode);
        CommonUtils2.setTextSizeLevel(activity, hardTitle, size);
        CommonUtils2.setTextColorOrDefault(statsText, activity.getResources().getColor(R.color.white), 0, nightMode);
        CommonUtils2.setTextSizeLevel(activity, statsText, size);
        CommonUtils2.setTextSizeLevel(activity, rightCountText, size);
        CommonUtils2.setTextSizeLevel(activity, allAnswerText, size);
        CommonUtils2.setTextSizeLevel(activity, correctText, size);
        CommonUtils2.setTextSizeLevel(activity, easyWrongText, size);
        CommonUtils2.setPrimaryTextColor(allAnswerText, nightMode);
        CommonUtils2.setPrimaryTextColor(correctText, nightMode);
        CommonUtils2.setPrimaryTextColor(easyWrongText, nightMode);
        CommonUtils2.setTextSizeLevel(activity, errorFeedback, size);
        CommonUtils2.setInverseTextColor(errorFeedback, nightMode);
        // The divider colour follows night mode, dark grey at night and light grey by day.
        if (nightMode) {
            lineView.setBackgroundColor(Color.parseColor("#5D6369"));
        } else {
            lineView.setBackgroundColor(Color.parseColor("#E6E6E6"));
        }
    }

    /**
     * The submit click copies the latest pick into the last answer before sending. bindQuestion
     * starts selectedAnswer at the question's saved answer; the choice callback updates it.
     */
    private void bindSubmitClick(final QuestionsBean question, final int position, final String answer) {
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                currentQuestion = question;
                // The latest pick is stored as the last answer before sending, so
                // showSingleSubmitResult later displays exactly what was sent.
                currentQuestion.setLastAnswer(selectedAnswer);

                // Sends the answer, subject type, paper id and subject id, with the numbers turned
                // into strings.
                presenter.requestSingleSubmit(currentQuestion.getLastAnswer(), "" + question.getSbjType(), paperId, "" + question.getSbjId());
            }
        });
    }

    /**
     * Sets the answer panel and submit button from the exam mode and the question's viewed flag,
     * then lets the mock-exam branch for modeFlag "0" override what was set above.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateButtonVisibility(QuestionsBean question) {
        // In MODE_JIEXI every answer is always shown.
        if (examMode == AnswerModes.AnswerMode.MODE_JIEXI) {//解析 可以查看所有的题   查看答案的情况
            answerViewLayout.setVisibility(GONE);
            answerLayout.setVisibility(VISIBLE);
        } else if (examMode == AnswerModes.AnswerMode.MODE_LIANXI) {
            // In MODE_LIANXI the answer is shown once viewed; otherwise the answer panel is hidden
            // and the view-answer button keeps whatever visibility it had.
            if (question.isHasViewAnswer()) {
                answerViewLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
            } else {
                answerLayout.setVisibility(GONE);
            }
        } else {
            // Any other mode hides both the answer panel and the view-answer button.
            answerViewLayout.setVisibility(GONE);
            answerLayout.setVisibility(GONE);
        }

        if (modeFlag.equals("0")) {//模考和考试
            // Types 1 and 3 submit on tap through answerListener, so they never show the submit
            // button here.
            if (currentQuestion.getSbjType() == 1 || currentQuestion.getSbjType() == 3) {
                submitButton.setVisibility(GONE);
            } else if (question.getSbjType() == 2 || currentQuestion.getSbjType() == 4) {
                // These types keep the submit button until the answer has been viewed.
                if (currentQuestion.isHasViewAnswer() == true) {
                    submitButton.setVisibility(GONE);
                }else {
                    submitButton.setVisibility(VISIBLE);
                }
            }

            // In mode "0" the panel shows only after the answer has been viewed; before that the
            // view-answer button is hidden too.
            if (currentQuestion.isHasViewAnswer() == true) {
                answerViewLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
            } else {
                answerViewLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);
                // Submit is enabled only when a non-empty last answer exists; getLastAnswer must
                // not be null here, because equals is called on it.
                if (!currentQuestion.getLastAnswer().equals("")) {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            }
        }
    }
}
