/*
 * Shows the result report for an answered paper: time used, score, correct rate, a verdict text
 * chosen from the correct rate, and either a five-column answer-card grid or a list of questions
 * grouped by type. initData reads the intent extras. With no key_rid it renders from the paper
 * held by AnswerCardManager and uploads the study record and answers. With a key_rid it rebuilds
 * the paper from OfflineStore or requests it through CourseListPresenter, and the result arrives
 * in onDataLoaded. onDataLoaded dispatches on the bean type: a paper list, an upload result whose
 * state is then saved on the executor, or planner data that toggles the planner panels. Buttons
 * open ZYDatiActivity for analysis or redo, or share after a permission request, and leaving
 * clears the paper session.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.DatikaAdapter;
import com.zalronix.zybuilder.adapter.answercard.QuestionStatusAdapter;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.answercard.PaperSessionHelper;
import com.zalronix.zybuilder.callback.question.QuestionItemCallback;
import com.zalronix.zybuilder.config.PaperBeanConverter;
import com.zalronix.zybuilder.config.SubjectTimePrefs;
import com.zalronix.zybuilder.customview.ArcProgress;
import com.zalronix.zybuilder.customview.RoundedCornersTransform;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.DatikaBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zybuilder.presenter.CourseListPresenter;
import com.zalronix.zybuilder.presenter.StudyRecordPresenter;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.ClipboardUtil;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ShareHelper2;
import com.zalronix.zybuilder.utils.TimeUtils;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Depends on the paper stored through AnswerCardManager.getInstance(), which the loaders here fill
 * with setPaper and the render methods read back with getPaper, together with the scores and
 * counts the manager derives from it.
 */
public class ZYSubjectReportActivity extends BaseActivity {


    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;

    @BindView(R.id.report_use_time)
    TextView mSpendTimeView;

