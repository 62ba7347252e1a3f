/*
 * Shows one free-text question: the stem, reference answers and explanations, each in its own
 * RecyclerView, above a text field for the user's answer. A drag bar resizes the top area, and
 * resetScroll restores that area's height and scroll position. Tapping the answer field opens a
 * dialog through AnswerClickListener. The view-answer button reveals the answer section and
 * reports the typed text to choiceListener. When paperType is 8 and the question has a video host
 * and path, tapping the cover creates a ZPlayer in the base class's player field. setPaperType
 * must therefore be called before bindQuestion for the video section to be set up.
 */
package com.zalronix.zybuilder.customview.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.adapter.answercard.AnswerAdapter;
import com.zalronix.zybuilder.adapter.answercard.AnswerModes.AnswerMode;
import com.zalronix.zybuilder.adapter.answercard.ExplainAdapter;
import com.zalronix.zybuilder.adapter.answercard.QuestionAdapter;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.ImageHelper;

import java.util.List;

@SuppressLint("ViewConstructor")
//案例分析题控件
public class SubjectAnliView extends BaseSubjectView {
    private ImageHelper subjectContext;
    AnswerMode answerMode;
    /**
     * 30dp converted to pixels in initViews, for example 90 px at density 3; it is reserved for
     * the title when the top area is clamped during a drag.
     */
    private int titleHeight;

    View topLayout;
    View topScrollView;
    RecyclerView tiganRecycler;
    View answerLayout;
    View referenceLayout;
    RecyclerView referenceRecycler;
    View explainLayout;
    RecyclerView answerRecycler;
    View moveLayout;
    View answerInputLayout;
    EditText answerEdit;
    TextView viewAnswerButton;
    View anliScrollView;
    ViewGroup videoLayout;
    View videoCover;
    View tipsView;
    private boolean showFlag;
    private int sourceType;

    /**
     * Delegates to the two-argument constructor, so the layout is already inflated before the
     * flags are stored.
     */
    public SubjectAnliView(Activity activity, boolean showFlag, int sourceType) {
        this(activity, null);
        this.showFlag = showFlag;
        this.sourceType = sourceType;
    }

