/*
 * Shows the answer card for the current practice session. initData reads the mode extras, asks
 * AnswerCardManager for questions grouped by type, and fills the list with one of two adapters.
 * Tapping a question returns result 2002 with that question's subject id. Submitting returns
 * result 2003: directly when no question is unanswered, and otherwise after a confirmation dialog.
 * Colours and status-bar style follow a day/night flag read from preferences.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.DatikaAdapter;
import com.zalronix.zybuilder.adapter.answercard.DatikaSwitchAdapter;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.callback.question.QuestionItemCallback;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.DatikaBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.util.List;

public class ZYDatikaActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;
    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.llAll)
    LinearLayout llAll;

    /**
     * Loaded in initData and passed to the switching adapter and to applyTheme. False means day
     * styling.
     */
    private boolean isNightMode;

    /**
     * Both adapters share this callback. The tapped position is ignored; only the question's
     * subject id is sent back to the caller under key_subject_id.
     */
    private QuestionItemCallback answerListener = new QuestionItemCallback() {
        @Override
        public void onQuestionItem(QuestionsBean questionBean, int pos) {
            Intent intent = new Intent();
            intent.putExtra("key_subject_id", questionBean.getSbjId());
            setResult(2002, intent);
            finish();
        }
    };


    @OnClick({R.id.datika_commit_answer_btn, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datika_commit_answer_btn: {
                AnswerCardManager cardManager = AnswerCardManager.getInstance();
                // A count below one means every question has an answer, so submission skips the
                // dialog. For example, 0 unanswered finishes at once, while 3 unanswered asks
                // first.
                if (cardManager.getUnansweredCount() < 1) {
                    setResult(2003);
                    finish();
                } else {
                    showSubmitDialog();
                }
            }
            break;
            case R.id.top_title_back: {
                // Back finishes without calling setResult, so the caller receives Android's
                // default canceled result.
                finish();
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    @Override
    public void initData() {
        // The flag is read from the preference key "subjectId" and defaults to false, giving day
        // mode when nothing was saved.
        isNightMode = (boolean)PrefsUtil.get(this, "subjectId", false);
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // Only the exact value "0" hides the submit button. A missing extra or any other value
        // leaves it visible.
        if (intent.getStringExtra("key_wrong_question") != null) {
            if (intent.getStringExtra("key_wrong_question").equals("0")) {
                mCommitView.setVisibility(View.GONE);
            }
        }

        // Without a key_mode extra the mode is 1, which takes the switching-adapter branch below.
        int mode = intent.getIntExtra("key_mode", 1);
        boolean isErrorMode = false;

        if (mode == 3) {
            // The error-only grouping is honoured only in mode 3. In every other mode,
            // groupQuestionsByType receives false.
            isErrorMode = intent.getBooleanExtra("key_view_error", false);
        }

        AnswerCardManager cardManager = AnswerCardManager.getInstance();
        List<DatikaBean> datikaBeans = cardManager.groupQuestionsByType(isErrorMode);
        // In mode 3, DatikaAdapter is used and submission is hidden whatever key_wrong_question
        // says.
        if (mode == 3) {
            DatikaAdapter adapter = new DatikaAdapter(this, datikaBeans);
            adapter.setOnQuestionClickListener(answerListener);
            mRecyclerView.setAdapter(adapter);
            mCommitView.setVisibility(View.GONE);
        } else {
            DatikaSwitchAdapter switchAdapter = new DatikaSwitchAdapter(this, datikaBeans,isNightMode);
            switchAdapter.setOnQuestionClickListener(answerListener);
            mRecyclerView.setAdapter(switchAdapter);
        }
        //设置主题
        applyTheme();
    }

    /**
     * 根据日夜间模式应用主题
     */
    private void applyTheme() {
        CommonUtils2.setPrimaryTextColor(mTitleView, isNightMode);
        CommonUtils2.setBackIcon(ivBack, isNightMode);
        if (isNightMode) {
            // Night mode uses light status-bar icons over the night background.
            ImmersionBar.with(this).reset().statusBarDarkFont(false).fitsSystemWindows(true).init();
            llAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_night));
        } else {
            // Devices that cannot draw dark status-bar icons get a black bar with light icons
            // instead, so the icons stay readable.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).init();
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
     * The dialog asks whether to hand in although some questions are unanswered. Only the confirm
     * callback sets result 2003 and finishes.
     */
    private void showSubmitDialog() {
        MyDialog
                .newInstance("确认交卷？", "本次练习还有题目未答", "继续做题", "交卷")
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        setResult(2003);
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }
}
