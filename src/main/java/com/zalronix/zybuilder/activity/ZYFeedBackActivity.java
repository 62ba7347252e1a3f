/*
 * Lets the user type feedback and submit it. The submit button trims the text and rejects an empty
 * result with a toast. Otherwise it hands the text to a new FeedBackPresenter. The presenter's
 * success callback, showFeedbackResult, shows a thank-you toast and closes the screen.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.FeedbackContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.presenter.FeedBackPresenter;

/**
 * 意见反馈：提交输入的内容，成功后关闭本页。
 */
public class ZYFeedBackActivity extends BaseActivity implements FeedbackContract.FeedbackView {

    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        etContent = findViewById(R.id.feedback_content);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is never
                // sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // 内容在构造时传入，每次提交新建一个presenter
                new FeedBackPresenter(ZYFeedBackActivity.this, content).requestFeedback();
            }
        });
    }

    /**
     * The returned ZYAddFeedBack is not inspected; reaching this callback at all is treated as
     * success.
     */
    @Override
    public void showFeedbackResult(ZYAddFeedBack data) {
        showToast("提交成功，感谢您的反馈");
        finish();
    }
}