    public SubjectAnliView(Activity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SubjectAnliView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Installed again on every bindQuestion, replacing the previous touch listener; the sbjType
     * argument has no effect on the behaviour.
     */
    private void setupDragResize(View moveLayout, View topLayout, int sbjType) {
        moveLayout.setOnTouchListener(new OnTouchListener() {
            int originY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Because there is no break, a press falls into the move branch with an
                        // offset of 0, so the existing height is clamped right away.
                        originY = (int) event.getRawY();
                        // 按下时同样校正一次高度
                    case MotionEvent.ACTION_MOVE:
                        int currentY = (int) event.getRawY();
                        int offsetY = currentY - originY;
                        // The drag bar's own height is the smallest height the top area may take.
                        int originHeight = moveLayout.getHeight();
                        int originTopHeight = topLayout.getHeight();
                        ViewGroup.LayoutParams params = topLayout.getLayoutParams();

                        // 向下(上移动刻度尺)
                        params.height = originTopHeight + offsetY;
                        // 顶部高度最小值不小于拖动条高度，且为控件高度减去底部滚动区高度和标题高度
                        int minimum = anliScrollView.getHeight() + titleHeight;
                        // Example: view 1000 px, bottom scroll area 500 px, title 90 px and drag
                        // bar 40 px give a minimum of max(40, 410) = 410; a drag that asks for 380
                        // is raised to 410.
                        minimum = Math.max(originHeight, getHeight() - minimum);
                        if (params.height < minimum)
                            params.height = minimum;
                        else if (params.height > getHeight())
                            params.height = getHeight();
                        topLayout.setLayoutParams(params);

                        v.postInvalidate();
                        // The origin is reset on each event, so every move applies only the
                        // distance since the previous event, not the distance since the press.
                        originY = (int) event.getRawY();
                        break;
                }
                // The drag bar consumes every touch event it receives.
                return true;
            }
        });
    }

    /**
     * Any other mode leaves the answer section's visibility as it was.
     */
    private void updateAnswerVisibility(QuestionsBean bean) {
        if (answerMode == AnswerMode.MODE_JIEXI) {
            answerLayout.setVisibility(VISIBLE);
        } else if (answerMode == AnswerMode.MODE_LIANXI) {
            // In practice mode the answer section stays visible on rebind once the view-answer
            // button has set hasViewAnswer on the bean.
            if (bean.isHasViewAnswer()) {
                answerLayout.setVisibility(VISIBLE);
            } else {
                answerLayout.setVisibility(GONE);
            }
        } else if (answerMode == AnswerMode.MODE_KAOSHI) {
            answerLayout.setVisibility(GONE);
        }
    }

    /**
     * Runs from the constructor, so every view field is set before any bind or reset call.
     */
    private void initViews(Activity activity) {
        this.activity = activity;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics());
        LayoutInflater.from(this.activity).inflate(R.layout.item_dati_anli_layout, this);
        topLayout = findViewById(R.id.subject_top_layout);
        topScrollView = findViewById(R.id.top_tigan_scrollview);
        tiganRecycler = findViewById(R.id.dati_item_tigan_recyclerview);
        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceRecycler = findViewById(R.id.dati_item_cankao_recyclerview);
        explainLayout = findViewById(R.id.dati_item_jiexie_layout);
        answerRecycler = findViewById(R.id.dati_item_answer_recyclerview);
        moveLayout = findViewById(R.id.subject_move_layout);
        answerInputLayout = findViewById(R.id.subject_answer_layout);
        answerEdit = findViewById(R.id.subject_answer_content_view);
        viewAnswerButton = findViewById(R.id.subject_view_answer);
        anliScrollView = findViewById(R.id.anli_layout_scrollview);
        videoLayout = findViewById(R.id.dati_item_jiexie_video_layout);
        videoCover = findViewById(R.id.dati_item_jiexie_video_imageview);
        // The base class's player release detaches the player from here and shows the cover again.
        container = videoLayout;
        // The cover view must be an ImageView in the layout, otherwise this cast throws.
        placeholderView = (ImageView) videoCover;
        tipsView = findViewById(R.id.dati_anliview_tips_view);
        tiganRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        tiganRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off for all three lists, so they scroll with their enclosing
        // scroll views instead of on their own.
        tiganRecycler.setNestedScrollingEnabled(false);
        referenceRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        referenceRecycler.setItemAnimator(new DefaultItemAnimator());
        referenceRecycler.setNestedScrollingEnabled(false);
        answerRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        answerRecycler.setItemAnimator(new DefaultItemAnimator());
        answerRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Despite the parameter name, any RecyclerView passed in gets the reference-answer adapter.
     */
    private void setAnswerAdapter(RecyclerView referenceRecycler, List<QuestionsBean.AnswerListBean> answerList) {
        AnswerAdapter adapter = new AnswerAdapter(activity, subjectContext, answerList);
        referenceRecycler.setAdapter(adapter);
    }

    private void setExplainAdapter(RecyclerView recyclerview, List<QuestionsBean.ExplainListBean> explainList, boolean showFlag, int sourceType) {
        ExplainAdapter adapter = new ExplainAdapter(activity, subjectContext, explainList, showFlag, sourceType);
        recyclerview.setAdapter(adapter);
    }

    private void setSbjContentAdapter(RecyclerView recyclerview, int tiHao, String sbjTypeName,
                                      List<QuestionsBean.SbjContentListBean> sbjContentList, boolean showFlag, int sourceType) {
        QuestionAdapter adapter = new QuestionAdapter(activity, tiHao, sbjTypeName, subjectContext, sbjContentList, showFlag, sourceType);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Only bean, position, subjectContext, answerMode and the last two arguments affect the
     * result; the last two are passed to the stem and explanation adapters as their flag and
     * source values.
     */
    @Override
    public void bindQuestion(QuestionsBean bean, int position,
                             String type, String name,
                             ImageHelper subjectContext,
                             AnswerMode answerMode,
                             String sbjId,
                             String patternId, int xxPosition, boolean beBookMark, int didPosition) {
        // The helper is stored first because the adapter setters read it from the field.
        this.subjectContext = subjectContext;
        this.answerMode = answerMode;
        // A null bean leaves the view exactly as it was, including any earlier question's content
        // and listeners.
        if (bean != null) {
            List<QuestionsBean.SbjContentListBean> sbjContentList = bean.getSbjContentList();
            List<QuestionsBean.AnswerListBean> answerList = bean.getAnswerList();
            final List<QuestionsBean.ExplainListBean> explainList = bean.getExplainList();
            tiganRecycler.setVisibility(VISIBLE);
            setSbjContentAdapter(tiganRecycler, bean.getTiHao(), bean.getSbjTypeName(), sbjContentList, beBookMark, didPosition);
            // An empty or null list hides the whole section instead of showing an empty list.
            if (answerList != null && answerList.size() > 0) {
                referenceLayout.setVisibility(VISIBLE);
                setAnswerAdapter(referenceRecycler, answerList);
            } else {
                referenceLayout.setVisibility(GONE);
            }
            if (explainList != null && explainList.size() > 0) {
                explainLayout.setVisibility(VISIBLE);
                // The explanations go into the RecyclerView with the answer ID, which sits inside
                // the explanation section.
                setExplainAdapter(answerRecycler, explainList, beBookMark, didPosition);
            } else {
                explainLayout.setVisibility(GONE);
            }
            setupDragResize(moveLayout, topLayout, bean.getSbjType());
            // The field shows the stored last answer when bound; edits later arrive through the
            // dialog callback.
            answerEdit.setText(bean.getLastAnswer());
            viewAnswerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the bean, so the answer section stays visible whenever
                    // this question is bound again in practice mode.
                    bean.setHasViewAnswer(true);
                    answerLayout.setVisibility(VISIBLE);
                    String answer = answerEdit.getText().toString().trim();
                    // The text is trimmed first, so an answer made only of spaces is not reported.
                    if (!TextUtils.isEmpty(answer) && choiceListener != null) {
                        choiceListener.onAnswerSubmitted(position, answer,"");
                    }
                }
            });
            // Each bind installs a new listener tied to the current bean and position.
            answerEdit.setOnClickListener(new AnswerClickListener(this, bean, position));
            //如果为视频，显示播放视频
            if (paperType == 8) {
                QuestionsBean.ShiPinListBean shiPinListBean = bean.getShiPinList();
                if (shiPinListBean != null) {
                    String url = shiPinListBean.getShiTingHost();
                    String url2 = shiPinListBean.getShiPin();
                    // Both the host and the path are needed to build the stream address; if either
                    // is empty, the video section is hidden.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url2)) {
                        videoLayout.setVisibility(GONE);
                    } else {
                        videoLayout.setVisibility(VISIBLE);
                        videoCover.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoCover.setVisibility(GONE);
                                videoLayout.setBackgroundColor(Color.TRANSPARENT);
                                // Example: host "h" and path "p" give "h/p/low.m3u8", which is
                                // passed through PcdnManager.PCDNAddress for the "vod" service
                                // before playback.
                                String playUrl = PcdnManager.PCDNAddress("vod", url + "/" + url2 + "/low.m3u8");
                                // Each tap on the cover creates and adds a new player, held in the
                                // base class player field so releasePlayer reaches it.
                                player = new ZPlayer(activity);
                                videoLayout.addView(player);
                                player.setLive(false)
                                        .setShowTopControl(false)
                                        .setSupportGesture(false)
                                        .setShowNavIcon(true)
                                        .setParentView(SubjectAnliView.this)
                                        .setScaleType("fitXY")
                                        .setPlayerSize(0, player.getMeasuredHeight())
                                        .setPlayMode(1)
                                        .setFullscreenListener(new ZPlayer.FullscreenListener() {
                                            @Override
                                            public void onFullscreenChanged(boolean isFullscreen) {
                                                Window window = activity.getWindow();
                                                if (isFullscreen) {
                                                    WindowManager.LayoutParams params = window.getAttributes();
                                                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                    window.setAttributes(params);
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                                } else {
                                                    WindowManager.LayoutParams params = window.getAttributes();
                                                    params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                    window.setAttributes(params);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                                }
                                            }
                                        });
                                player.setTitle("视频解析");
                                player.setVideoUrl(playUrl);
                                player.startPlay();
                            }
                        });
                    }
                } else {
                    // A question without a video entry hides the section; when paperType is not 8,
                    // its visibility is not touched.
                    videoLayout.setVisibility(GONE);
                }
            }
            // Runs last so the mode decides the answer section's final visibility.
            updateAnswerVisibility(bean);
        }
    }
    @Override
    public void resetScroll() {
        // The top area's height goes back to the tab_Width dimension, undoing any drag resize, and
        // both scroll views return to the top.
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        params.height = (int) activity.getResources().getDimension(R.dimen.tab_Width);
        topLayout.setLayoutParams(params);

        topScrollView.scrollTo(0, 0);
        anliScrollView.scrollTo(0, 0);
    }
}
