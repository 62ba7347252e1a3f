/*
 * Runs one answering session over a paper's questions, one question per ViewPager page, in one of
 * three modes picked from the launching intent. The paper is loaded from the offline store, reused
 * from the AnswerCardManager singleton, or requested through presenters whose replies come back
 * through onDataLoaded and onDataLoadedWithTag; bindPaper then builds the AnswerModes adapter and
 * starts the timer. The page listener charges elapsed seconds to the question just left and opens
 * the answer card when the user drags past the last page. The shared paper in AnswerCardManager is
 * what the answer card, the report and the upload all read, so bindPaper must store it before any
 * page jump. The session ends by report, answer upload, paper deletion or plain finish, and
 * PaperSessionHelper.clearPaper runs on most of these exits.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.AnswerModes;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.answercard.PaperSessionHelper;
import com.zalronix.zybuilder.callback.question.PageChangeCallback;
import com.zalronix.zybuilder.config.AppInfoPrefs;
import com.zalronix.zybuilder.config.PaperBeanConverter;
import com.zalronix.zybuilder.config.SubjectTimePrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.DeleteAppPaperContract;
import com.zalronix.zybuilder.customview.IosAlertDialog;
import com.zalronix.zybuilder.customview.TimeView;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.customview.subject.BaseSubjectView;
import com.zalronix.zybuilder.flycotablayout.SegmentTabLayout;
import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zybuilder.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zybuilder.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zybuilder.httpbean.event.UploadEvnet;
import com.zalronix.zybuilder.presenter.ChapterProgressPresenter;
import com.zalronix.zybuilder.presenter.CourseListPresenter;
import com.zalronix.zybuilder.presenter.DeleteAppPaperPresenterImpl;
import com.zalronix.zybuilder.presenter.StudyRecordPresenter;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ShareHelper2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Answer screen that also serves as the question PageChangeCallback for the adapter and as View2
 * for the delete-paper presenter, so the adapter can advance pages and a finished delete can close
 * the screen.
 */
public class ZYDatiActivity extends BaseActivity implements PageChangeCallback, DeleteAppPaperContract.View2 {

    /**
     * Questions backing the pager; replaced in bindPaper or initData with the full, filtered or
     * wrong-question list, and read by index for progress, favorites, sharing and submission.
     */
    private List<QuestionsBean> questions = new ArrayList<>();

    private AnswerModes adapter;
    private List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects;
    private ShareBean shareBean;
    private AnswerModes.AnswerMode answerMode;

    /**
     * 1 selects MODE_LIANXI, 2 selects MODE_KAOSHI, 3 selects MODE_JIEXI; any other value falls
     * back to MODE_LIANXI in initData.
     */
    private int mode;//答题模式
    private ZYCollectionDetails.DataBean collectionDetails;
    /**
     * 1 or 2 in mode 3 without a record id makes initData load a filtered paper; loadPaper also
     * uses it to choose the filter flags.
     */
    private int subjectType = 0;
    private String rid;
    private int columnId;
    private int paperType;
    private int doneCount;//已做题目数
    private int spendTime;//已经做的时间
    /**
     * "0" clears earlier answers, hides the timer, finishes directly on back and opens the answer
     * card in mode 3; any other value keeps the normal flow.
     */
    private String wrongQuestionMode = "1";
    private boolean viewError;
    private int unfinishedFlag;
    /**
     * Together with paperType == 1 this selects the count-up timer instead of the countdown, and
     * every timer start, pause, save and stop below checks the same pair so they act on the same
     * timer kind.
     */
    private int resetFlag;//1：重做
    private int redo;

    private int subjectId;
    private float timeLimit;

    private ChapterProgressPresenter chapterProgressPresenter;
    private ExecutorService dataExecutor = Executors.newFixedThreadPool(1);

    private int paperId;

    //试卷名称
    private String paperName;

    private String updatePaper;

    private int examMode;
    private int cacheSubject;
    /**
     * Guards the last-page drag so the answer card opens once per drag; cleared when it opens and
     * set again in onResume after the card screen closes.
     */
    private boolean pageSwitchEnabled = true;
    private boolean atStart;
    private StudyRecordPresenter studyRecordPresenter;
    private DeleteAppPaperPresenterImpl deleteAppPaperPresenter = new DeleteAppPaperPresenterImpl(this);
    private int deleteFlag;
    private int clearOnExit;
    private CourseListPresenter courseListPresenter;
    private IosAlertDialog alertDialog;

    /**
     * Collect row of the popup menu, kept in a field so favorite replies in onDataLoadedWithTag
     * can update its selected state after the request returns.
     */
    View collectView;


    /**
     * Read from the preference key "subjectId" in initData and written back under the same key
     * when the theme tab flips it.
     */
    private boolean isNightMode = false;
    /**
     * Text size level 1, 2 or 3 as used by setupFontSizeOptions; passed to each new adapter.
     */
    private int fontSize = 2;

    /**
     * Index of the last selected page, set in onPageSelected and used by the popup menu and the
     * error report event.
     */
    private int currentIndex = 0;

    /**
     * Order matters: tab 0 is the night label and tab 1 the day label, and showPopupMenu selects
     * tab 1 in day mode.
     */
    private String[] themeLabels = {"夜间", "日间"};

    /**
     * Format string for the page counter, given the 1-based page and the page count in
     * updateProgress.
     */
    private String progressFormat;

    @BindView(R.id.dati_datika_view)
    ImageView ivCard;

    @BindView(R.id.ivMenu)
    ImageView ivPop;

    @BindView(R.id.dati_share_view)
    ImageView ivShare;

    @BindView(R.id.dati_viewpage)
    ViewPager mDatiViewPager;

    @BindView(R.id.dati_seekbar)
    ProgressBar mDatiProgressBar;

    @BindView(R.id.dati_time_textview)
    TimeView mTimeView;


    @BindView(R.id.dati_progress_textview)
    TextView mProgressTextView;

    @BindView(R.id.dati_layout)
    RelativeLayout rlAll;

    @BindView(R.id.rlBar)
    RelativeLayout rlBar;

    @BindView(R.id.top_title_back)
    ImageView ivBack;

    @BindView(R.id.guide_layout)
    RelativeLayout mGuideLayout;

