/*
 * Base fragment that inflates the layout from getLayoutId, binds views with ButterKnife, calls
 * initViews, and implements BaseView with toast and loading-dialog helpers. Lazy loading runs
 * loadData once both setUserVisibleHint(true) and onActivityCreated have happened, whichever comes
 * second; if setUserVisibleHint(true) never arrives, loadData does not run. isDataLoaded blocks
 * repeats unless tryLazyLoadForced(true) is called. onDestroy cancels every request registered
 * under this fragment in DisposableRegistryImpl, and onDestroyView releases the ButterKnife
 * binding. uploadQuestions hands each question of a paper to OfflineStore on a one-thread
 * executor.
 */
package com.zalronix.zybuilder.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.customview.CustomProgressDialog;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.DisposableRegistryImpl;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fragment的基类，即mvp模式中的fragmentView层
 */
public abstract class BaseFragment<T extends ZYBaseHttpBean> extends SimpleImmersionFragment implements BaseView<T> {

    /**
     * One thread, so queued save tasks run one at a time in the order they were submitted; this is
     * what keeps the finishedCount increments in step with the saves.
     */
    protected ExecutorService executor = Executors.newFixedThreadPool(1);//保存线程池
    protected Activity activity;

    protected View rootView;
    private Unbinder unbinder;

    private CustomProgressDialog loadingDialog;
    protected boolean isViewCreated;

    protected boolean isVisibleToUser;
    protected boolean isDataLoaded;
    /**
     * Counts the save tasks started since the last uploadQuestions call; it is reset to 0 at the
     * start of each call.
     */
    int finishedCount;

    /**
     * Returns as soon as the tasks are queued, before any question is saved. For 3 questions the
     * tasks run in order and pass (position, count) as (1,1), (2,2), (3,3). A failing save is
     * caught inside its own task, so the remaining questions are still saved.
     */
    protected void uploadQuestions(ZYPaperQuestionListBean zyPaperQuestionListBean, int baoCunXingShi, String yongHuTiJiaoJuanShiJian) {
        finishedCount = 0;
        for (int i = 0; i < zyPaperQuestionListBean.getQuestions().size(); i++) {
            QuestionsBean questionsBean = zyPaperQuestionListBean.getQuestions().get(i);
            // Copied because the anonymous Runnable can only capture effectively final locals;
            // finalI + 1 becomes the 1-based question position.
            int finalI = i;
            executor.execute(new Runnable() {
                @Override
                public void run() {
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

    @Override
    public void onDataLoaded(T bean) {

    }

    @Override
    public void onDataLoadedWithTag(Object tag, T bean) {

    }

    /**
     * 不必再重写这个方法，重写loadData()
     * <p>
     * 懒加载方法
     */
    public boolean tryLazyLoad() {
        return tryLazyLoadForced(false);
    }

    /**
     * 不必再重写这个方法，重写loadData()
     * <p>
     * 懒加载方法
     */
    public boolean tryLazyLoadForced(boolean forced) {
        // Example: visible and created with nothing loaded yet, so loadData runs and true is
        // returned; later calls return false until forced is true.
        if (isVisibleToUser && isViewCreated && (!isDataLoaded || forced)) {
            loadData();
            // Set only after loadData returns, so if loadData throws, the next visibility or
            // creation event tries again.
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * 如果该Fragment不作为viewpager中的页面，这个方法不用重写
     * <p>
     * 该页面对用户可见时加载，避免fragment默认设置可见时，pager第一页就会加载所有页面的数据
     * 注意：该方法在onCreateView之前调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Can arrive before onCreateView; then isViewCreated is still false and the load waits for
        // onActivityCreated.
        tryLazyLoad();
    }

    /**
     * 懒加载方法，如果还未创建视图，将数据加载放在loadData方法中
     * <p>
     * 执行在setUserVisibleHint后面
     */
    public void loadData() {

    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showToast(String messgae) {
        ToastUtils.showToast(messgae);
    }

    @Override
    public void showLongToast(String messgae) {
        // Unlike the other message methods, this passes the text and Toast.LENGTH_LONG to
        // AppPrefs.forceLogout instead of ToastUtils.
        AppPrefs.forceLogout(activity, messgae, Toast.LENGTH_LONG);
    }

    @Override
    public void showNumberToast(int Number) {
        ToastUtils.showToast("" + Number);
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in onCreateView, so before that it is null; the exception is
        // swallowed and the call does nothing.
        try {
            loadingDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoading() {
        try {
            loadingDialog.hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // resolved against container.
        rootView = inflater.inflate(getLayoutId(), null);
        // Kept for later use by uploadQuestions, showLongToast and the loading dialog.
        activity = getActivity();
        loadingDialog = new CustomProgressDialog(activity, getString(R.string.strLoading), true, null);

        // Binding comes before initViews so that the bound fields are already set when subclasses
        // use them.
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, not just its view, so requests survive a
        // view rebuild inside a pager.
        DisposableRegistryImpl.getInstance().dispose(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is set in onCreateView, which always comes before this callback.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initImmersionBar() {
    }
}