    @BindView(R.id.report_use_time_text)
    TextView reportUseTimeText;
    @BindView(R.id.report_zongfen_text)
    TextView reportZongfenText;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.tvSubjectType)
    TextView tvSubjectType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.report_defen_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.report_defen_progress_text)
    ArcProgress reportDefenProgressText;
    @BindView(R.id.dati_report_defentwo)
    TextView mDefenTwoTextview;
    @BindView(R.id.report_defen_zhengquelv_text)
    TextView reportDefenZhengquelvText;
    @BindView(R.id.report_defen_zhengquelv)
    TextView mZhengQueLvTextView;
    @BindView(R.id.report_zongfen)
    TextView mZongFenView;
    @BindView(R.id.dati_report_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.dati_report_tv)
    TextView datiReportTv;
    @BindView(R.id.tvZhengQueLv)
    TextView tvZhengQueLv;
    @BindView(R.id.activity_subject_number_total)
    TextView activitySubjectNumberTotal;
    @BindView(R.id.activity_subject_number)
    TextView activitySubjectNumber;
    @BindView(R.id.activity_subject_all)
    LinearLayout activitySubjectAll;
    @BindView(R.id.dati_top_arc_progress_text)
    RelativeLayout datiTopArcProgressText;
    @BindView(R.id.activity_subject_report_rl)
    RelativeLayout activitySubjectReportRl;
    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.report_redo)
    TextView reportRedo;
    @BindView(R.id.dati_top_arc_progress)
    RelativeLayout datiTopArcProgress;
    @BindView(R.id.report_error_subject_jiexi)
    TextView reportErrorSubjectJiexi;
    @BindView(R.id.report_all_subject_jiexi)
    TextView reportAllSubjectJiexi;
    @BindView(R.id.activity_subject_title)
    TextView activitySubjectTitle;
    @BindView(R.id.activity_subject_title_tv)
    TextView activitySubjectTitleTv;
    @BindView(R.id.tcDeFen)
    TextView tcDeFen;
    @BindView(R.id.tvMyTime)
    TextView tvMyTime;
    @BindView(R.id.tvRemindTile)
    TextView tvRemindTile;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.activity_subject_bt)
    TextView tvSubjectBtn;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tvLine4)
    TextView tvLine4;
    @BindView(R.id.tvLine2)
    TextView tvLine2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.activity_subject_report_rl_two)
    RelativeLayout activitySubjectReportRlTwo;
    @BindView(R.id.planner_remind1)
    TextView planner_remind1;
    @BindView(R.id.planner_remind2)
    TextView planner_remind2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_code1)
    ImageView iv_code1;
    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.linear_planner1)
    LinearLayout linear_planner1;
    @BindView(R.id.linear_planner2)
    LinearLayout linear_planner2;
    @BindView(R.id.next_tv1)
    TextView next_tv1;
    @BindView(R.id.next_tv2)
    TextView next_tv2;
    /**
     * Taken from key_yizuoshiti, defaulting to 1. It is passed through unchanged to the
     * study-record upload and to OfflineStore.savePaperState.
     */
    private int doneCount;
    /**
     * Taken from key_mode, defaulting to 1. It is only used as the mode argument when loadReport
     * rebuilds the paper from OfflineStore.
     */
    private int mode;
    /**
     * Starts from key_paper_id, defaulting to 0. showReport and showUploadedReport replace it with
     * the paper's own id, so later intents and uploads use the id of the rendered paper.
     */
    private int paperId;
    private String paperName;
    private int paperType;
    private int columnId;
    /**
     * Taken from key_kaoshi_moshi, defaulting to 1. A value of 1 selects the answer-card grid
     * layout, 3 enables the redo button, and any other value uses the list layout.
     */
    private int examMode;
    /**
     * Defaults to "0" when the extra is absent or empty. It is passed to
     * OfflineStore.isQuestionSaved and sendPaperQuestions.
     */
    private String updatePaper;

    private String scoreLabel;
    private StudyRecordPresenter answerUploader;
    /**
     * Taken from key_baocun, defaulting to 0. It is forwarded to the study-record upload and, as
     * text, to OfflineStore.savePaperState.
     */
    private int saveMode;

    private ZYPaperQuestionListBean paperBean;
    private CourseListPresenter paperLoader;
    /**
     * An empty value means the report is built from the local paper. Otherwise it is parsed as an
     * int to fetch the paper and appended to the share link. An upload result replaces it with the
     * server's Rid.
     */
    private String rid;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    private ShareDialog shareDialog;
    private ShareBean shareBean;
    /**
     * Only assigned when the current paper has a report share link, so a missing link leaves the
     * previous value in place.
     */
    private String shareUrl;

    /**
     * Read from the "subjectId" preference, defaulting to false. applyTheme uses it to choose
     * between the night and day colours.
     */
    private boolean nightMode = false;

    /**
     * Maps a percentage to one of four title and description pairs: [0,50), [50,70), [70,86), and
     * everything else, which includes negatives and values of 86 or more. For example, 85 gets the
     * third pair and 86 gets the fourth.
     */
    private void showResultLevel(int score) {

        if (0 <= score && score < 50) {
            activitySubjectTitle.setText(R.string.strStudyLowTitle);
            activitySubjectTitleTv.setText(R.string.strStudyLow);
        } else if (50 <= score && score < 70) {
            activitySubjectTitle.setText(R.string.strStudyTitleTwo);
            activitySubjectTitleTv.setText(R.string.strStudyTwo);
        } else if (70 <= score && score < 86) {
            activitySubjectTitle.setText(R.string.strStudyTitleThree);
            activitySubjectTitleTv.setText(R.string.strStudyThree);
        } else {
            activitySubjectTitle.setText(R.string.strStudyTitleFour);
            activitySubjectTitleTv.setText(R.string.strStudyFour);
        }

    }

    @OnClick({R.id.activity_subject_bt, R.id.report_all_subject_jiexi, R.id.report_redo, R.id.report_error_subject_jiexi, R.id.top_title_back, R.id.top_share_view})
    public void onClick(View view) {
        // Each bound view maps to one action. The analysis buttons pass question id 0, so the
        // analysis screen opens without a specific question.
        switch (view.getId()) {
            case R.id.activity_subject_bt:
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            case R.id.report_error_subject_jiexi:// 解析错题
                openAnalysis(true, 0);
                break;
            case R.id.report_all_subject_jiexi:// 整卷解析
                openAnalysis(false, 0);
                break;
            case R.id.report_redo:
                redoPaper();// 重做一遍
                break;
            case R.id.top_title_back:
                // Clears the paper session before finishing, the same way onBackPressed does for
                // the system back key.
                PaperSessionHelper.clearPaper();
                finish();
                break;
            case R.id.top_share_view:
                // A new dialog is created on every tap. The field keeps the latest one so the
                // share callback can dismiss it.
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;

        }
    }

    /**
     * 每道题的点击监听
     */
    private QuestionItemCallback subjectClickListener = new QuestionItemCallback() {
        @Override
        public void onQuestionItem(QuestionsBean item, int position) {
            // Passes the question's sbjId rather than the adapter position, so the analysis opens
            // on that question whatever the grouping order.
            int qid = item.getSbjId();
            openSubjectAnalysis(qid);
        }
    };

    /**
     * 分享的回调
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // Keeps the chosen platform in a field because shareReport runs later from the
            // permission callback and reads it from there.
            shareBean = bean;
            // Sharing only proceeds from onGranted with request code 8. The dialog is dismissed
            // right after the request is made, whatever the user chooses.
            PermissionUtils.request(ZYSubjectReportActivity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(int requestCode) {
                    shareReport();
                }
            });
            if (null != shareDialog) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * Builds the link from the paper's report share URL plus the Rid and PaperType query
     * parameters. For example, rid "123" and paperType 2 append "?Rid=123&PaperType=2". If the URL
     * or paperName is empty, a toast is shown instead and nothing is tracked.
     */
    private void shareReport() {
        // 取报告分享链接，不存在时提示
        if (AnswerCardManager.getInstance().getPaper() != null && AnswerCardManager.getInstance().getPaper().getBaoGaoFenXiangLianJie() != null) {
            shareUrl = AnswerCardManager.getInstance().getPaper().getBaoGaoFenXiangLianJie();
        }

        if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(paperName)) {
            new ShareHelper2(ZYSubjectReportActivity.this)
                    .share(shareBean.getSnsPlatform(), getString(R.string.app_name), getString(R.string.strShare), shareUrl + "?Rid=" + rid + "&PaperType=" + paperType);
            // Records an analytics event keyed by the platform keyword once the share has been
            // started.
            trackShareEvent(shareBean.getSnsPlatform().mKeyword);
        } else {
            showNumberToast(R.string.strShareUrlNotExist);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }

    @Override
    public void initData() {
        // Must be created before showReport or loadReport, since both call into it.
        paperLoader = new CourseListPresenter(this, this);
        mTitleView.setText(R.string.strDatiReport);
        scoreLabel = getString(R.string.strScore);

        ZYApplicationLike.getInstance().addActivity(ZYSubjectReportActivity.this);
        nightMode = (boolean) PrefsUtil.get(ZYSubjectReportActivity.this, "subjectId", false);

        topShareView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Each extra has its own default when it is missing: saveMode 0, paperId 0, paperType 2,
        // mode 1, doneCount 1, columnId 0, examMode 1.
        saveMode = intent.getIntExtra("key_baocun", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        paperType = intent.getIntExtra("key_paper_type", 2);
        mode = intent.getIntExtra("key_mode", 1);
        doneCount = intent.getIntExtra("key_yizuoshiti", 1);
        columnId = intent.getIntExtra("key_lanmuid", 0);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 1);

        updatePaper = intent.getStringExtra("key_update_paper");
        if (TextUtils.isEmpty(updatePaper)) {
            updatePaper = "0";
        }
        // examMode 1 shows the answer-card section and hides the overall-score row. Every other
        // mode does the reverse. The RecyclerView header text is set to match.
        if (examMode == 1) {
            datiReportTv.setText("答题卡");
            activitySubjectAll.setVisibility(View.INVISIBLE);
            activitySubjectReportRl.setVisibility(View.GONE);
            activitySubjectReportRlTwo.setVisibility(View.VISIBLE);
        } else {
            datiReportTv.setText("答题情况");
            activitySubjectAll.setVisibility(View.VISIBLE);
            activitySubjectReportRlTwo.setVisibility(View.GONE);
            activitySubjectReportRl.setVisibility(View.VISIBLE);

        }
        // Redoing is only offered in examMode 3.
        if (examMode == 3) {
            reportRedo.setVisibility(View.VISIBLE);
        } else {
            reportRedo.setVisibility(View.GONE);
        }


        // rid is only overwritten when the extra is present, so it otherwise stays null and counts
        // as empty below.
        if (intent.getStringExtra("key_rid") != null) {
            rid = intent.getStringExtra("key_rid");
        }

        // Without a rid this is a fresh submission. showReport must run first because it assigns
        // paperBean. The uploads only happen when that paper exists, and the spend time sent is
        // "0" when the manager holds no paper.
        if (TextUtils.isEmpty(rid)) {
            showReport();// 显示答题报告
            if (paperBean != null) {
                uploadStudyRecord();
                if (AnswerCardManager.getInstance().getPaper() == null) {
                    sendAnswers(paperBean.getQuestions(), paperId, "0", "", "0");
                } else {
                    sendAnswers(paperBean.getQuestions(), paperId, AnswerCardManager.getInstance().getPaper().getSpendTime() + "", "", "0");
                }
            }
        } else {
            // With a rid, the report is rendered once the paper is found offline or arrives in
            // onDataLoaded.
            loadReport();// 加载答题报告
        }


        // Any paperType other than 1 to 4 leaves the type label unchanged.
        switch (paperType) {
            case 3://模考大赛
                tvSubjectType.setText("模考大赛");
                break;
            case 2:
                tvSubjectType.setText("历年真题");
                break;
            case 1:
                tvSubjectType.setText("考点练习");
                break;
            case 4:
                tvSubjectType.setText("智能组卷");
                break;
        }
        // Runs last so the colours are applied to the views after their visibility has been set
        // above.
        applyTheme();
    }

    /**
     * 加载试卷
     */
    private void loadReport() {
        // Both a positive paperId and a rid are required. Otherwise only an error toast is shown
        // and nothing loads.
        if (paperId <= 0 || TextUtils.isEmpty(rid)) {
            ToastUtils.showToast(getString(R.string.strPaperIdError));
            return;
        }
        // When the paper is saved offline, it is rebuilt with mode and columnId and stored in the
        // manager. It is rendered locally only if the saved copy has both a hand-in time and a
        // score; otherwise it is fetched by rid.
        if (OfflineStore.isQuestionSaved(activity, paperId, updatePaper)) {
            ZYPaperQuestionListBean paperQuestionListBean = new ZYPaperQuestionListBean();
            paperQuestionListBean = PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, paperId, mode, columnId));
            AnswerCardManager.getInstance().setPaper(paperQuestionListBean);
            if (null != paperQuestionListBean) {
                if (CommonUtils2.isStringNotEmpty(paperQuestionListBean.getJiaoJuanTime()) && CommonUtils2.isStringNotEmpty(paperQuestionListBean.getDeFen())) {
                    showReport();
                } else {
                    try {
                        // rid must parse as an int. A non-numeric rid shows the same error toast
                        // as a bad paper id.
                        paperLoader.loadPage(paperId, examMode, 0, Integer.parseInt(rid), 0);
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(getString(R.string.strPaperIdError));
                        return;
                    }
                }
            }
        } else {
            try {
                paperLoader.loadPage(paperId, examMode, 0, Integer.parseInt(rid), 0);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(getString(R.string.strPaperIdError));
                return;
            }
        }
    }

    /**
     * 重做试卷
     */
    private void redoPaper() {
        // Starts the paper again in mode 1 with key_redo 1, carrying the paper, type, exam mode
        // and column. The report is finished so back does not return to it.
        Intent datiIntent = new Intent(ZYSubjectReportActivity.this, ZYDatiActivity.class);
        datiIntent.putExtra("key_paper_id", paperId);
        datiIntent.putExtra("key_paper_name", paperName);
        datiIntent.putExtra("key_paper_type", paperType);
        datiIntent.putExtra("key_mode", 1);
        datiIntent.putExtra("key_kaoshi_moshi", examMode);
        datiIntent.putExtra("key_lanmuid", columnId);
        datiIntent.putExtra("key_redo", 1);
        startActivity(datiIntent);
        finish();

    }

    private void applyTheme() {

        // Header, score and button texts switch between primary and secondary colours for the
        // current mode.
        CommonUtils2.setPrimaryTextColor(tvSubjectType, nightMode);
        CommonUtils2.setPrimaryTextColor(tvType, nightMode);
        CommonUtils2.setSecondaryTextColor(tvTimeTitle, nightMode);
        CommonUtils2.setSecondaryTextColor(tvTime, nightMode);

        CommonUtils2.setPrimaryTextColor(mTitleView, nightMode);
        CommonUtils2.setBackIcon(ivBack, nightMode);

        CommonUtils2.setTextColorOrDefault(tcDeFen, activity.getResources().getColor(R.color.color_blue_night), 0, nightMode);
        CommonUtils2.setSecondaryTextColor(tvZhengQueLv, nightMode);
        CommonUtils2.setSecondaryTextColor(tvScore, nightMode);

        CommonUtils2.setSecondaryTextColor(tvMyTime, nightMode);
        CommonUtils2.setPrimaryTextColor(tvRemindTile, nightMode);
        CommonUtils2.setPrimaryTextColor(activitySubjectTitleTv, nightMode);
        CommonUtils2.setPrimaryTextColor(reportErrorSubjectJiexi, nightMode);
        CommonUtils2.setPrimaryTextColor(reportAllSubjectJiexi, nightMode);
        CommonUtils2.setPrimaryTextColor(reportRedo, nightMode);

        CommonUtils2.setPrimaryTextColor(datiReportTv, nightMode);
        // Night mode uses night button, line and page backgrounds, hides line3, and sets a light
        // status-bar font.
        if (nightMode) {
            reportErrorSubjectJiexi.setBackgroundColor(activity.getResources().getColor(R.color.color_report_btn_bg_night));
            reportAllSubjectJiexi.setBackgroundColor(activity.getResources().getColor(R.color.color_report_btn_bg_night));
            reportRedo.setBackgroundColor(activity.getResources().getColor(R.color.color_report_btn_bg_night));
            line1.setBackgroundColor(activity.getResources().getColor(R.color.color_line_night));

            tvLine2.setBackgroundColor(activity.getResources().getColor(R.color.color_line_night));
            tvLine4.setBackgroundColor(activity.getResources().getColor(R.color.color_line_night));
            line3.setVisibility(View.GONE);

            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .init();
            llAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_night));
            tvSubjectBtn.setBackgroundResource(R.drawable.bg_btn_solid_night);
            CommonUtils2.setBackgroundTone(findViewById(R.id.line1), nightMode);
        } else {
            line1.setBackgroundColor(activity.getResources().getColor(R.color.underline));
            tvLine2.setBackgroundColor(activity.getResources().getColor(R.color.underline));
            line3.setVisibility(View.VISIBLE);
            tvLine4.setBackgroundColor(activity.getResources().getColor(R.color.underline));
            tvSubjectBtn.setBackgroundResource(R.drawable.bg_btn_solid);
            // Day mode uses dark status-bar icons where supported. Otherwise it falls back to a
            // black status bar with light icons so the text stays readable.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
            llAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_day));
        }
    }

    /**
     * 显示习题报告
     */
    private void showReport() {
        paperLoader.loadDefault();
        // The paper comes from the manager rather than the intent. With no paper, an error toast
        // is shown and none of the report fields are filled.
        paperBean = AnswerCardManager.getInstance().getPaper();

        if (paperBean == null) {
            showNumberToast(R.string.strDataError);
            return;
        }
        tvTime.setText(paperBean.getJiaoJuanTime());

        // The paper's own id replaces the intent id for later navigation and uploads.
        paperId = paperBean.getPaperId();

        // Score totals come from the manager and are truncated to ints for the arc views, so 99.5
        // becomes 99.
        float totalScore = AnswerCardManager.getInstance().getTotalScore();
        float correctScore = AnswerCardManager.getInstance().getCorrectScore();
        // When no spend time is recorded, the saved time used (ShengYuShiJian) is parsed and shown instead. A
        // value that is not an integer leaves both time views unchanged.
        if (paperBean != null && paperBean.getSpendTime() == 0 && !TextUtils.isEmpty(paperBean.getShengYuShiJian())) {
            try {
                mSpendTimeView.setText(TimeUtils.formatDuration(Integer.parseInt(paperBean.getShengYuShiJian())));
                reportZongfenText.setText(TimeUtils.formatDuration(Integer.parseInt(paperBean.getShengYuShiJian())));
            } catch (NumberFormatException e) {

            }

        } else {
            mSpendTimeView.setText(TimeUtils.formatDuration(paperBean.getSpendTime()));
            reportZongfenText.setText(TimeUtils.formatDuration(paperBean.getSpendTime()));
        }
        // examMode 1 shows a five-column grid of question statuses, with the correct and total
        // counts, and an arc sized by score. Other modes show questions grouped by type along with
        // the score texts.
        if (examMode == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            mRecyclerView.setNestedScrollingEnabled(false);
            List<QuestionsBean> datum = AnswerCardManager.getInstance().getQuestionsGrouped(false);
            QuestionStatusAdapter statusAdapter = new QuestionStatusAdapter(activity, datum);
            statusAdapter.setOnQuestionClickListener(subjectClickListener);
            mRecyclerView.setAdapter(statusAdapter);
            activitySubjectNumber.setText(AnswerCardManager.getInstance().getCorrectCount() + "");
            activitySubjectNumberTotal.setText(AnswerCardManager.getInstance().getQuestionCount() + "");
            reportDefenProgressText.setMax((int) totalScore);
            reportDefenProgressText.setProgress((int) correctScore);
            // The correct rate is scaled by 100 and truncated, so 0.666 shows 66%.
            reportDefenZhengquelvText.setText((int) (100 * AnswerCardManager.getInstance().getCorrectRate()) + "%");
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 全卷解析
            mRecyclerView.setNestedScrollingEnabled(false);
            List<DatikaBean> datum = AnswerCardManager.getInstance().groupQuestionsByType(false);
            DatikaAdapter datikaAdapter = new DatikaAdapter(this, datum);
            datikaAdapter.setOnQuestionClickListener(subjectClickListener);
            mRecyclerView.setAdapter(datikaAdapter);
            paperBean = AnswerCardManager.getInstance().getPaper();
            paperId = paperBean.getPaperId();
            try {
                // Drops the last character of DeFen, then strips one leading zero unless the rest
                // is exactly "0.0". For example, "08.5" plus one trailing character shows 8.5, and
                // "0.0" plus one shows 0.0. A null or empty DeFen throws, which is caught, and the
                // text is left unchanged.
                String substring = paperBean.getDeFen().substring(0, paperBean.getDeFen().length() - 1);
                if (substring.startsWith("0") && !substring.equals("0.0")) {
                    String specialScore = substring.substring(1, substring.length());
                    mDefenTwoTextview.setText(specialScore);
                } else {
                    mDefenTwoTextview.setText(substring);
                }
            } catch (Exception e) {
            }
            // QuanZhanScore is shown as a float with the 分 suffix, so "90" becomes "90.0分". A
            // missing or unparsable value shows "0.0分".
            if (AnswerCardManager.getInstance().getPaper() != null && !TextUtils.isEmpty(AnswerCardManager.getInstance().getPaper().getQuanZhanScore())) {
                try {
                    mZongFenView.setText(Float.parseFloat(AnswerCardManager.getInstance().getPaper().getQuanZhanScore()) + "分");
                } catch (NumberFormatException e) {
                    mZongFenView.setText("0.0分");
                }
            } else {
                mZongFenView.setText( "0.0分");
            }
            mArcProgress.setMax((int) totalScore);
            mArcProgress.setProgress((int) correctScore);
            mZhengQueLvTextView.setText((int) (100 * AnswerCardManager.getInstance().getCorrectRate()) + "%");
        }
        // The verdict uses the same truncated percentage as the rate text.
        showResultLevel((int) (100 * AnswerCardManager.getInstance().getCorrectRate()));

    }

    /**
     * 显示试卷详情
     */
    @SuppressLint("SetTextI18n")
    private void showUploadedReport(ZYUploadExamAnswersBean bean) {
        // Called after an upload. If the manager has no paper, one is rebuilt from OfflineStore
        // with mode 0 and stored back, so the answer card and rates below have data.
        paperBean = AnswerCardManager.getInstance().getPaper();
        if (paperBean == null) {
            paperBean = PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, paperId, 0, columnId));
            AnswerCardManager.getInstance().setPaper(paperBean);
        }
        if (paperBean == null) {
            showNumberToast(R.string.strDataError);
            return;
        }

        paperId = paperBean.getPaperId();

        // Falls back to the saved ShengYuShiJian when no spend time is recorded. A non-integer
        // value leaves both time views unchanged.
        if (paperBean.getSpendTime() == 0 && !TextUtils.isEmpty(paperBean.getShengYuShiJian())) {
            try {
                mSpendTimeView.setText(TimeUtils.formatDuration(Integer.parseInt(paperBean.getShengYuShiJian())));
                reportZongfenText.setText(TimeUtils.formatDuration(Integer.parseInt(paperBean.getShengYuShiJian())));
            } catch (NumberFormatException e) {

            }
        } else {
            mSpendTimeView.setText(TimeUtils.formatDuration(paperBean.getSpendTime()));
            reportZongfenText.setText(TimeUtils.formatDuration(paperBean.getSpendTime()));
        }
        // Unlike showReport, the grid's arc here is sized by question count and correct count, not
        // by scores.
        if (examMode == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            mRecyclerView.setNestedScrollingEnabled(false);
            List<QuestionsBean> datum = AnswerCardManager.getInstance().getQuestionsGrouped(false);
            QuestionStatusAdapter statusAdapter = new QuestionStatusAdapter(activity, datum);
            statusAdapter.setOnQuestionClickListener(subjectClickListener);
            mRecyclerView.setAdapter(statusAdapter);
            activitySubjectNumber.setText(AnswerCardManager.getInstance().getCorrectCount() + "");
            activitySubjectNumberTotal.setText(AnswerCardManager.getInstance().getQuestionCount() + "");
            reportDefenProgressText.setMax(AnswerCardManager.getInstance().getQuestionCount());
            reportDefenProgressText.setProgress(AnswerCardManager.getInstance().getCorrectCount());
            reportDefenZhengquelvText.setText((int) (100 * AnswerCardManager.getInstance().getCorrectRate()) + "%");
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 全卷解析
            mRecyclerView.setNestedScrollingEnabled(false);
            List<DatikaBean> datum = AnswerCardManager.getInstance().groupQuestionsByType(false);
            DatikaAdapter datikaAdapter = new DatikaAdapter(this, datum);
            datikaAdapter.setOnQuestionClickListener(subjectClickListener);
            mRecyclerView.setAdapter(datikaAdapter);
            paperBean = AnswerCardManager.getInstance().getPaper();
            paperId = paperBean.getPaperId();
            // The score texts come from the upload result's strings parsed as floats, so "80"
            // shows 80.0. The arc's maximum is TotalNum truncated.
            mDefenTwoTextview.setText( Float.parseFloat(bean.getScore()) + "");
            mZongFenView.setText( Float.parseFloat(bean.getQuanZhanScore()) + "分");
            mArcProgress.setMax((int) Float.parseFloat(bean.getTotalNum()));
            mArcProgress.setProgress((int) Float.parseFloat(bean.getScore()));
            mZhengQueLvTextView.setText((int) (100 * AnswerCardManager.getInstance().getCorrectRate()) + "%");
        }
        showResultLevel((int) (100 * AnswerCardManager.getInstance().getCorrectRate()));
    }

    /**
     * 打开试卷答案详解
     */
    private void openSubjectAnalysis(int testId) {
        // Opens analysis mode 3 on one question. It sets key_view_error false and key_redo 0, so
        // every question is browsable from there.
        Intent analyseIntent = new Intent(this, ZYDatiActivity.class);
        analyseIntent.putExtra("key_paper_id", paperId);
        analyseIntent.putExtra("key_paper_name", paperName);
        analyseIntent.putExtra("key_paper_type", paperType);
        analyseIntent.putExtra("key_mode", 3);
        analyseIntent.putExtra("key_view_error", false);
        analyseIntent.putExtra("key_lanmuid", columnId);
        analyseIntent.putExtra("key_redo", 0);
        analyseIntent.putExtra("key_kaoshi_moshi", examMode);
        analyseIntent.putExtra("key_subject_id", testId);
        startActivity(analyseIntent);
    }

    /**
     * 打开试卷答案
     */
    private void openAnalysis(boolean viewWrongs, int qid) {
        // When only wrong questions are requested, at least one must exist. Otherwise a toast is
        // shown and nothing opens.
        if (viewWrongs) {
            List<QuestionsBean> wrongs = AnswerCardManager.getInstance().getWrongQuestions(true);
            if (null == wrongs || wrongs.size() < 1) {
                showToast("当前无错题");
                return;
            }
        }
        // Both callers in this class pass qid 0 for key_subject_id.
        Intent analyseIntent = new Intent(this, ZYDatiActivity.class);
        analyseIntent.putExtra("key_paper_id", paperId);
        analyseIntent.putExtra("key_paper_name", paperName);
        analyseIntent.putExtra("key_paper_type", paperType);
        analyseIntent.putExtra("key_mode", 3);
        analyseIntent.putExtra("key_view_error", viewWrongs);
        analyseIntent.putExtra("key_subject_id", qid);
        analyseIntent.putExtra("key_kaoshi_moshi", examMode);
        analyseIntent.putExtra("key_lanmuid", columnId);
        startActivity(analyseIntent);
    }

    private void uploadStudyRecord() {
        // The presenter is created lazily once and reused for any later upload.
        if (null == answerUploader) {
            answerUploader = new StudyRecordPresenter(this);
        }
        // The start time saved for this paper and the current time bound the session being
        // uploaded.
        long startTime = SubjectTimePrefs.getStartTime(this, paperId);
        long endTime = System.currentTimeMillis();
        // initData only calls this after paperBean is set, and the fallback keeps that
        // precondition if the method is called from elsewhere.
        if (paperBean == null) {
            paperBean = AnswerCardManager.getInstance().getPaper();
        }
        answerUploader.uploadAnswers(paperId, startTime, endTime, AnswerCardManager.getInstance().toAnswerJsonArray(), paperBean.getSpendTime(), saveMode, examMode, doneCount);
    }

    @Override
    public void onDataLoaded(final ZYBaseHttpBean data) {

        // A paper list is stored in the manager, rendered through showReport, and then passed on
        // with paperType and updatePaper.
        if (data instanceof ZYPaperQuestionListBean) {

            final ZYPaperQuestionListBean questionListBean = (ZYPaperQuestionListBean) data;
            if (questionListBean == null) {
                tvTime.setText("0");
                AnswerCardManager.getInstance().setPaper(new ZYPaperQuestionListBean());
            } else {
                tvTime.setText(questionListBean.getJiaoJuanTime() + "");
                AnswerCardManager.getInstance().setPaper(questionListBean);
            }


            showReport();
            sendPaperQuestions(questionListBean, paperType, updatePaper);
        } else if (data instanceof ZYUploadExamAnswersBean) {
            final ZYUploadExamAnswersBean uploaded = (ZYUploadExamAnswersBean) data;
            // The upload result carries the server's hand-in time and record id. rid is replaced
            // so later sharing uses the new id.
            tvTime.setText(uploaded.getJiaoJuanTime() + "");
            rid = uploaded.getRid();
            showUploadedReport(uploaded);
            hideLoading();
            // Saving runs on the background executor so the render is not held up. It keys on the
            // first question's sbjId, and any exception, such as an empty question list, is
            // swallowed.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OfflineStore.savePaperState(activity, paperBean.getQuestions().get(0).getSbjId(), paperId, paperBean.getSpendTime() + "", saveMode + "", doneCount + "", uploaded.getQuanZhanScore(), uploaded.getScore());
                    } catch (Exception e) {
                    }
                }
            });
        } else if (data instanceof PlannerBean) {
            final PlannerBean plannerBean = (PlannerBean) data;
            // Missing or empty planner data shows the generic button and leaves both planner
            // panels untouched.
            if (plannerBean == null || plannerBean.getResultData() == null || plannerBean.getResultData().size() == 0) {
                tvSubjectBtn.setVisibility(View.VISIBLE);
                return;
            }
            PlannerBean.ResultDataBean resultDataBean = plannerBean.getResultData().get(0);


            // A value of "1" from getIsLaoXueYuan shows the generic button. Any other value hides
            // it and shows one of the two planner panels, depending on whether a nickname is
            // present.
            if (TextUtils.equals("1", resultDataBean.getIsLaoXueYuan())) {//老学员
                tvSubjectBtn.setVisibility(View.VISIBLE);
            } else {//不是老学员
                tvSubjectBtn.setVisibility(View.GONE);
                // With no nickname, the first panel shows a QR image and the WeChat id is copied
                // right away, before the user taps anything.
                if (TextUtils.isEmpty(resultDataBean.getNickName())) {//没有学习规划师
                    //非老学员没规划师: 显示学习规划师
                    linear_planner1.setVisibility(View.VISIBLE);
                    linear_planner2.setVisibility(View.GONE);
                    SpannableString s = new SpannableString("根据您目前的学习情况，可以添加学习规划师为好友，获取第一手资料及复习方法。");

                    // Characters 15 to 20 (end exclusive) are coloured #FF5349. The indices depend
                    // on this exact sentence, so editing the text means re-counting them.
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5349")), 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    planner_remind1.setText(s);

                    if (!TextUtils.isEmpty(resultDataBean.getImgUrl())) {
                        Glide.with(activity).load(resultDataBean.getImgUrl()).into(iv_code1);
                    }
                    ClipboardUtil.copyText(activity, resultDataBean.getWeiXinId());

//复制图片 并用第三方应用打开
                    next_tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bitmap bitmap = ClipboardUtil.captureView(body);
                            ClipboardUtil.saveImage(ZYSubjectReportActivity.this, bitmap);
                            ClipboardUtil.copyText(ZYSubjectReportActivity.this, resultDataBean.getWeiXinId());
                            showToast("微信号已复制到粘贴板");
                            ClipboardUtil.openApp(ZYSubjectReportActivity.this);//打开应用
                        }

                    });
                } else {//非老学员有规划师:显示学习规划师
                    // With a nickname, the second panel shows the name and a rounded avatar. Here
                    // the WeChat id is only copied when the button is tapped.
                    linear_planner1.setVisibility(View.GONE);
                    linear_planner2.setVisibility(View.VISIBLE);
                    SpannableString  s1 = new SpannableString("还有不明白的？咨询您的学习规划师获取第一手资料及复习方法巩固学习。");
                    // Characters 11 to 16 (end exclusive) are highlighted, and these indices are
                    // tied to this sentence.
                    s1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5349")), 11, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    planner_remind2.setText(s1);
                    tv_name.setText(resultDataBean.getNickName());
                    if (!TextUtils.isEmpty(resultDataBean.getTouXiangImgUrl())) {

                        com.squareup.picasso.Picasso.with(activity).load(resultDataBean.getTouXiangImgUrl()).transform(new RoundedCornersTransform(15)).into(iv_name);
                    }

                    next_tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardUtil.copyText(ZYSubjectReportActivity.this, resultDataBean.getWeiXinId());
                            showToast("微信号已复制到粘贴板");
                            ClipboardUtil.openApp(ZYSubjectReportActivity.this);//打开应用
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }


    /**
     * Platform keywords are matched case-insensitively to four analytics events. Any other keyword
     * records nothing.
     */
    public void trackShareEvent(String label) {
        if (label.equalsIgnoreCase("qq")) {
            MobclickAgent.onEvent(activity, "events_qq_share_answer");
        } else if (label.equalsIgnoreCase("qzone")) {
            MobclickAgent.onEvent(activity, "events_qq_platform_share_answer");
        } else if (label.equalsIgnoreCase("wechat")) {
            MobclickAgent.onEvent(activity, "events_wx_share_answer");
        } else if (label.equalsIgnoreCase("wxcircle")) {
            MobclickAgent.onEvent(activity, "events_wx_platform_share_answer");
        }
    }

    @Override
    public void onBackPressed() {
        // The paper session is cleared after the default back handling, matching the title-bar
        // back button.
        super.onBackPressed();
        PaperSessionHelper.clearPaper();
    }
}
