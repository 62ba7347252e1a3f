/*
 * Lists mock-exam contests for one column and lets the user sign up, open earlier tests, the
 * ranking or customer service. initData sets up the list, pull-to-refresh and the adapter's action
 * callback, then calls loadData, which lazily creates a PairPresenter. Responses arrive in
 * onDataLoaded, and hideLoading ends the refresh animation. Time on the page is measured from
 * startTimeMillis and saved as a tracking event when leaving for another screen or when the
 * activity is destroyed. The clock is then reset, so no stretch of time is reported twice.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.DryCompetitionAdapter;
import com.zalronix.zybuilder.customview.TipsDialog;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.PairPresenter;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYDryCompetitionActivity extends BaseActivity {

    /**
     * Handed to the adapter in initData, then cleared and refilled in place; it is never
     * reassigned.
     */
    private List<ZYDryCompeBeanExanListBean.DataBean> dataList;
    @BindView(R.id.activity_dry_title_content)
    TextView activityDryTitleContent;
    @BindView(R.id.activity_dry_recyclerview)
    RecyclerView activityDryRecyclerview;
    private EmptyView recyclerHelper;
    private TipsDialog tipsDialog;
    DryCompetitionAdapter adapter;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Defaults to 4 and is overwritten from the columnID extra, which itself defaults to 4. It
     * selects the list to load and is forwarded to the before-mode and ranking screens.
     */
    private int columnId = 4;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_competition;
    }

    /**
     * Zero means no stretch is being timed. reportPageDuration sets it back to zero after saving
     * an event.
     */
    private long startTimeMillis;

    @Override
    public void initData() {
        // 记录页面进入时间
        startTimeMillis = System.currentTimeMillis();
        
        // The notification-settings prompt is shown here when notifications are off. onResume
        // hides it once they are enabled.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            textOpenNew.setVisibility(View.VISIBLE);
        }

        dataList = new ArrayList<>();
        activityDryTitleContent.setText("模考大赛");
        tipsDialog = new TipsDialog(activity);
        activityDryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHelper = new EmptyView(activityDryRecyclerview);
        columnId = getIntent().getIntExtra("columnID", 4);
        CommonUtils2.setupRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        adapter = new DryCompetitionAdapter(dataList, activity);
        activityDryRecyclerview.setAdapter(adapter);
        loadData();
        adapter.setListener(new DryCompetitionAdapter.OnActionListener() {
            @Override
            public void onAction(ZYDryCompeBeanExanListBean.DataBean dataBean, int index, int type) {
                // A contest whose flag equals "0" only shows the expiry toast. A null flag does
                // not match and falls through.
                if ("0".equals(dataBean.getIsGuoQi())) {
                    ToastUtils.showToast(getString(R.string.string_expire_exam));
                    return;
                }
                // Only action type 2 signs up. parseInt turns "12" into 12 but throws
                // NumberFormatException for a non-numeric directory id.
                if (2 == type) {
                    int subId = Integer.parseInt(dataBean.getDirectoryId());
                    presenter.signUpMockExam(subId, dataBean.getPaperId());
                }
            }
        });
    }

    private void loadData() {
        // Created on first use, so the initial load and every refresh share one presenter.
        if (presenter == null) {
            presenter = new PairPresenter(this);
        }
        presenter.loadMockExamList(columnId, 3);
    }

    private PairPresenter presenter;

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        // Any response of another type triggers a fresh list request.
        if (bean instanceof ZYDryCompeBeanExanListBean) {
            ZYDryCompeBeanExanListBean serverDataList = (ZYDryCompeBeanExanListBean) bean;
            if (serverDataList != null) {
                List<ZYDryCompeBeanExanListBean.DataBean> dataBeanList = serverDataList.getData();
                // A null or empty list leaves the rows already shown untouched instead of clearing
                // them.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            loadData();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh animation along with the base class's loading state. The null
        // check skips this when the layout field is unset.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.activity_dry_title_back, R.id.tvBeforeMode, R.id.tvModeRank, R.id.tvOpenNew, R.id.ivKeFu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOpenNew:
                try {
                    Intent mIntent = new Intent();
                    // Each Android level gets a different intent. Level 26 and up use
                    // EXTRA_APP_PACKAGE; 21 to 25 use the app_package and app_uid extras; 19 opens
                    // the app details screen. Level 20 and levels 15 to 18 reach the last branch,
                    // and below 15 the intent stays empty.
                    if (Build.VERSION.SDK_INT >= 26) {
                        mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        mIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        mIntent.putExtra("app_package", activity.getPackageName());
                        mIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == 19) {
                        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        mIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                    } else if (Build.VERSION.SDK_INT >= 15) {
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    }
                    // startActivity throws on an empty or unmatched intent, and the catch makes
                    // the tap do nothing instead of crashing.
                    startActivity(mIntent);
                } catch (Exception e) {

                }
                break;
            case R.id.tvBeforeMode:
                // Reporting here closes the current timed stretch. startTimeMillis becomes 0 and
                // onResume starts a new stretch on return, so time spent on the next screen is not
                // counted.
                reportPageDuration(); // 上报页面时长
                Intent intent = new Intent(this, BeforeModeTestActivity.class);
                intent.putExtra("subject_id", columnId);
                startActivity(intent);
                break;
            case R.id.tvModeRank:
                reportPageDuration(); // 上报页面时长

                Intent intentModeRank = new Intent(this, ModeRankActivity.class);
                intentModeRank.putExtra("subject_id", columnId);
                startActivity(intentModeRank);
                break;
            case R.id.activity_dry_title_back:
                finish();
                break;
            case R.id.ivKeFu:
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                // Here the report runs after the next screen is started, within the same click.
                reportPageDuration(); // 上报页面时长
                break;
        }
    }

    @BindView(R.id.tvOpenNew)
    TextView textOpenNew;

    private boolean hasResumed;

    @Override
    protected void onResume() {
        super.onResume();
        // initData has already loaded the list, so the first resume skips loading. Only later
        // resumes, for example returning from the ranking screen, reload it.
        if (hasResumed) {
            loadData();
        }
        hasResumed = true;
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            textOpenNew.setVisibility(View.GONE);
        }
        
        // 确保开始时间已设置
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
    }
    
    @Override
    protected void onDestroy() {
        // If the last departure already reported and no resume followed, the start time is 0 and
        // this saves nothing.
        super.onDestroy();
        // 页面销毁时上报停留时间
        reportPageDuration();
    }
    
    /**
     * 上报页面停留时长
     */
    private void reportPageDuration() {
        if (startTimeMillis != 0) {
            // The division truncates to whole seconds; for example, 95,400 ms elapsed gives 95.
            int duration = (int) (System.currentTimeMillis() - startTimeMillis) / 1000;
            int subjectId = columnId;
            
            // The event's first value is columnId minus 2, so the default column 4 records 2. The
            // page name fills both of the next two fields.
            TrackEvent event = new TrackEvent(
                    subjectId - 2,
                    duration,
                    "I1003_mock_page",
                    "I1003_mock_page",
                    DeviceIdUtil.getCurrentTime()
            );
            TrackStore.saveEvent(event);
            
            // 重置开始时间
            startTimeMillis = 0;
        }
    }
}
