/*
 * Base screen for the app's activities. onCreate sets the layout, builds a loading dialog and
 * binds the annotated views, then calls the subclass hooks initView and initData in that order.
 * Question lists and user answers are written to OfflineStore by tasks queued on one worker
 * thread, which runs them one at a time in queue order. The BaseView toast, message and loading
 * callbacks are implemented here, so presenters can report to any subclass. onDestroy cancels the
 * requests registered for the activity and releases the view bindings.
 */
package com.zalronix.zybuilder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.customview.CustomProgressDialog;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.DisposableRegistryImpl;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity的基类，即mvp模式中的activityView层
 */
public abstract class BaseActivity<T extends ZYBaseHttpBean> extends AppCompatActivity implements BaseView<T> {

    /**
     * A single worker thread runs the save tasks one at a time, in submission order, so the
     * shared counter below is only touched by that thread.
     */
    protected ExecutorService executor = Executors.newFixedThreadPool(1);//保存线程池
    protected Activity activity;

    protected CustomProgressDialog loadingDialog;
    private Unbinder unbinder;

    /**
     * 每题用时（秒）
     */
    protected List<Integer> pendingIds = new ArrayList<>();
    /**
     * 每题作答，题目id -> 答案
     */
    protected Map<Integer, String> cache = new HashMap<>();
    /**
     * Reset to 0 at the start of each question save, then raised by one inside each queued task
     * just before that task saves. This gives the running count passed to OfflineStore.
     */
    int finishedCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the annotated views cannot be
        // found in the window.
        setContentView(getLayoutId());
        // Assigned before the hooks run, because the save tasks and showLongToast use it as their
        // context.
        activity = this;
        loadingDialog = new CustomProgressDialog(this, getString(R.string.strLoading), true, null);

        // Views are bound before initView/initData so subclasses can use the bound fields there.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only requestCode and grantResults on, so PermissionUtils can match the result to
        // the request it made.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 保存试题（缓存）
     */
    protected void savePaperCache(ZYPaperQuestionListBean zyPaperQuestionListBean, int baoCunXingShi, String yongHuTiJiaoJuanShiJian) {
        saveQuestions(zyPaperQuestionListBean, baoCunXingShi, yongHuTiJiaoJuanShiJian);
    }

    /**
     * 保存服务器返回的试题
     */
    protected void sendPaperQuestions(ZYPaperQuestionListBean zyPaperQuestionListBean, int baoCunXingShi, String yongHuTiJiaoJuanShiJian) {
        saveQuestions(zyPaperQuestionListBean, baoCunXingShi, yongHuTiJiaoJuanShiJian);
    }

    /**
     * Queues one task per question, in list order, and the single worker thread runs them in that
     * order. With three questions, the tasks save them at positions 1, 2 and 3, with counts 1, 2
     * and 3 from the reset. Each task also carries the same paper-level values. An empty question
     * list queues nothing.
     */
    private void saveQuestions(ZYPaperQuestionListBean zyPaperQuestionListBean, int baoCunXingShi, String yongHuTiJiaoJuanShiJian) {
        finishedCount = 0;
        for (int i = 0; i < zyPaperQuestionListBean.getQuestions().size(); i++) {
            QuestionsBean questionsBean = zyPaperQuestionListBean.getQuestions().get(i);
            // Copied into a final local so that the anonymous task can capture the loop index.
            int finalI = i;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A save that throws is caught here, so the worker thread goes on to the next
                    // queued question.
                    try {
                        int count = ++finishedCount;
                        OfflineStore.saveQuestion(activity, questionsBean, finalI + 1, count,
                                zyPaperQuestionListBean.getPaperId(), 0,
                                baoCunXingShi, zyPaperQuestionListBean.getBaoGaoFenXiangLianJie(),
                                zyPaperQuestionListBean.getIsBaoCun(), zyPaperQuestionListBean.getQuanZhanScore(),
                                zyPaperQuestionListBean.getShengYuShiJian(),
                                zyPaperQuestionListBean.getTimeLimit(),
                                zyPaperQuestionListBean.getYiZuoTiMuShu(),
                                yongHuTiJiaoJuanShiJian, zyPaperQuestionListBean.getJiaoJuanTime(), zyPaperQuestionListBean.getDeFen());
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * 保存用户作答（用时、已做题号、是否保存）到本地试题
     */
    protected void sendAnswers(List<QuestionsBean> questions, int paperId, String shengyuTime, String yizuoTimu, String isBaocun) {
        // Each answer save joins the same queue, so it runs after any question saves already
        // waiting there. For example, if saveQuestions was called first for the same paper, those
        // question saves finish before these answers are written.
        for (QuestionsBean questionsBean : questions) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OfflineStore.saveUserAnswer(activity, questionsBean.getSbjId(), paperId, shengyuTime, isBaocun, yizuoTimu,
                                questionsBean.getLastAnswer(), questionsBean.getYongShiTime(), questionsBean.getShouCangId());
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onDataLoaded(T bean) {

    }

    @Override
    public void onDataLoadedWithTag(Object tag, T bean) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showToast(String messgae) {
        ToastUtils.showToast(messgae);
    }

    public void showError(String error) {
        ToastUtils.showToast(error);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(getString(resId));
    }

    @Override
    public void showLongToast(String messgae) {
        // Unlike the other toast methods, this passes the message with a long duration to
        // AppPrefs.forceLogout rather than to ToastUtils.
        AppPrefs.forceLogout(activity, messgae, Toast.LENGTH_LONG);
    }

    /**
     * Activities pass a string resource id here.
     */
    @Override
    public void showNumberToast(int Number) {
        ToastUtils.showToast(getString(Number));
    }

    @Override
    public void showLoading() {
        // Any exception from the dialog is caught, so a failed show never reaches the presenter
        // that called it.
        try {
            loadingDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoading() {
        // Same guard as showLoading, applied to hide.
        try {
            loadingDialog.hide();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the network requests registered for this activity in the shared registry.
        DisposableRegistryImpl.getInstance().dispose(this);
        // The null check covers a destroy that comes before onCreate has reached the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