    /**
     * Kept so the share listener can close the dialog after a platform is picked.
     */
    private ShareDialog shareDialog;


    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }


    /**
     * Drives per-question timing and the jump to the answer card; registered in initData before
     * any adapter is set.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // The drag flag combines with isLastPage and a zero pixel offset: a drag that cannot move
        // the pager further on the last page is what opens the answer card.
        boolean isDragging;//用于在最后一页继续向后滑动时跳转答题卡
        boolean isLastPage;

        /**
         * 滚动状态改变时调用，arg0 == 1 表示正在拖动
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // SCROLL_STATE_DRAGGING is true only while a finger moves the pager; settling and idle
            // states clear the flag.
            isDragging = arg0 == ViewPager.SCROLL_STATE_DRAGGING;
        }


        /**
         * arg0 :当前页面；
         * arg1:当前页面偏移的百分比；
         * arg2:当前页面偏移的像素位置
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {


            if (arg0 == 0) {//第一次监听到回到第一页
                atStart = true;
                if (!atStart) {
                    atStart = false;
                    ZYPaperQuestionListBean paper = AnswerCardManager.getInstance().getPaper();
                    if (paper == null) {
                        return;
                    }
                    List<QuestionsBean> paperQuestions = paper.getQuestions();
                    if (paperQuestions.size() <= arg0) {
                        return;
                    }
                    paperQuestions.get(arg0).setYongShiTime(mTimeView.getSpendSeconds(0));
                    mTimeView.spendSeconds = 0;
                }
            }

            // 非解析模式下，在最后一页继续向后拖动时打开答题卡
            if (answerMode != AnswerModes.AnswerMode.MODE_JIEXI && pageSwitchEnabled && (isLastPage && isDragging && arg2 == 0)) {
                // Cleared before the redo check, so in redo mode the drag is still consumed and no
                // further attempt runs until onResume sets the flag again.
                pageSwitchEnabled = false;
                // 重做模式不跳转
                if (resetFlag != 1) {
                    // The seconds counted on the last page are stored on that question and the
                    // counter reset before leaving, because no later page selection will record
                    // them.
                    ZYPaperQuestionListBean paper = AnswerCardManager.getInstance().getPaper();
                    if (paper == null) {
                        return;
                    }
                    List<QuestionsBean> paperQuestions = paper.getQuestions();

                    if (paperQuestions.size() > arg0) {
                        QuestionsBean bean = paperQuestions.get(arg0);
                        bean.setYongShiTime(mTimeView.getSpendSeconds(0));
                        mTimeView.spendSeconds = 0;
                    }

                    // paperType 1 opens ZYTestDaTiKaActivity, which also receives the exam mode;
                    // any other type opens ZYDatikaActivity. Both answer through onActivityResult
                    // with request code 2001.
                    if (paperType == 1) {
                        Intent intent = new Intent(ZYDatiActivity.this, ZYTestDaTiKaActivity.class);
                        intent.putExtra("key_wrong_question", wrongQuestionMode);
                        intent.putExtra("key_mode", mode);
                        intent.putExtra("key_kaoshi_moshi", examMode);
                        intent.putExtra("key_view_error", viewError);
                        startActivityForResult(intent, 2001);
                    } else {
                        Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                        intent.putExtra("key_mode", mode);
                        intent.putExtra("key_wrong_question", wrongQuestionMode);
                        intent.putExtra("key_view_error", viewError);
                        startActivityForResult(intent, 2001);
                    }
                }
            }
        }


        /**
         * 页面跳转完后调用
         *
         * @param position 当前选中的页面的Position
         */
        @Override
        public void onPageSelected(int position) {
            // Stored before the timing branch, because that branch can return early when no shared
            // paper exists.
            currentIndex = position;

            // 记录时间
            if (mode != 3 && position != 0) {
                // Outside MODE_JIEXI's mode 3 and except on page 0, the seconds since the last
                // switch are charged to the question at position - 1 and the timer counter is
                // reset, so each question collects its own time.
                QuestionsBean questionsBean;
                ZYPaperQuestionListBean paper = AnswerCardManager.getInstance().getPaper();
                if (paper == null) {
                    return;
                }
                List<QuestionsBean> questions = paper.getQuestions();
                if (questions.size() <= position - 1) {
                    return;
                }
                // The size check above guarantees position - 1 is a valid index; when the shared
                // paper is shorter, timing is skipped and the progress update below is also
                // skipped.
                questionsBean = questions.get(position - 1);
                int spendSeconds = mTimeView.getSpendSeconds(0);
                questionsBean.setYongShiTime(spendSeconds);
                mTimeView.spendSeconds = 0;


                // 记录每题用时
                pendingIds.add(spendSeconds);

                // 记录本题作答
                cache.put(questionsBean.getSbjId(), questionsBean.getLastAnswer());


                // Failures while looking up the new question or showing the dialog are swallowed,
                // so a page change is never interrupted by this one-off notice.
                try {
                    // While the stored value is not 51, landing on a question of sbjType 2 or 4
                    // shows the dialog_multi notice; writing 51 afterwards keeps it from showing
                    // again.
                    if (AppInfoPrefs.getAppVersion(activity) != 51) {
                        if (paper.getQuestions().get(position).getSbjType() == 2 || paper.getQuestions().get(position).getSbjType() == 4) {
                            NiceDialogBuilder.init()
                                    .setLayoutId(R.layout.dialog_multi)   //设置dialog布局
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                                            holder.setOnClickListener(R.id.ivKnow, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });

                                        }
                                    })
                                    .setOutCancel(false)
                                    .show(getSupportFragmentManager());

                            AppInfoPrefs.setAppVersion(activity, 51);

                        }
                    }
                } catch (Exception e) {

                }

            }

            // The adapter's primary view is the page being left at this point, so its player is
            // released before the new page takes over.
            BaseSubjectView view = adapter.getPrimaryView();
            if (view != null) {
                view.releasePlayer();
            }

            // 更新ViewPager页码显示
            updateProgress(position);

            // Recomputed on every selection; with 20 pages only position 19 sets it, which arms
            // the answer-card drag in onPageScrolled.
            isLastPage = position == (adapter.getCount() - 1);//判断当前页面是否是最后一个页面
        }
    };


    /**
     * Fires when a platform is chosen in the share dialog; the chosen ShareBean is kept so
     * shareSubject can read its platform once permission arrives.
     */
    private ShareListener shareListener = new ShareListener() {

        @Override
        public void onShare(ShareBean share) {
            // Must be set before the permission request, because the grant callback calls
            // shareSubject, which does nothing without it.
            shareBean = share;

            // Sharing waits for request code 8 to be granted; on a grant BaseActivity hands the
            // result to this callback, and onRequestPermissionsResult here handles a denial.
            PermissionUtils.requestPermission(ZYDatiActivity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(int requestCode) {
                    shareSubject();
                }
            });

            // Runs right after the request, so the dialog closes whether or not the permission is
            // granted later.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }

        }
    };


    /**
     * Reads every session setting from the intent, chooses the mode and timer visibility, then
     * gets the questions from the shared paper, the offline store or the network. The theme is
     * applied at the end, before any network reply arrives.
     */
    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; needed for the UploadEvnet error reports
        // handled in upLoadErrorTitle.
        EventBus.getDefault().register(this);

        isNightMode = (boolean) PrefsUtil.get(this, "subjectId", false);
        fontSize = (int) PrefsUtil.get(this, "fontSize", 2);

        studyRecordPresenter = new StudyRecordPresenter(this);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Registers the screen with the application object alongside its other activities.
        ZYApplicationLike.getInstance().addActivity(this);
        mDatiViewPager.addOnPageChangeListener(pageChangeListener);


        // Loaded here because updateProgress can run during the loading below.
        progressFormat = getResources().getString(R.string.strSubjectProgress);
        Intent intent = getIntent();
        // Only overrides the default "1" when the extra exists, so a missing extra keeps the
        // normal flow.
        if (intent.getStringExtra("key_wrong_question") != null) {
            wrongQuestionMode = intent.getStringExtra("key_wrong_question");
        }
        subjectId = intent.getIntExtra("key_subject_id", 0);
        columnId = intent.getIntExtra("key_lanmuid", 0);
        cacheSubject = intent.getIntExtra("key_is_cache_subject", 1);
        subjectType = intent.getIntExtra("key_subject_type", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        mode = intent.getIntExtra("key_mode", 1);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 1);
        deleteFlag = intent.getIntExtra("key_detele", 0);
        paperType = intent.getIntExtra("key_paper_type", 2);
        doneCount = intent.getIntExtra("key_yizuoshiti", 0);
        spendTime = intent.getIntExtra("key_spendtime", 0);
        redo = intent.getIntExtra("key_redo", 0);
        // Minutes for the countdown when non-zero; zero makes bindPaper use the paper's own limit.
        timeLimitMinutes = intent.getIntExtra("key_tixing", 0);
        unfinishedFlag = intent.getIntExtra("key_weiwancehng", 0);
        resetFlag = intent.getIntExtra("key_chongzuo", 0);
        clearOnExit = intent.getIntExtra("key_clear", 0);
        errorSubjects = (List<ZYErrorSubject.DataBean.SbjListBean>) getIntent().getSerializableExtra("key_error_id");
        updatePaper = intent.getStringExtra("key_update_paper");
        // An empty or missing update flag becomes "0", the value the offline lookups and the
        // report screen receive.
        if (TextUtils.isEmpty(updatePaper)) {
            updatePaper = "0";
        }

        // Each non-analysis branch shows the timer unless wrongQuestionMode is "0"; MODE_JIEXI
        // always hides it.
        switch (mode) {
            //处理不同的考试model
            case 1:
                answerMode = AnswerModes.AnswerMode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionMode.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
            case 2:
                answerMode = AnswerModes.AnswerMode.MODE_KAOSHI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionMode.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
            case 3:
                answerMode = AnswerModes.AnswerMode.MODE_JIEXI;
                mTimeView.setVisibility(View.GONE);
                break;
            default:
                answerMode = AnswerModes.AnswerMode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionMode.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
        }


        rid = intent.getStringExtra("key_rid");
        // Mode 3 without a record id either loads a filtered paper (subjectType 1 or 2) or shows
        // the wrong-question list already held by AnswerCardManager; with a record id the paper
        // for that record is loaded.
        if (mode == 3) {
            if (TextUtils.isEmpty(rid)) {
                collectionDetails = (ZYCollectionDetails.DataBean) intent.getSerializableExtra("key_collection_subjects");
                if (subjectType == 2 || subjectType == 1) {
                    loadPaper(examMode, 0, 0);
                } else {
                    viewError = intent.getBooleanExtra("key_view_error", false);
                    int sbjid = intent.getIntExtra("key_subject_id", 0);
                    // viewError selects which wrong-question list AnswerCardManager returns; null
                    // means no shared paper is held yet.
                    questions = AnswerCardManager.getInstance().getWrongQuestions(viewError);
                    // 查询离线数据库
                    if (questions == null) {
                        // Fallback: when the paper is stored offline for this id and update flag,
                        // it is stored as the shared paper and bound, then the wrong-question list
                        // is read again from it.
                        if (OfflineStore.isQuestionSaved(activity, paperId, updatePaper)) {
                            ZYPaperQuestionListBean bean = PaperBeanConverter
                                    .toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, paperId, 0, columnId));
                            AnswerCardManager.getInstance().setPaper(bean);
                            bindPaper(bean);
                        }

                        questions = AnswerCardManager.getInstance().getWrongQuestions(viewError);
                    }
                    // An empty or still null list leaves the pager without an adapter.
                    if (questions != null && questions.size() > 0) {
                        adapter = new AnswerModes(activity, questions, answerMode, wrongQuestionMode, rid, examMode, isNightMode, fontSize);
                        adapter.setPaperType(paperType);
                        mDatiViewPager.setAdapter(adapter);
                        mDatiProgressBar.setMax(questions.size());

                        // Opens on the question whose id came in key_subject_id; an id that is
                        // zero or not in the list opens page 0.
                        int currentPosition = findIndexBySbjId(questions, sbjid);
                        mDatiViewPager.setCurrentItem(currentPosition);
                        updateProgress(currentPosition);
                    }
                }

            } else {
                // rid must be a decimal integer string here, or parseInt throws; it is passed as
                // the redo type to the load.
                loadPaper(examMode, Integer.parseInt(rid), 0);
            }
        } else if ((TextUtils.isEmpty(rid))) {
            // Reuses the paper another screen left in AnswerCardManager; only when none is held is
            // it loaded again.
            ZYPaperQuestionListBean bean = AnswerCardManager.getInstance().getPaper();
            if (bean == null) {
                loadPaper(examMode, 0, 0);
            } else {
                bindPaper(bean);
            }

        } else {
            loadPaper(examMode, Integer.parseInt(rid), 0);
        }
        // Applies the saved day or night colors immediately, so the bar matches the preference
        // even while the paper is still loading.
        applyTheme();
    }

    /**
     * Gets a paper by id: a positive id is served from the offline store when saved for the
     * current update flag, otherwise from the course presenter; id -1 asks for a filtered list;
     * any other id only shows a toast. Network replies arrive in onDataLoaded.
     */
    private void loadPaper(int examMode, int redoType, int isReal) {
        if (paperId > 0) {
            // An offline hit binds synchronously and returns, so no request is sent and no cache
            // write happens.
            if (OfflineStore.isQuestionSaved(activity, paperId, updatePaper)) {
                ZYPaperQuestionListBean bean = PaperBeanConverter
                        .toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, paperId, 0, columnId));
                AnswerCardManager.getInstance().setPaper(bean);
                bindPaper(bean);
                return;
            }

            // Created lazily and reused, so repeated loads share one presenter.
            if (courseListPresenter == null) {
                courseListPresenter = new CourseListPresenter(this, this);
            }
            courseListPresenter.loadPage(paperId, examMode, redo, redoType, isReal);

        } else if (paperId == -1) {
            // With id -1, subjectType 2 sends the flag pair "1","0" and subjectType 1 sends
            // "0","1"; any other subjectType sends no request and leaves the pager empty.
            if (courseListPresenter == null) {
                courseListPresenter = new CourseListPresenter(this, this);
            }
            if (subjectType == 2) {
                courseListPresenter.loadFiltered(columnId, subjectId, paperId, examMode, redo, redoType, isReal, "1", "0");

            } else if (subjectType == 1) {
                courseListPresenter.loadFiltered(columnId, subjectId, paperId, examMode, redo, redoType, isReal, "0", "1");

            }
        } else {
            // Ids of 0 or below other than -1 reach here, for example when key_paper_id was
            // missing and defaulted to 0.
            showToast("试卷出错，请联系班主任");
        }

    }

    /**
     * Presenter replies land here: a question list is cached then bound, an answer upload closes
     * the session, and an empty reply only confirms a submission.
     */
    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYPaperQuestionListBean) {

            ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) bean;
            if (paper == null) {
                return;
            }

            // 缓存试题（放在绑定前）
            if (cacheSubject == 1) {
                // The paper is cached before binding, because bindPaper can replace the question
                // list with a filtered one and write it back into the same bean.
                if (TextUtils.isEmpty(updatePaper)) {
                    savePaperCache(paper, paperType, "0");
                } else {
                    savePaperCache(paper, paperType, updatePaper);
                }
            }

            bindPaper(paper);
        } else if (bean instanceof ZYUploadExamAnswersBean) {//上传答案成功,返回记录id

            // The record id from the server is kept before the screen finishes and the shared
            // paper is cleared.
            rid = ((ZYUploadExamAnswersBean) bean).getRid();
            hideLoading();
            showToast(getResources().getString(R.string.strSaveSuccess));
            // finish comes before clearPaper; the same order is used on every exit path below.
            finish();
            PaperSessionHelper.clearPaper();
        } else if (bean instanceof EmptyBean) {
            showToast("提交成功");
        }

    }

    /**
     * Builds the adapter and the pager for a loaded paper. MODE_JIEXI only shows the questions
     * (filtered to the error list when a record id exists), while the other modes clear or restore
     * answers, pick the starting page and start the timer. Every branch stores the bean in
     * AnswerCardManager so other screens see the same paper.
     */
    private void bindPaper(ZYPaperQuestionListBean bean) {

        if (null != bean) {
            List<QuestionsBean> questions = bean.getQuestions();
            if (questions != null && questions.size() > 0) {

                // The highlight tour over the timer, answer card, share and menu icons appears
                // only in MODE_KAOSHI and not for exam mode 4; the label "2.5.7" identifies this
                // tour to the guide library.
                if (answerMode == AnswerModes.AnswerMode.MODE_KAOSHI && examMode != 4) {
                    com.app.hubert.guide.NewbieGuide.with(activity)
                            .setLabel("2.5.7")
                            .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(findViewById(R.id.dati_time_textview))
                                    .setLayoutRes(R.layout.guide_tk_1))
                            .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(findViewById(R.id.dati_datika_view))
                                    .setLayoutRes(R.layout.guide_tk_2))
                            .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(findViewById(R.id.dati_share_view))
                                    .setLayoutRes(R.layout.guide_tk_3))
                            .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(findViewById(R.id.ivMenu))
                                    .setLayoutRes(R.layout.guide_tk_4)).show();
                }
            }

        }
        // MODE_JIEXI never starts the timer and never restores a saved position; it always opens
        // at page 0.
        if (answerMode == AnswerModes.AnswerMode.MODE_JIEXI) {//解析模式
            if (!TextUtils.isEmpty(rid)) {

                // With a record id, only questions whose ids appear in the intent's error list are
                // shown; a null error list yields an empty list.
                questions = filterByErrorSubjects(bean.getQuestions(), errorSubjects);

                if (wrongQuestionMode.equals("0")) {
                    for (QuestionsBean question : questions) {
                        question.setLastAnswer("");
                    }
                    spendTime = 0;
                }

                adapter = new AnswerModes(activity, questions, answerMode, wrongQuestionMode, rid, examMode, isNightMode, fontSize);
                adapter.setPaperType(paperType);
                adapter.setChoiceAnsweredListener(this);
                mDatiViewPager.setAdapter(adapter);
                mDatiProgressBar.setMax(adapter.getCount());
                int currentIndex = 0;
                updateProgress(currentIndex);
                // Writes the filtered list back into the bean, so the shared paper seen by the
                // answer card holds only these questions.
                bean.setQuestions(questions);
                AnswerCardManager.getInstance().setPaper(bean);
            } else {
                // No record id: all questions are shown unfiltered.
                questions = bean.getQuestions();
                adapter = new AnswerModes(activity, questions, answerMode, wrongQuestionMode, rid, examMode, isNightMode, fontSize);
                adapter.setPaperType(paperType);
                adapter.setChoiceAnsweredListener(this);//赋值在 adapter中的回调接口
                mDatiViewPager.setAdapter(adapter);
                mDatiProgressBar.setMax(adapter.getCount());
                int currentIndex = 0;
                updateProgress(currentIndex);
                bean.setQuestions(questions);
                AnswerCardManager.getInstance().setPaper(bean);
            }

        } else {
            // Re-read from the intent because this path can be reached without the mode 3 branch
            // of initData that also sets it.
            viewError = getIntent().getBooleanExtra("key_view_error", false);
            questions = bean.getQuestions();

            // In wrong-question mode "0" previous answers are wiped and the elapsed time reset, so
            // the paper starts fresh.
            if (wrongQuestionMode.equals("0")) {
                for (QuestionsBean question : questions) {
                    question.setLastAnswer("");
                }
                spendTime = 0;
            }

            // 绑定到adapter
            adapter = new AnswerModes(activity, questions, answerMode, wrongQuestionMode, rid, examMode, isNightMode, fontSize);
            adapter.setPaperType(paperType);
            adapter.setChoiceAnsweredListener(this);
            mDatiViewPager.setAdapter(adapter);
            mDatiProgressBar.setMax(adapter.getCount());

            // 恢复到上次做的题
            int currentIndex = 0;

            // redo == 0 resumes where the user stopped; any other value clears all answers and the
            // elapsed time so the paper restarts.
            if (redo == 0) {

                // The server's done count wins when it parses to a positive number; empty,
                // non-numeric or non-positive values keep the count from the intent.
                int parsedCount = 0;
                try {
                    parsedCount = Integer.parseInt(!TextUtils.isEmpty(
                            bean.getYiZuoTiMuShu()) ? bean.getYiZuoTiMuShu() : "0");
                } catch (NumberFormatException nfe) {
                }

                // Example: "7" from the server and questions numbered 1 to 10 at indices 0 to 9
                // give doneCount 7, and the loop below sets currentIndex to 6. With no matching
                // number, currentIndex stays 0.
                doneCount = parsedCount <= 0 ? doneCount : parsedCount;
                if (questions != null) {
                    // Scans the whole list, so when several questions share the number the last
                    // one wins.
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean questionsBean = questions.get(i);
                        if (questionsBean != null && (doneCount == questionsBean.getTiHao())) {
                            currentIndex = i;
                        }
                    }
                }
            } else {

                // Clears only the answers; spendTime 0 makes the timer below start from zero.
                for (QuestionsBean question : questions) {
                    question.setLastAnswer("");
                }
                spendTime = 0;
            }
            updateProgress(currentIndex);

            // Always true on this path, since MODE_JIEXI took the other branch.
            if (answerMode != AnswerModes.AnswerMode.MODE_JIEXI) {
                // 恢复自上次考试经过的的时间
                if (paperType == 1 || resetFlag == 1) {
                    // 正计时
                    mTimeView.startCountupFrom(spendTime);
                } else {

                    // Countdown expiry sends the user to the report with flag 0, and the reminder
                    // callback shows the time warning toast.
                    mTimeView.setOnFinishListener(new TimeView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            goToReport(0);
                        }

                        @Override
                        public void onRemind(int spareMinutes) {
                            showTimeWarning();
                        }
                    });

                    // unfinishedFlag 2 starts from key_tixing minutes as-is; otherwise non-zero
                    // key_tixing minutes are used, else the paper's own limit. In all three,
                    // spendTime already elapsed is passed so a resumed paper continues counting
                    // down.
                    if (unfinishedFlag == 2) {
                        mTimeView.startCountdownWithMinutes(timeLimitMinutes, spendTime, 0);
                    } else if (timeLimitMinutes != 0) {
                        timeLimit = timeLimitMinutes;
                        mTimeView.startCountdownWithMinutes(timeLimit, spendTime, 0);
                    } else {
                        timeLimit = bean.getTimeLimit();
                        mTimeView.startCountdownWithMinutes(timeLimit, spendTime, 0);
                    }
                }
                // Stored per paper id; submitExam reads it back as the start of the attempt.
                SubjectTimePrefs.setStartTime(activity, paperId, System.currentTimeMillis());
            }

            // Must come before setCurrentItem: jumping pages fires onPageSelected, which reads the
            // shared paper to record time.
            AnswerCardManager.getInstance().setPaper(bean);

            // Switching pages triggers onPageSelected and thereby the progress text again; the
            // earlier updateProgress covers the case where the index stays 0 and no callback
            // fires.
            mDatiViewPager.setCurrentItem(currentIndex);
        }
    }

    // 筛选收藏的试题
    private List<QuestionsBean> filterByCollection(List<QuestionsBean> questions,
                                                   ZYCollectionDetails.DataBean collectionDetails) {
        // Keeps the questions whose ids appear in the collection's id list, in question order. Ids
        // are matched as strings, so question 105 matches an entry "105". A null collection,
        // question list or id list gives an empty list.
        List<QuestionsBean> list = new ArrayList<>();
        if (collectionDetails != null && questions != null) {
            List<ZYCollectionDetails.DataBean.SbjIdListBean> sbj = collectionDetails.getSbjIdList();
            if (sbj != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean bean = questions.get(i);
                    int sbjId = bean.getSbjId();
                    for (int j = 0; j < sbj.size(); j++) {
                        if (sbj.get(j).getSbjId().equals(sbjId + "")) {
                            list.add(bean);
                            break;
                        }
                    }

                }
            }
        }
        return list;
    }

    /**
     * 暂停计时器，保存时间
     */
    private void saveSpendTime() {
        // Cancels whichever timer kind is running and stores the elapsed value on the shared
        // paper, where submitExam and the report read it; count-up reads getSpendTimes, countdown
        // reads getSpendTime.
        if (mTimeView != null) {
            if (paperType == 1 || resetFlag == 1) {
                mTimeView.cancelCountup();
                int spendTimes = mTimeView.getSpendTimes();
                AnswerCardManager.getInstance().setPaperSpendTime(spendTimes);
            } else {
                mTimeView.cancelCountdown();
                int spendTime = mTimeView.getSpendTime();
                AnswerCardManager.getInstance().setPaperSpendTime(spendTime);
            }
        }
    }


    /**
     * 错题解析
     */
    private List<QuestionsBean> filterWrongAnswers(List<QuestionsBean> questions) {
        // Collects answered questions whose answer differs from the key; an empty list in gives an
        // empty list out.
        List<QuestionsBean> list = new ArrayList<>();
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean questionsBean = questions.get(i);
                // Only sbjType values below 5 are checked; higher types are never counted here.
                if (questionsBean.getSbjType() < 5) {
                    String yourAnswer = questionsBean.getLastAnswer();
                    String rightAnswer = questionsBean.getAnswer();
                    // Unanswered questions are skipped, and the comparison is exact string
                    // equality, so answer "A" against key "C" is included while "" is not.
                    if (!TextUtils.isEmpty(yourAnswer) && !yourAnswer.equals(rightAnswer)) {
                        list.add(questionsBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 按错题id过滤
     */
    private List<QuestionsBean> filterByErrorSubjects(List<QuestionsBean> questions, List<ZYErrorSubject.DataBean.SbjListBean> sbjListBeans) {
        // Same matching as filterByCollection but against the error list: string ids, question
        // order kept, empty result when either list is null.
        List<QuestionsBean> list = new ArrayList<>();
        if (sbjListBeans != null && questions != null) {
            if (sbjListBeans != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean bean = questions.get(i);
                    int sbjId = bean.getSbjId();
                    for (int j = 0; j < sbjListBeans.size(); j++) {
                        if (sbjListBeans.get(j).getSbjId().equals(sbjId + "")) {
                            list.add(bean);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 设置字号
     */
    private void setupFontSizeOptions(TextView tvSmall, TextView tvNormal, TextView tvBig) {
        // Highlights the stored level with the darker color and dims the other two, then wires
        // each option to apply and save its level. Levels are 1 small, 2 normal, 3 big; any other
        // stored value highlights normal.
        int size = (int) PrefsUtil.get(activity, "fontSize", 2);

        if (size == 2) {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#333333"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        } else if (size == 3) {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#999999"));
            tvBig.setTextColor(Color.parseColor("#333333"));
        } else if (size == 1) {
            tvSmall.setTextColor(Color.parseColor("#333333"));
            tvNormal.setTextColor(Color.parseColor("#999999"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        } else {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#333333"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        }

        // Each click updates the live adapter and the saved preference, so the adapter must
        // already exist when the menu is opened.
        tvSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setTextSize(1);
                PrefsUtil.put(activity, "fontSize", 1);
                tvSmall.setTextColor(Color.parseColor("#333333"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#999999"));
            }
        });

        tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setTextSize(2);
                PrefsUtil.put(activity, "fontSize", 2);
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#333333"));
                tvBig.setTextColor(Color.parseColor("#999999"));
            }
        });

        tvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setTextSize(3);
                PrefsUtil.put(activity, "fontSize", 3);
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#333333"));
            }
        });
    }

    /**
     * Switches icons, text colors, background and status bar style between night and day. Called
     * once on start and again whenever the theme tab toggles the mode.
     */
    private void applyTheme() {
        if (isNightMode) {
            ivCard.setImageResource(R.mipmap.lx_dtk_night);
            ivShare.setImageResource(R.mipmap.lx_fx_night);
            // Night uses light status bar text; titleBar(rlBar) keeps the top bar laid out below
            // the status bar.
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .titleBar(rlBar)
                    .init();
            ivBack.setImageResource(R.drawable.ic_back_night);
            mTimeView.setTextColor(activity.getResources().getColor(R.color.color_title_night));
            mProgressTextView.setTextColor(activity.getResources().getColor(R.color.color_title_night));
            rlAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_night));
        } else {
            // Dark status bar text is used only where the device supports it; otherwise the bar is
            // painted black with light text so it stays readable.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                // 状态栏文字及图标为深色
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .titleBar(rlBar)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black)
                        .titleBar(rlBar)
                        .init();
            }
            ivBack.setImageResource(R.drawable.ic_back);
            ivCard.setImageResource(R.mipmap.lx_dtk);
            ivShare.setImageResource(R.mipmap.lx_fx);
            mTimeView.setTextColor(Color.parseColor("#333333"));
            mProgressTextView.setTextColor(Color.parseColor("#333333"));
            rlAll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }


    /**
     * Exit prompt for practice and exam sessions: the left button ends without saving, the right
     * button uploads answers through submitExam.
     */
    private void confirmExit() {
        MyDialog.newInstance("确定要退出练习？", "退出后未完成练习，保存在做题记录中",
                "结束答题", "保存退出")
                .setLeftListener(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Ending without saving deletes the paper on the server only when
                        // key_detele is 1 and the paper is not already marked unfinished (flag 1);
                        // the reply reaches showDeleteAppPaper, which finishes the screen.
                        if (deleteFlag == 1) {
                            if (unfinishedFlag == 1) {
                                finish();
                                PaperSessionHelper.clearPaper();
                            } else {
                                deleteAppPaperPresenter.deleteAppPaper(paperId);
                            }

                        } else {
                            // Every other case closes the screen and clears the shared paper
                            // without a request.
                            finish();
                            PaperSessionHelper.clearPaper();
                        }

                    }
                })
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The screen stays open until the upload reply arrives in onDataLoaded.
                        submitExam();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Used in exam mode 4 in place of confirmExit; only the left button has a listener, and it
     * closes the session and clears the shared paper.
     */
    private void confirmAbandon() {
        MyDialog.newInstance(
                "提示",
                "确定要放弃比赛么？",
                "确定",
                "取消")
                .setLeftListener(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                        PaperSessionHelper.clearPaper();
                    }
                })

                .show(getSupportFragmentManager());

    }

    /**
     * Builds the popup with the favorite toggle, font size choices and day or night tabs, anchored
     * below the menu icon.
     */
    private void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_dati, null);
        // Offset 200 by 10 pixels from the anchor's bottom-left corner.
        new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this).setView(view).create()
                .showAsDropDown(ivPop, 200, 10);

        // Saved in the field before the listeners are wired, so favorite replies can update it
        // later.
        collectView = view.findViewById(R.id.rlCollect);
        TextView tvSmall = view.findViewById(R.id.tvSmall);
        TextView tvNormal = view.findViewById(R.id.tvNormal);
        TextView tvBig = view.findViewById(R.id.tvBig);
        SegmentTabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTabData(themeLabels);
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });

        // Uses the last selected page; updateProgress has already set an empty favorite id to "0"
        // for that page, which keeps the parse below from failing on an empty string.
        if (currentIndex < questions.size()) {
            QuestionsBean bean = questions.get(currentIndex);

            if (collectView != null) {
                // A positive favorite id marks the row as selected.
                collectView.setSelected(Integer.parseInt(bean.getShouCangId()) > 0);
            }
        }
        setupFontSizeOptions(tvSmall, tvNormal, tvBig);
        // Night mode keeps the layout's default tab; day mode selects tab 1, the day label.
        if (!isNightMode) {
            tabLayout.setCurrentTab(1);
        }
        // Only the reselect callback flips the theme; onTabSelect does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Flips night mode, passes it to the adapter, recolors the screen and saves it
                // under the "subjectId" key read in initData.
                isNightMode = !isNightMode;
                adapter.setAnalysisMode(isNightMode);
                applyTheme();
                PrefsUtil.put(activity, "subjectId", isNightMode);

            }
        });


    }

    /**
     * 收藏或取消收藏当前题
     */
    private void toggleCollect() {
        // Adds or removes a favorite for the pager's current question; the presenter's reply
        // reaches onDataLoadedWithTag, which reads the tag as the subject id.
        if (chapterProgressPresenter == null) {
            chapterProgressPresenter = new ChapterProgressPresenter(this);
        }

        // Reads the pager's live position rather than currentIndex.
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean bean = questions.get(position);
            int collectionId = 0;

            // An empty or non-numeric favorite id counts as 0, meaning not collected.
            try {
                collectionId = Integer.parseInt(TextUtils.isEmpty(bean.getShouCangId()) ? "0" : bean.getShouCangId());
            } catch (NumberFormatException nfe) {
                collectionId = 0;
            }

            // Positive id: remove that favorite. Otherwise add one with the paper id, subject id,
            // exam mode and the column id saved under "mColumnId", defaulting to 3.
            if (collectionId > 0) {
                chapterProgressPresenter.deleteFavorite(collectionId, bean.getSbjId());
            } else {
                String assistLecture = UserPrefs.getDirectory();
                if (!getString(R.string.strYijiJianZaoShi).equals(assistLecture)) {
                    getString(R.string.strErjiJianZaoShi).equals(assistLecture);
                }
                chapterProgressPresenter.addFavorite(paperId, bean.getSbjId(), examMode, (Integer) PrefsUtil.get(this, "mColumnId", 3));
            }
        } else {
            showNumberToast(R.string.strSubjectNotExist);
        }
    }


    /**
     * Shares the current question's link through the chosen platform once storage permission is
     * granted, then records an analytics event for that platform.
     */
    private void shareSubject() {
        int position = mDatiViewPager.getCurrentItem();
        if (shareBean != null && questions != null && position < questions.size()) {
            QuestionsBean bean = questions.get(position);
            String url;
            // Needs both a question link and a paper name; either missing shows a toast instead.
            if (!TextUtils.isEmpty(bean.getFenXiangLianJie()) && !TextUtils.isEmpty(paperName)) {
                url = bean.getFenXiangLianJie();
                int subjectId = bean.getSbjId();
                ShareHelper2 shareHelper2 = new ShareHelper2(this);
                // The subject id is appended as a query parameter, so link + "?Sid=105" is shared
                // for question 105.
                shareHelper2.share(shareBean.getSnsPlatform(),
                        getString(R.string.app_name),
                        getString(R.string.strShare),
                        url + "?Sid=" + subjectId);
                trackShareEvent(shareBean.getSnsPlatform().mKeyword);
            } else {
                showNumberToast(R.string.strShareUrlNotExist);
            }
        } else {
            showNumberToast(R.string.strShareSubjectNotExist);
        }
    }

    /**
     * 查找当前的sbjId所在adapter的index
     */
    private int findIndexBySbjId(List<QuestionsBean> questions, int sbjId) {
        // Linear scan for the first question with the given id. A null list, an id of zero or
        // below, or no match all return 0, so callers land on the first page rather than failing.
        if (questions != null && sbjId > 0) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean bean = questions.get(i);
                if (sbjId == bean.getSbjId()) {
                    Log.e("-----------", "" + i);
                    Log.e("-----------", "" + i);
                    return i;
                }
            }
        }

        // 0 is also a valid index, so callers cannot tell "not found" from "found at the first
        // page".
        return 0;
    }

    /**
     * First question whose number equals tiHao, else 0; a null entry is skipped.
     */
    private int findIndexByTiHao(int tiHao) {
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean bean = questions.get(i);
                if (bean != null && tiHao == bean.getTiHao()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Countdown length in minutes from key_tixing, read in initData and used in bindPaper.
     */
    private int timeLimitMinutes;

    /**
     * Reached through the countdown's onRemind callback.
     */
    private void showTimeWarning() {
        ToastUtils.showToast("提示\n\n还有15分钟就要交卷啦~");
    }

    /**
     * Stops the timer and opens the report for this paper, passing the current question's number
     * as the done count, then closes this screen. With no valid current question it only finishes.
     */
    private void goToReport(int baocun) {
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean bean = questions.get(position);
            // Saving first puts the final elapsed time on the shared paper before the report
            // screen starts.
            saveSpendTime();
            Intent intent = new Intent(this, ZYSubjectReportActivity.class);

            intent.putExtra("key_baocun", baocun);
            intent.putExtra("key_paper_id", paperId);
            intent.putExtra("key_paper_name", paperName);
            intent.putExtra("key_paper_type", paperType);
            intent.putExtra("key_mode", mode);
            intent.putExtra("key_rid", rid);
            intent.putExtra("key_kaoshi_moshi", examMode);
            // The report receives the number of the question on screen, which bindPaper later uses
            // to restore the position.
            intent.putExtra("key_yizuoshiti", bean.getTiHao());
            intent.putExtra("key_lanmuid", columnId);
            if (TextUtils.isEmpty(updatePaper)) {
                updatePaper = "0";
            }
            intent.putExtra("key_update_paper", updatePaper);
            startActivity(intent);
            finish();

        } else {
            finish();
        }
    }


    /**
     * 刷新ViewPager页码显示
     */
    private void updateProgress(int position) {
        // Positions past the list are ignored, so calling this before any questions exist does
        // nothing.
        if (position < questions.size()) {
            String progressText = null;
            try {
                // Example: position 4 with 20 pages passes 5 and 20 to the format. If formatting
                // throws, the text is set to null and the bar still moves.
                progressText = String.format(progressFormat, position + 1, adapter.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgressTextView.setText(progressText);
            mDatiProgressBar.setProgress(position + 1);

            // 未设置收藏id时置为 "0"
            QuestionsBean questionsBean = questions.get(position);
            // Normalizes an empty favorite id to "0" so later integer parsing of it succeeds.
            if (TextUtils.isEmpty(questionsBean.getShouCangId())) {
                questionsBean.setShouCangId("0");
            }
        }
    }


    /**
     * Uploads the answers for the whole paper with start and end times and the current question's
     * number. Without a valid current question the screen just closes.
     */
    private void submitExam() {
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean bean = questions.get(position);
            // Must run before reading getSpendTime below, because it stores the final elapsed time
            // on the shared paper.
            saveSpendTime();
            if (studyRecordPresenter == null) {
                studyRecordPresenter = new StudyRecordPresenter(this);
            }
            // Start time written in bindPaper when the timer started; paper ids never started
            // there fall back to whatever SubjectTimePrefs returns.
            long startTime = SubjectTimePrefs.getStartTime(activity, paperId);
            long endTime = System.currentTimeMillis();

            // Without a shared paper the upload sends elapsed time 0 and flag 0; otherwise the
            // paper's stored time and flag 1.
            if (AnswerCardManager.getInstance().getPaper() == null) {
                studyRecordPresenter.uploadAnswers(paperId,
                        startTime, endTime,
                        AnswerCardManager.getInstance().toAnswerJsonArray(),
                        0, 1, examMode, bean.getTiHao());
                sendAnswers(questions, paperId, "0", bean.getTiHao() + "", "1");

            } else {
                studyRecordPresenter.uploadAnswers(paperId,
                        startTime, endTime,
                        AnswerCardManager.getInstance().toAnswerJsonArray(),
                        AnswerCardManager.getInstance().getPaper().getSpendTime(),
                        1, examMode, bean.getTiHao());
                sendAnswers(questions, paperId, AnswerCardManager.getInstance().getPaper().getSpendTime() + "", bean.getTiHao() + "", "1");
            }
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread for each UploadEvnet and reports the question at currentIndex; the
     * question list must already hold that index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadEvnet bean) {
        studyRecordPresenter.reportQuestionError(paperId, questions.get(currentIndex).getSbjId());

    }

    /**
     * Handles favorite replies; the tag carries the subject id the request was made for. A null
     * reply is ignored.
     */
    @Override
    public void onDataLoadedWithTag(Object tag, ZYBaseHttpBean bean) {
        if (bean == null) {
            return;
        }

        if (bean instanceof ZYShiTiShouCangBean) {
            showToast("收藏成功");

            int collectionId = ((ZYShiTiShouCangBean) bean).getShouCangId();
            // The tag must be an Integer here, or the cast throws.
            int sbjId = (int) tag;
            if (questions != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean questionsBean = questions.get(i);
                    if (questionsBean != null && sbjId == questionsBean.getSbjId()) {
                        // collectView is set in showPopupMenu, which is where favorite requests
                        // start.
                        collectView.setSelected(true);

                        questionsBean.setShouCangId(Integer.toString(collectionId));
                        break;
                    }
                }
                // 保存到离线数据库
                OfflineStore.saveFavorite(activity, sbjId, collectionId + "", paperId);
            }
        } else if (bean instanceof ZYDeleteShiTiShouCangBean) {
            showToast("取消收藏成功");

            int sbjId = (int) tag;
            if (questions != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean questionsBean = questions.get(i);
                    if (questionsBean != null && sbjId == questionsBean.getSbjId()) {
                        collectView.setSelected(false);
                        questionsBean.setShouCangId("0");
                        break;
                    }
                }
            }
            // 更新离线数据库
            OfflineStore.saveFavorite(activity, sbjId, "0", paperId);
        }
    }


    /**
     * Maps four platform keywords, compared without case, to analytics events; any other keyword
     * records nothing.
     */
    public void trackShareEvent(String shareApp) {
        if (shareApp.equalsIgnoreCase("qq")) {
            // QQ分享题目
            MobclickAgent.onEvent(activity, "events_qq_share_question");
        } else if (shareApp.equalsIgnoreCase("qzone")) {
            // QQ平台分享题目
            MobclickAgent.onEvent(activity, "events_qq_platform_share_question");
        } else if (shareApp.equalsIgnoreCase("wechat")) {
            // 微信分享题目
            MobclickAgent.onEvent(activity, "events_wx_share_question");
        } else if (shareApp.equalsIgnoreCase("wxcircle")) {
            // 微信平台分享题目
            MobclickAgent.onEvent(activity, "events_wx_platform_share_question");
        }
    }


    /**
     * Reply to the delete request from confirmExit; the session ends the same way as the other
     * exits.
     */
    @Override
    public void showDeleteAppPaper(ZYDeleteAppPaperBean bean) {
        finish();
        PaperSessionHelper.clearPaper();
    }

    /**
     * Called back by the adapter to move on to the next question; ViewPager clamps the index, so
     * on the last page nothing moves.
     */
    @Override
    public void onPageChanged(int position) {
        if (mDatiViewPager != null) {
            int currentItem = mDatiViewPager.getCurrentItem();
            mDatiViewPager.setCurrentItem(currentItem + 1);
        }


    }


    /**
     * Result of the answer card (request 2001): 2002 with a subject id jumps to that question,
     * 2003 goes straight to the report.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            if (resultCode == 2002 && data != null) {
                int sbjId = data.getIntExtra("key_subject_id", 0);
                if (sbjId > 0) {
                    int i = findIndexBySbjId(questions, sbjId);
                    // findIndexBySbjId returns 0 for unknown ids, so this check always passes and
                    // an unknown id lands on page 0.
                    if (i >= 0) {
                        mDatiViewPager.setCurrentItem(i);
                    }
                }
            } else if (resultCode == 2003) {
                goToReport(0);
            }
        }
    }

    /**
     * Blocks back while the current page's player is playing; otherwise analysis and
     * wrong-question mode "0" close directly, exam mode 4 asks to abandon and the rest ask before
     * exiting.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null) {
            // Pages are found by the tag made of the adapter class name plus the page index.
            String tag = AnswerModes.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View subjectView = mDatiViewPager.findViewWithTag(tag);
            if (subjectView != null) {
                if (subjectView instanceof BaseSubjectView && ((BaseSubjectView) subjectView).isPlaying()) {
                    return;
                }
            }
        }

        // Same decision as the top back button in onClick; changes must be kept in step in both
        // places.
        if (answerMode == AnswerModes.AnswerMode.MODE_JIEXI || wrongQuestionMode.equals("0")) {
            finish();
        } else {
            if (examMode == 4) {
                confirmAbandon();
            } else {
                confirmExit();
            }

        }
    }

    /**
     * Handles the bar buttons: answer card, share, timer tap for a rest, back, and the popup menu.
     */
    @OnClick({R.id.dati_time_textview, R.id.dati_datika_view, R.id.dati_share_view, R.id.top_title_back, R.id.ivMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dati_datika_view:
                if (paperType == 1) {
                    Intent intent = new Intent(this, ZYTestDaTiKaActivity.class);
                    // Wrong-question mode "0" opens the answer card in mode 3 whatever the current
                    // mode.
                    if (wrongQuestionMode.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", mode);
                    }

                    intent.putExtra("key_wrong_question", wrongQuestionMode);
                    intent.putExtra("key_view_error", viewError);
                    startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(this, ZYDatikaActivity.class);
                    if (wrongQuestionMode.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", mode);
                    }

                    intent.putExtra("key_wrong_question", wrongQuestionMode);
                    intent.putExtra("key_view_error", viewError);
                    startActivityForResult(intent, 2001);
                }
                break;
            case R.id.dati_share_view:
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
            case R.id.dati_time_textview:
                // Exam mode 4 cannot pause; every other mode pauses the timer in the rest dialog.
                if (examMode != 4) {
                    showRestDialog();
                }
                break;
            case R.id.top_title_back:
                if (answerMode == AnswerModes.AnswerMode.MODE_JIEXI || wrongQuestionMode.equals("0")) {
                    finish();
                } else {
                    if (examMode == 4) {
                        confirmAbandon();
                    } else {
                        confirmExit();
                    }

                }
                break;

            case R.id.ivMenu:
                showPopupMenu();
                break;

            default:
                break;
        }
    }


    /**
     * 显示休息对话框
     */
    private void showRestDialog() {
        // Pauses the same timer kind bindPaper started; the dialog's button resumes it.
        if (paperType == 1 || resetFlag == 1) {
            mTimeView.pauseCountup();
        } else {
            mTimeView.pauseCountdown();
        }

        // Example: 20 questions with 5 unanswered give "共20道题，还剩5道未做".
        SpannableStringBuilder sp = new SpannableStringBuilder("共" + questions.size() + "道题，还剩" + AnswerCardManager.getInstance().getUnansweredCount() + "道未做");
        // The unanswered count starts after "共", the total's digits and the five characters
        // "道题，还剩", so 20 questions start it at index 8 and a count of 5 ends it at 9, coloring
        // just "5".
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5349")),
                String.valueOf(questions.size()).length() % 10 + 6,
                String.valueOf(questions.size()).length() % 10 + 6 + String.valueOf(AnswerCardManager.getInstance().getUnansweredCount()).length() % 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // No left label is given and no left listener set; only the continue button restarts the
        // timer.
        MyDialog.newInstance("休息一下", sp, "", "继续做题")
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (paperType == 1 || resetFlag == 1) {
                            mTimeView.startCountup();
                        } else {
                            mTimeView.resumeCountdown();
                        }
                    }
                })
                .show(getSupportFragmentManager());

    }

    /**
     * Forwards configuration changes only to the current page's subject view; other pages are not
     * told.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            String tag = AnswerModes.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View subjectView = mDatiViewPager.findViewWithTag(tag);
            if (subjectView != null) {
                if (subjectView instanceof BaseSubjectView) {
                    ((BaseSubjectView) subjectView).onConfigurationChanged(newConfig);
                }
            }
        }
    }

    /**
     * Calls resumePlayer on the current page's subject view only, before the base pause.
     */
    @Override
    protected void onPause() {
        if (adapter != null) {
            String tag = AnswerModes.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View subjectView = mDatiViewPager.findViewWithTag(tag);

            if (subjectView != null) {
                if (subjectView instanceof BaseSubjectView) {
                    ((BaseSubjectView) subjectView).resumePlayer();
                }
            }
        }

        super.onPause();
    }

    /**
     * Handles the share permission (request 8) when denied; a grant is reported through the
     * callback registered in the share listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8:
                // An empty result, as when the request is interrupted, is ignored.
                if (grantResults.length <= 0) {
                    return;
                }
                int result1 = grantResults[0];
                if (result1 == PackageManager.PERMISSION_DENIED) {//权限被拒绝
                    boolean shouldShowRationale = ActivityCompat.
                            shouldShowRequestPermissionRationale(this, permissions[0]);
                    // No rationale after a denial means the user blocked further prompts, so a
                    // dialog points to the settings. The permissions string array must hold at
                    // least nine entries for index 8.
                    if (!shouldShowRationale) {
                        //点击的禁止询问，提示应该手动开启该功能
                        PermissionUtils.showSettingDialog(this, getResources().getStringArray(R.array.permissions)[requestCode]);
                    }
                }
                break;
        }
    }

    /**
     * Stops the current player and timer, clears the shared paper when key_clear is 1, closes any
     * open alert and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        if (adapter != null) {
            String tag = AnswerModes.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View subjectView = mDatiViewPager.findViewWithTag(tag);
            if (subjectView != null) {
                if (subjectView instanceof BaseSubjectView) {
                    ((BaseSubjectView) subjectView).pausePlayer();
                }
            }
        }

        // 计时器
        if (mTimeView != null) {
            // Releases the timer kind that was started, chosen by the same paperType/resetFlag
            // test used everywhere else.
            if (paperType == 1 || resetFlag == 1) {
                mTimeView.stopCountup();
            } else {
                mTimeView.releaseCountdown();
            }
        }
        // Otherwise the shared paper outlives this screen, so the answer card or a later session
        // can still read it.
        if (clearOnExit == 1) {
            PaperSessionHelper.clearPaper();
        }


        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        super.onDestroy();
        // Unregisters after the base teardown, matching the register at the start of initData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Calls stopPlayer on the current page's subject view and re-arms the last-page answer-card
     * jump.
     */
    @Override
    protected void onResume() {
        if (adapter != null) {
            String tag = AnswerModes.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View subjectView = mDatiViewPager.findViewWithTag(tag);
            if (subjectView != null) {
                if (subjectView instanceof BaseSubjectView) {
                    ((BaseSubjectView) subjectView).stopPlayer();
                }
            }
        }

        // Returning from the answer card lands here, so the next drag past the last page can open
        // it again.
        pageSwitchEnabled = true;
        super.onResume();
    }
}
