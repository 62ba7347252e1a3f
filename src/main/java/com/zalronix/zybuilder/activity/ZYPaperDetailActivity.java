/*
 * Shows the details of one paper (type, name, question count, time limit, full and pass marks,
 * description) and launches ZYDatiActivity to start, continue or redo it. The details come either
 * from a PaperBean passed in the intent or, when none is passed, from KaoDianPaperPresenter, whose
 * reply arrives in showKeyPointPaper. Both paths then call loadPaperQuestions. It binds questions
 * from OfflineStore when a copy is saved for this paper, and otherwise asks CourseListPresenter,
 * whose reply arrives in onDataLoaded. bindPaperBean stores the question list in the
 * AnswerCardManager singleton and shows the continue and redo buttons only when IsBaoCun is "1".
 * Each launch method finishes this activity after starting the next one.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.answercard.PaperSessionHelper;
import com.zalronix.zybuilder.callback.ClickThrottle;
import com.zalronix.zybuilder.config.PaperBeanConverter;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.KeyPointPaperContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.presenter.CourseListPresenter;
import com.zalronix.zybuilder.presenter.KaoDianPaperPresenter;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.ToastUtils;

public class ZYPaperDetailActivity extends BaseActivity implements KeyPointPaperContract.KeyPointPaperView {
    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleView;
    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;
    @BindView(R.id.paper_details_name_textview)
    TextView mPaperNameView;
    @BindView(R.id.paper_details_count_textview)
    TextView mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView mManFenView;
    @BindView(R.id.paper_redo_button)
    View mRedoButton;
    @BindView(R.id.paper_continue_button)
    TextView mCotinueButton;

    @BindView(R.id.divider)
    View mDivider;

    private String paperName;
    @BindView(R.id.paper_start_button)
    View mStartButton;
    /**
     * Time limit as text, taken from PaperBean.getTime or from the reply's KaoShiTime; it is
     * parsed to an int for key_tixing and to a float for the question list.
     */
    private String timeLimit;
    /**
     * Starts as the intent extra (0 if absent) and is replaced by the PaperBean or the key-point
     * reply; loadPaperQuestions refuses any value of 0 or below.
     */
    private int paperId;
    private int mode;
    private KaoDianPaperPresenter paperPresenter;
    private int lanmuId;
    private CourseListPresenter questionPresenter;
    private boolean loaded = false;
    private String paperDec;
    @BindView(R.id.paper_mPaperDec)
    TextView paperMPaperDec;
    private int paperType;
    private int kaoshiMode;
    private String updatePaper;
    /**
     * Read from key_is_cache_subject with default 1; a value of 1 lets onDataLoaded pass
     * downloaded questions to sendPaperQuestions.
     */
    private int isCacheSubject;
    private int spendTime = 0;


    /**
     * Resumes a saved attempt: unlike redoPaper and startPaper, it sends key_redo 0 and, for type
     * 2, the time already used.
     */
    private void continueDati() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 4) {
            intent.putExtra("key_detele", 1);
        }
        if (paperType == 2) {
            intent.putExtra("key_weiwancehng", 2);
            // The time already used (ShengYuShiJian) is forwarded only for type 2, matching how bindPaperBean fills
            // spendTime.
            intent.putExtra("key_spendtime", spendTime);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_is_cache_subject", isCacheSubject);//是否缓存试卷
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_update_paper", updatePaper);

        // Integer.parseInt throws NumberFormatException for null, empty or decimal text, so such
        // limits are sent as 0, while "90" is sent as 90.
        try {
            intent.putExtra("key_tixing", Integer.parseInt(timeLimit));
        } catch (NumberFormatException numberException) {
            intent.putExtra("key_tixing", 0);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so backing out of the answer screen
        // does not return here.
        finish();
    }

    /**
     * Colors every character of the formatted text except the first five and the last; for a
     * 9-character result the span is [5, 8), covering indices 5 to 7.
     */
    private SpannableString buildCountSpan(String format, int count) {
        Resources resources = getResources();
        String text = String.format(format, count);
        SpannableString res = new SpannableString(text);
        res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, res.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    /**
     * Used when the intent carries no PaperBean; the presenter is created once and reused, and its
     * reply comes back through showKeyPointPaper.
     */
    private void requestPaper(String lanmuId) {
        if (paperPresenter == null) {
            paperPresenter = new KaoDianPaperPresenter(this);
        }
        // The saved exam direction is sent as its level number (3, or 4 for the second class).
        paperPresenter.requestKeyPointPaper(UserPrefs.getDirectoryLevel(), lanmuId);
    }

    /**
     * Colors two runs: the full mark, starting at index 7 and as long as faofen, then everything
     * from three characters after it up to the last character; with faofen "100" the spans are [7,
     * 10) and [13, length - 1).
     */
    private SpannableString buildManFenSpan(String format, String faofen, String hegefen) {
        Resources resources = getResources();
        String text = String.format(format, faofen, hegefen);
        SpannableString res = new SpannableString(text);
        res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7, 7 + faofen.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7 + faofen.length() + 3, res.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    /**
     * Colors from index 5 up to, but not including, the last two characters; a 10-character text
     * gets the span [5, 8).
     */
    private SpannableString buildTimeSpan(String format, String timelimit) {
        Resources resources = getResources();
        String text = String.format(format, timelimit);
        SpannableString res = new SpannableString(text);
        res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, res.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    /**
     * Prefers the offline copy when OfflineStore reports one saved for this paper id and
     * updatePaper. That path binds at once, while the network path binds later in onDataLoaded.
     */
    private void loadPaperQuestions() {
        if (paperId > 0) {
            if (OfflineStore.isQuestionSaved(activity, paperId, updatePaper)) {
                ZYPaperQuestionListBean questionListBean = new ZYPaperQuestionListBean();

                // Offline questions are rebuilt from the store with lanmuId and are never passed
                // to sendPaperQuestions, since only onDataLoaded does that.
                questionListBean = PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, paperId, 0, lanmuId));
                AnswerCardManager.getInstance().setPaper(questionListBean);
                bindPaperBean(questionListBean);
            } else {
                if (questionPresenter == null) {
                    questionPresenter = new CourseListPresenter(this, this);
                }
                // The result arrives in onDataLoaded, which binds it and, when isCacheSubject is
                // 1, passes it to sendPaperQuestions.
                questionPresenter.loadPage(paperId, kaoshiMode, 0, 0, 0);
            }
        } else {
            // A paperId of 0 or less, such as when neither the intent nor a reply supplied one,
            // stops here with a toast.
            showNumberToast(R.string.strPaperIdError);
        }
    }

    /**
     * Copies in the time limit, records the used time, publishes the bean to AnswerCardManager and
     * toggles the saved-attempt buttons; it runs for both offline and downloaded questions.
     */
    private void bindPaperBean(ZYPaperQuestionListBean questionListBean) {
        if (!TextUtils.isEmpty(timeLimit)) {
            // "90" becomes 90.0f here; a null or empty limit leaves the bean's own value
            // untouched.
            questionListBean.setTimeLimit(Float.valueOf(timeLimit));
        }

        // The time already used (ShengYuShiJian) is kept only for type 2. Every other case resets spendTime to 0 so a
        // value from an earlier bind does not carry over. Empty or non-numeric text also gives 0.
        if (paperType == 2) {
            if (!TextUtils.isEmpty(questionListBean.getShengYuShiJian())) {
                try {
                    String s = questionListBean.getShengYuShiJian();
                    spendTime = Integer.parseInt(s);
                } catch (NumberFormatException numberException) {
                    spendTime = 0;
                }
            } else {
                spendTime = 0;
            }
        } else {
            spendTime = 0;
        }

        // Set here so the downloaded path, which skips the call in loadPaperQuestions, also
        // reaches the singleton.
        AnswerCardManager.getInstance().setPaper(questionListBean);

        // Comparing from the literal means a null IsBaoCun counts as not saved and hides continue,
        // redo and the divider.
        if ("1".equals(questionListBean.getIsBaoCun())) {
            mCotinueButton.setVisibility(View.VISIBLE);
            mRedoButton.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mCotinueButton.setVisibility(View.GONE);
            mRedoButton.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zypaper_detail;
    }

    /**
     * Reads the launch extras with their defaults (paper type 1, exam mode 3, cache flag 1,
     * key_mode 1, ids 0), labels the paper type, then fills the details from a passed PaperBean or
     * requests them by lanmuId.
     */
    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        paperType = intent.getIntExtra("key_paper_type", 1);
        lanmuId = intent.getIntExtra("key_lanmuid", 0);

        paperId = intent.getIntExtra("key_paper_id", 0);

        // Kept only when no PaperBean is passed, because the bean's name replaces it below.
        paperName = intent.getStringExtra("key_subject_name");
        kaoshiMode = intent.getIntExtra("key_kaoshi_moshi", 3);
        updatePaper = intent.getStringExtra("key_update_paper");

        isCacheSubject = intent.getIntExtra("key_is_cache_subject", 1);//是否缓存试卷

        switch (paperType) {
            case 1://考点练习
                mPaperTypeView.setText(String.format(activity.getString(R.string.strPaperDetailType), "考点练习"));
                break;
            case 2://历年真题
                mPaperTypeView.setText(String.format(activity.getString(R.string.strPaperDetailType), "历年真题"));
                break;
            case 3://模考大赛
                mPaperTypeView.setText(String.format(activity.getString(R.string.strPaperDetailType), "模考大赛"));
                break;
            case 4://智能组卷
                mPaperTypeView.setText(String.format(activity.getString(R.string.strPaperDetailType), "智能组卷"));
                break;
            // Any other type leaves the type label as it is in the layout.
            default:
                break;
        }
        mode = intent.getIntExtra("key_mode", 1);
        // getSerializableExtra returns null when the extra is absent, which selects the network
        // request path below.
        PaperBean paperBean = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (paperBean != null) {
            paperId = paperBean.getPaperId();
            paperName = paperBean.getPaperName();
            mPaperNameView.setText(paperName);
            paperDec = paperBean.getPaperDec();
            if (!TextUtils.isEmpty(paperDec)) {
                // Each <HH> marker in the description is turned into a line break.
                paperMPaperDec.setText(paperDec.replace("<HH>", "\n"));
            }

            Resources resources = getResources();
            String countFormat = getString(R.string.strPaperDetailCount);
            String timeFormat = getString(R.string.strPaperDetailTime);
            String manfenFormat = getString(R.string.strPaperDetailManFen);
            // The count, time and mark texts below use the same span offsets as buildCountSpan,
            // buildTimeSpan and buildManFenSpan.
            String text = String.format(countFormat, paperBean.getAllCount());
            SpannableString res = new SpannableString(text);
            res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, res.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPaperCountView.setText(res);

            // Stored before formatting so the later launches can send it as key_tixing.
            timeLimit = paperBean.getTime();
            text = String.format(timeFormat, paperBean.getTime());
            res = new SpannableString(text);
            res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, res.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTimeView.setText(res);

            text = String.format(manfenFormat, paperBean.getManFen(), paperBean.getHegeFen());
            res = new SpannableString(text);
            res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7, 7 + paperBean.getManFen().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            res.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7 + paperBean.getManFen().length() + 3, res.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mManFenView.setText(res);
            loadPaperQuestions();
        } else {
            // Without a bean, the details come from KaoDianPaperPresenter and continue in
            // showKeyPointPaper.
            requestPaper(Integer.toString(lanmuId));
        }
    }

    /**
     * Acts only on ZYPaperQuestionListBean replies; any other bean type is ignored.
     */
    @Override
    public void onDataLoaded(ZYBaseHttpBean httpBean) {
        if (httpBean instanceof ZYPaperQuestionListBean) {
            loaded = true;
            ZYPaperQuestionListBean bean = (ZYPaperQuestionListBean) httpBean;
            bindPaperBean(bean);

            if (isCacheSubject == 1) {//是否缓存试卷
                // A null or empty updatePaper is sent as "0".
                if (TextUtils.isEmpty(updatePaper)) {
                    sendPaperQuestions(bean, paperType, "0");
                } else {
                    sendPaperQuestions(bean, paperType, updatePaper);
                }
            }
        }
    }

    @Override
    public void onDataLoadedWithTag(Object url, ZYBaseHttpBean baseHttpBean) {
    }

    /**
     * Fills the views only when result is "true", data is present and PaperId is non-empty. Each
     * failure shows a toast, using the server's message in every case except a missing PaperId.
     */
    @Override
    public void showKeyPointPaper(ZYKaoDianPaperBean bean) {
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    loaded = true;
                    timeLimit = bean.getData().getKaoShiTime();
                    mPaperNameView.setText(bean.getData().getLanMuName());
                    // PaperId and ZongTiShu go through Integer.parseInt, so they must be plain
                    // integer text.
                    paperId = Integer.parseInt(bean.getData().getPaperId());
                    mPaperCountView.setText(buildCountSpan(getString(R.string.strPaperDetailCount), Integer.parseInt(bean.getData().getZongTiShu())));
                    mTimeView.setText(buildTimeSpan(getString(R.string.strPaperDetailTime), timeLimit));
                    mManFenView.setText(buildManFenSpan(getString(R.string.strPaperDetailManFen), bean.getData().getManFen(), bean.getData().getHeGeFen()));

                    String paperDec = bean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)) {
                        paperDec = paperDec.replace("<HH>", "\n");
                        paperMPaperDec.setText(paperDec);
                    }

                    // Questions load only after paperId is set here, since loadPaperQuestions
                    // rejects 0.
                    loadPaperQuestions();
                } else {
                    ToastUtils.showToast("试卷出错，请联系班主任");
                }
            } else {
                ToastUtils.showToast(bean.getErrMsg());
            }
        } else {
            ToastUtils.showToast(bean.getErrMsg());
        }
    }

    /**
     * Clears the PaperSessionHelper state before leaving, as the back arrow in onClick also does.
     */
    @Override
    public void onBackPressed() {
        PaperSessionHelper.clearPaper();
        super.onBackPressed();
    }

    /**
     * Handles the four views wired in ZYPaperDetailActivity_ViewBinding; when
     * ClickThrottle.isTooFrequent reports true, the press is dropped before any branch runs.
     */
    @OnClick({R.id.top_title_back, R.id.paper_redo_button, R.id.paper_continue_button, R.id.paper_start_button})
    public void onClick(View view) {
        if (ClickThrottle.isTooFrequent()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_title_back:
                PaperSessionHelper.clearPaper();
                finish();
                break;
            case R.id.paper_redo_button:
                redoPaper();
                break;
            case R.id.paper_continue_button:
                continueDati();
                break;
            case R.id.paper_start_button:
                startPaper();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the paper over with key_redo 1; unlike the other two launches, it sends no
     * key_tixing.
     */
    private void redoPaper() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 4) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_is_cache_subject", isCacheSubject);
        intent.putExtra("key_update_paper", updatePaper);

        startActivity(intent);
        finish();
    }

    /**
     * Starts a fresh attempt with key_redo 1 and the parsed time limit; unlike continueDati and
     * redoPaper, it sends no key_is_cache_subject.
     */
    private void startPaper() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 4) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_update_paper", updatePaper);

        try {
            intent.putExtra("key_tixing", Integer.parseInt(timeLimit));
        } catch (NumberFormatException numberException) {
            intent.putExtra("key_tixing", 0);
        }
        startActivity(intent);
        finish();
    }
}
