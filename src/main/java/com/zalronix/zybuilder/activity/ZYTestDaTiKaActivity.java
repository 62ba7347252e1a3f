/*
 * Shows a five-column grid of question cells taken from the AnswerCardManager singleton. Tapping a
 * question ends the screen with result code 2002 and the question's id; submitting ends it with
 * 2003, at once when nothing is unanswered and otherwise only after the user confirms in a dialog.
 * Which adapter is used, and whether the submit button shows, depends on the launching intent, and
 * the colours follow a stored night-mode flag.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.QuestionNumberAdapter;
import com.zalronix.zybuilder.adapter.answercard.QuestionStatusAdapter;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.callback.question.QuestionItemCallback;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.util.List;

public class ZYTestDaTiKaActivity extends BaseActivity {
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

    private boolean isNightMode;
    /**
     * Shared by both adapters, so either kind of grid returns the tapped question in the same way.
     */
    private QuestionItemCallback answerListener = new QuestionItemCallback() {

        @Override
        public void onQuestionItem(QuestionsBean questionsBean, int currentPosition) {
            Intent intent = new Intent();
            intent.putExtra("key_subject_id", questionsBean.getSbjId());
            // The caller reads the chosen question from key_subject_id in its result for code
            // 2002.
            setResult(2002, intent);
            finish();
        }
    };
    private void applyTheme() {
        CommonUtils2.setPrimaryTextColor(mTitleView, isNightMode);
        CommonUtils2.setBackIcon(ivBack,isNightMode);
        // Night mode keeps light status-bar icons; day mode asks for dark icons where the device
        // supports them and otherwise falls back to a black status bar with light icons so they
        // stay visible.
        if (isNightMode) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .init();
            llAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_night));
        } else {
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


    private void showSubmitDialog() {
        MyDialog.newInstance("确认交卷？", "本次练习还有题目未答", "继续做题", "交卷")
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming gives the same 2003 result as submitting with every question
                        // answered.
                        setResult(2003);
                        finish();
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void initData() {

        // The stored value must be a Boolean, since the result is cast; with nothing stored the
        // default false selects day mode.
        isNightMode = (boolean) PrefsUtil.get(this, "subjectId", false);
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);

        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));

        Intent intent = getIntent();
        // The submit button hides only when key_wrong_question is exactly "0"; the null check
        // keeps a missing extra from throwing.
        if (intent.getStringExtra("key_wrong_question") != null) {
            if (intent.getStringExtra("key_wrong_question").equals("0")) {
                mCommitView.setVisibility(View.GONE);
            }
        }

        int mode = intent.getIntExtra("key_mode", 1);
        boolean viewError = intent.getBooleanExtra("key_view_error", false);
        // Asks for the filtered grouping only when mode is 3 and key_view_error is true; mode
        // defaults to 1.
        List<QuestionsBean> questionsGrouped = AnswerCardManager.getInstance().getQuestionsGrouped(mode == 3 && viewError);

        // Mode 3 shows each question's status instead of its number and never offers submission.
        if (mode == 3) {
            QuestionStatusAdapter adapter = new QuestionStatusAdapter(activity, questionsGrouped);
            adapter.setOnQuestionClickListener(answerListener);
            mRecyclerView.setAdapter(adapter);
            mCommitView.setVisibility(View.GONE);
        } else {
            QuestionNumberAdapter adapter = new QuestionNumberAdapter(activity, questionsGrouped);
            adapter.setOnQuestionClickListener(answerListener);
            mRecyclerView.setAdapter(adapter);
        }

        applyTheme();
    }


    @OnClick({R.id.datika_commit_answer_btn, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datika_commit_answer_btn://已完成
                // Submits directly only when the unanswered count is zero or below; with even one
                // open question the dialog asks first.
                if (AnswerCardManager.getInstance().getUnansweredCount() < 1) {
                    setResult(2003);
                    finish();
                } else {
                    showSubmitDialog();
                }
                break;
            case R.id.top_title_back://返回上一页
                finish();
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }
}
