/*
 * Hosts the four-tab home screen and, once it is built, starts the app's startup work: two
 * PcdnManager sessions, ad loading, version and update checks, tracking upload and analytics
 * setup. Presenters report back through the view callbacks this class implements. onDataLoaded
 * stores the first ADBean entry in AppPrefs and passes every other result type to onSuccess, which
 * picks a dialog by the result's class. Preference values decide what is shown: a per-day date for
 * the pop-up ad, the "yhq" flag, and a launch counter for the rating popup. The back key and
 * onDestroy change how the app exits when a user is logged in.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import channel.ChannelUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.edge.pcdn.PcdnManager;
import com.umeng.commonsdk.UMConfigure;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.OrderPagerAdapter;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.UpdateInfoContract;
import com.zalronix.zybuilder.contract.UserInfoSaveContract;
import com.zalronix.zybuilder.contract.VersionUpdateContract;
import com.zalronix.zybuilder.customview.CommentPopupWindow;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.fragment.CourseFragment;
import com.zalronix.zybuilder.fragment.FoundFragment;
import com.zalronix.zybuilder.fragment.MyFragment;
import com.zalronix.zybuilder.fragment.ZYQuestionsFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ADBean;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.OrderRefundMyBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.presenter.AdPresenter;
import com.zalronix.zybuilder.presenter.ListPresenter;
import com.zalronix.zybuilder.presenter.SettingsPresenter;
import com.zalronix.zybuilder.presenter.UpdateVersionPresenter;
import com.zalronix.zybuilder.sign.MyInvite;
import com.zalronix.zybuilder.sign.MySign;
import com.zalronix.zybuilder.sign.SignContract;
import com.zalronix.zybuilder.sign.SignDialogTask;
import com.zalronix.zybuilder.sign.SignPresenterImpl;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.update.AppHostLoader;
import com.zalronix.zybuilder.update.UpdateChecker;
import com.zalronix.zybuilder.utils.AdJumpUtils;
import com.zalronix.zybuilder.utils.AppLauncher;
import com.zalronix.zybuilder.utils.AppletUtils;
import com.zalronix.zybuilder.utils.ClipboardUtil;
import com.zalronix.zybuilder.utils.DateUtil;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.ListUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.RoundedCornersTransformation;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends FullScreenBaseActivity implements RadioGroup.OnCheckedChangeListener
        , UserInfoSaveContract.UserInfoSaveView
        , VersionUpdateContract.VersionUpdateView
        , SignContract.SignRequestCallback
        , UpdateInfoContract.UpdateInfoView {
    /**
     * Pager holding the four tab fragments; it is looked up by id in initData, so it is null until
     * initData has run.
     */
    public ViewPagerUtils viewPager;
    @BindView(R.id.home_bottom_layout)
    RadioGroup homeBottomLayout;

    private ListPresenter cacheManager;
    /**
     * Created lazily in initData; the coupon dialog's click handler and the version check both use
     * it, so it must exist before showYhqDialog is called.
     */
    private UpdateVersionPresenter userInfoLoader;
    //退出
    private static final int EXIT_MSG_WHAT = 1;
    //是否可以跳出 双击退出
    private boolean isExit = false;
    /**
     * Built in initData and again in onResume if it is still null, so requestUpdate never runs on
     * a null presenter.
     */
    private SettingsPresenter versionChecker;
    private SignDialogTask signTask;
    /**
     * Created in initData only to upload stored tracking events.
     */
    private SignPresenterImpl signManager;
    /**
     * Only dismissed in onDataError, and only when it is non-null.
     */
    private BaseNiceDialog agreementDialog;
    /**
     * Order matters: index 0 to 3 are the page numbers onCheckedChanged passes to setCurrentItem.
     */
    private List<Fragment> fragments;
    private OrderPagerAdapter pagerAdapter;

    /**
     * Only clears the double-back flag after the 2000 ms delay set in onKeyUp.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message value is ignored.
            if (msg.what == EXIT_MSG_WHAT) {
                isExit = false;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Reads the build channel and falls back to "Yyb" when it is null or empty, then starts the
     * analytics SDK with that channel name.
     */
    private void initUmeng() {
        String channel = ChannelUtils.getChannel(activity);
        String channelName = TextUtils.isEmpty(channel) ? "Yyb" : channel;
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", channelName, 1, "YOUR_UMENG_PUSH_SECRET");
    }

    /**
     * Shows a dialog only when the stored "yhq" flag is true; a missing key reads as false.
     */
    private void showYhqDialog() {
        boolean b;
        b = (Boolean) PrefsUtil.get(this, "yhq", false);
        if (b) {

            final NiceDialogBuilder builder = NiceDialogBuilder.init();
            builder.setLayoutId(R.layout.dialog_yhq_fifty).setConvertListener(new ViewConvertListener() {
                @Override
                protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                    // The tap sends requestUpdateNotice and removes the flag at once, so the
                    // dialog is not shown again on a later start, whatever the request's result. A
                    // success arrives in showUpdateNoticeResult.
                    holder.setOnClickListener(R.id.ivYouHuiQ, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            userInfoLoader.requestUpdateNotice();
                            PrefsUtil.remove(activity, "yhq");
                            dialog.dismiss();
                        }
                    });
                }
            }).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER).setOutCancel(false).show(getSupportFragmentManager());
        }
    }

    @Override
    public void showSaveUserInfo(ZYSaveUserInfo zySaveUserInfo) {
        // The result is compared as the string "true"; any other value, including null, shows the
        // server's error message.
        if ("true".equals(zySaveUserInfo.getResult())) {
            showNumberToast(R.string.strModifySuccess);

        } else {
            showToast(zySaveUserInfo.getErrMsg());
        }
    }

    @Override
    public void showVersionUpdate(ZYUpdateVersion.ResultDataBean result) {

    }

    /**
     * Startup sequence, run once the layout is set. The pop-up ad is gated per calendar day, while
     * the ad list, version check, update check and host URL fetch run on every call.
     */
    @Override
    public void initData() {
        //初始化PCDN
        try {
            PcdnManager.start(getApplicationContext(), "vod", "YOUR_PCDN_TOKEN", null, null, null);
            PcdnManager.start(getApplicationContext(), "down", "YOUR_PCDN_TOKEN", null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZYApplicationLike.getInstance().addActivity(this);
        // Ad results come back through onDataLoaded.
        new AdPresenter(MainActivity.this).loadAds();
        // The key holds the last day the pop-up ad was requested, with "0" as the default so the
        // first run never matches today. Example: stored yesterday's date means the ad is loaded
        // and today's date is saved; a second start on the same day skips it.
        String currentDate = (String) PrefsUtil.get(this, "AlertGuangGao", "0");
        boolean b = TextUtils.equals(currentDate, DateUtil.getCurrentDate());
        if (!b) {
            new AdPresenter(MainActivity.this).loadAlertAd();
            // The date is written right after the request is made, not when its result arrives.
            PrefsUtil.put(this, "AlertGuangGao", DateUtil.getCurrentDate());
        }
        viewPager = findViewById(R.id.home_frame_layout);
        viewPager.setScanScroll(false);
        homeBottomLayout.setOnCheckedChangeListener(this);
        // Fragments are added in tab order: questions, course, found, my.
        fragments = new ArrayList<>();
        fragments.add(new ZYQuestionsFragment());
        fragments.add(new CourseFragment());
        fragments.add(new FoundFragment());
        fragments.add(new MyFragment());
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With four pages, a limit of 4 covers every other page, so none of the fragments is
        // dropped when the tab changes.
        viewPager.setOffscreenPageLimit(4);
        if (userInfoLoader == null) {
            userInfoLoader = new UpdateVersionPresenter(this, "9");
        }
        userInfoLoader.requestVersionCheck();
        // Needs userInfoLoader, which is set just above.
        showYhqDialog();

        //签到
        signManager = new SignPresenterImpl(this);
        signManager.uploadTrackEvents(this);
        UpdateChecker updateChecker = new UpdateChecker(this, true);
        updateChecker.checkUpdate();
        AppHostLoader.getInstance().fetchBaseUrl();
        versionChecker = new SettingsPresenter(this);
        // Runs last, after the presenters have been created.
        initUmeng();
    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNumberToast(int strId) {
        Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(String message) {
    }

    @Override
    public void showUploadAvatar(ZYSaveImageBean saveImageBean) {
    }

    /**
     * Dispatch point for presenter results. Upload results toast and ADBean results are stored,
     * and every other object goes to onSuccess.
     */
    @Override
    public void onDataLoaded(Object baseBean) {
        if (baseBean instanceof ZYSaveImageBean) {
            showNumberToast(R.string.strUploadUserImageSuccess);
        } else if (baseBean instanceof ADBean) {
            ADBean adBean = (ADBean) baseBean;
            // An entry is stored only when the list has an item and its image is not empty;
            // otherwise src, image and title are cleared. The table id keeps its old value in that
            // case.
            if (!ListUtils.isEmpty(adBean.getData()) && !adBean.getData().get(0).getNewImage().isEmpty()) {
                final ADBean.DataBean data = adBean.getData().get(0);
                AppPrefs.setAdImage(data.getNewImage());
                AppPrefs.setAdTableId(data.getTableId());
                // Both branches store what the getter returned, so an empty src is written as ""
                // either way; the title is handled the same way below.
                if (data.getNewSrc().isEmpty()) {
                    AppPrefs.setAdSrc("");
                } else {
                    AppPrefs.setAdSrc(data.getNewSrc());
                }
                if (data.getNewTitle().isEmpty()) {
                    AppPrefs.setAdTitle("");
                } else {
                    AppPrefs.setAdTitle(data.getNewTitle());
                }
            } else {
                AppPrefs.setAdSrc("");
                AppPrefs.setAdImage("");
                AppPrefs.setAdTitle("");
            }

        } else {
            // 弹窗广告（不是 ZYBaseHttpBean）、规划师、退费信息在 onSuccess 中处理
            onSuccess(baseBean);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles three result types: the pop-up ad, the planner card and refund notices. Any other
     * type, including null, falls through every branch and is ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof AlertGuangGaoBean) {
            AlertGuangGaoBean alertBean = (AlertGuangGaoBean) data;
            if (alertBean != null && alertBean.getData() != null && alertBean.getData().size() > 0) {
                // Only the first ad in the list is shown.
                final AlertGuangGaoBean.DataBean adData = alertBean.getData().get(0);
                final NiceDialogBuilder adDialog = NiceDialogBuilder.init().setLayoutId(R.layout.dialog_main_guanggao);
                adDialog.setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                        // The image is loaded as an animated GIF only when its URL ends in "gif";
                        // every other URL is loaded as a still bitmap. Both use a center crop with
                        // corners rounded by 5.
                        if (adData.getNewImage().endsWith("gif")) {
                            Glide.with(activity).asGif().load(adData.getNewImage()).error(R.drawable.ic_head_default2)
                                    .transform(new CenterCrop(), new RoundedCornersTransformation(activity, 5))
                                    .into((ImageView) holder.getView(R.id.body));
                        } else {
                            Glide.with(activity).asBitmap().load(adData.getNewImage()).error(R.drawable.ic_head_default2)
                                    .transform(new CenterCrop(), new RoundedCornersTransformation(activity, 5))
                                    .into((ImageView) holder.getView(R.id.body));
                        }
                        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click is recorded with the device id before any jump, even
                                // when the ad type matches no branch.
                                TrackStore.saveEvent(new TrackEvent("I1001_home_popup_click", "I1001_home_popup_click", DeviceIdUtil.getDeviceId(activity)));
                                // Types "0" and "1" both open the ad page, and only when its src
                                // is not empty. Tapping the image does not dismiss the dialog.
                                if (TextUtils.equals(adData.getAdType(), "0")) {
                                    String newTitle = adData.getNewTitle();
                                    String newSrc = adData.getNewSrc();
                                    String tableId = adData.getTableId();
                                    if (!TextUtils.isEmpty(newSrc)) {
                                        AdJumpUtils.openAdPage(activity, newTitle, newSrc, tableId);
                                    }
                                } else if (TextUtils.equals(adData.getAdType(), "1")) {
                                    String newTitle = adData.getNewTitle();
                                    String newSrc = adData.getNewSrc();
                                    String tableId = adData.getTableId();
                                    if (!TextUtils.isEmpty(newSrc)) {
                                        AdJumpUtils.openAdPage(activity, newTitle, newSrc, tableId);
                                    }
                                } else if (TextUtils.equals(adData.getAdType(), "2")) {
                                    Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                                    // The target id is parsed into an Integer for the packageId
                                    // extra.
                                    intent.putExtra("packageId", Integer.valueOf(adData.getTargetId()));
                                    intent.putExtra("TableId", adData.getTableId());
                                    MainActivity.this.startActivity(intent);
                                } else if (TextUtils.equals(adData.getAdType(), "3")) {
                                    //按页面参数跳转到对应的功能页
                                    if (TextUtils.equals("1", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, ZYYearTopicActivity.class));
                                    } else if (TextUtils.equals("2", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, ZYDryCompetitionActivity.class));
                                    } else if (TextUtils.equals("3", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, ModeRankActivity.class));
                                    } else if (TextUtils.equals("4", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, ZYIntelligentActivity.class));
                                    } else if (TextUtils.equals("5", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, ZYErrorSubjectActivity.class));
                                    } else if (TextUtils.equals("6", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, MyInvite.class));
                                    } else if (TextUtils.equals("7", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, MySign.class));
                                    } else if (TextUtils.equals("8", adData.getPageParameters())) {
                                        MainActivity.this.startActivity(new Intent(activity, YouHuiQuanActivity.class));
                                    } else if (TextUtils.equals("9", adData.getPageParameters())) {
                                        Intent intent = new Intent(activity, ZYMessageCenterActivity.class);
                                        intent.putExtra("msgType", 2);
                                        MainActivity.this.startActivity(intent);
                                    } else if (TextUtils.equals("10", adData.getPageParameters())) {
                                        Intent intent = new Intent(activity, ZYMessageCenterActivity.class);
                                        intent.putExtra("msgType", 3);
                                        MainActivity.this.startActivity(intent);
                                    }
                                } else if (TextUtils.equals(adData.getAdType(), "4")) {
                                    // For type "4", page parameters are passed to the mini program
                                    // call instead of choosing a screen.
                                    AppletUtils.openMiniProgram(activity, adData.getAppletsId(), adData.getPageUrl(), adData.getPageParameters());
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Counts closes per phone number under "AlertGuangGaoNum" plus the
                                // phone. A missing value reads as 0, so the first close stores 1
                                // and the next stores 2.
                                adDialog.dismiss();
                                PrefsUtil.put(activity, "AlertGuangGaoNum" + UserPrefs.getPhone(),
                                        (Integer) PrefsUtil.get(activity, "AlertGuangGaoNum" + UserPrefs.getPhone(), 0) + 1);
                            }
                        });
                    }
                }).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER).setOutCancel(false).show(getSupportFragmentManager());
            }
        } else if (data instanceof PlannerBean) {
            PlannerBean plannerBean = (PlannerBean) data;
            if (plannerBean != null && plannerBean.getResultData() != null && plannerBean.getResultData().size() != 0) {
                // Only the first planner is used. The card shows only when its IsLaoXueYuan value
                // is "0" and it has an image URL.
                final PlannerBean.ResultDataBean planner = plannerBean.getResultData().get(0);
                if (TextUtils.equals("0", planner.getIsLaoXueYuan()) && !TextUtils.isEmpty(planner.getImgUrl())) {
                    final NiceDialogBuilder plannerDialog = NiceDialogBuilder.init().setLayoutId(R.layout.dialog_planner);
                    plannerDialog.setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                            Glide.with(activity).load(ImageHelper.getImageUrl(planner.getImgUrl())).into((ImageView) holder.getView(R.id.iv_code));
                            holder.setOnClickListener(R.id.planner_body, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The id is copied and a toast is shown before
                                    // ClipboardUtil.openWeChat is called, so it can be pasted once
                                    // that opens.
                                    ClipboardUtil.copyText(activity, planner.getWeiXinId());
                                    ToastUtils.showToast("微信号已复制到粘贴板");
                                    ClipboardUtil.openWeChat(activity);
                                }
                            });
                            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    plannerDialog.dismiss();
                                }
                            });
                        }
                    }).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.BOTTOM).setOutCancel(false).show(getSupportFragmentManager());
                }
            }
        } else if (data instanceof OrderRefundMyBean) {
            final OrderRefundMyBean refundBean = (OrderRefundMyBean) data;
            // A dialog appears only when there is at least one refund entry.
            if (refundBean != null && !ListUtils.isEmpty(refundBean.getResultData())) {
                MyDialog.newInstance("退费信息确认",
                        "您申请的退费订单已发起，请尽快确认退款账户信息！",
                        "", "查看退费信息").setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        List<OrderRefundMyBean.ResultDataBean> resultData = refundBean.getResultData();
                        // One detail screen is started for each entry, in list order, so with
                        // several refunds the last entry's screen ends up on top.
                        for (int i = 0; i < resultData.size(); i++) {
                            Intent intent = new Intent(activity, OrderRefundMsgActivity.class);
                            intent.putExtra("orderId", resultData.get(i).getOrderId());
                            intent.putExtra("orderIdSon", resultData.get(i).getSubOrderId());
                            MainActivity.this.startActivity(intent);
                        }
                    }
                }).setOutCancel(false).show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Maps each bottom button to a pager index, switching without animation.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.home_tiku:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.home_kecheng:
                // The course tab needs a login. Without one, checking the group's first child
                // calls this listener again with that child's id, so the course page is never
                // shown, and the login screen is opened.
                if (UserPrefs.isLogin()) {
                    //系列课
                    viewPager.setCurrentItem(1, false);
                } else {
                    ((RadioButton) homeBottomLayout.getChildAt(0)).setChecked(true);
                    Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, ZYLoginActivity.class));
                }
                break;
            case R.id.homeFound:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.home_wode:
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * Pending exit messages are removed first so the handler does not run after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Each stop call can throw. A failure in the first one skips the second and is only
        // printed.
        try {
            PcdnManager.stop("vod");
            PcdnManager.stop("down");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a logged-in user the process is ended here, so in that case super.onDestroy is never
        // reached.
        if (UserPrefs.isLogin()) {
            //杀死进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        super.onDestroy();
    }

    /**
     * Double-back exit applies only to a logged-in user; a logged-out user gets the default
     * handling on the first press.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!UserPrefs.isLogin()) {
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //如果移动到下面，就优先执行改activity上的处理
            if (!isExit) {
                ToastUtils.showToast("再按一次退出应用");
                mHandler.sendEmptyMessageDelayed(EXIT_MSG_WHAT, 2000);
                isExit = true;
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showUpdateNoticeResult(EmptyBean emptyBean) {
        ToastUtils.showToast("领取成功");
    }

    @Override
    public void onDataLoadedWithTag(Object tag, ZYBaseHttpBean baseBean) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The update request runs on every resume, but only when a phone number is stored.
        String phone = UserPrefs.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            if (null == versionChecker) {
                versionChecker = new SettingsPresenter(this);
            }
            versionChecker.requestUpdate();
        }
    }

    /**
     * Set after the first focus change, so the rating check below runs once for each activity
     * instance, not on every focus change.
     */
    private boolean isFocusPanelShow;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isFocusPanelShow) {
            // Nothing is counted once the user has rated or sent feedback.
            if (!UserPrefs.isCommented()) {
                //未评价过时，弹出评论和反馈的弹窗
                int showTimes = UserPrefs.getLaunchCount();
                if (showTimes != 0) {
                    if (showTimes % 20 == 0) {//20次提示一次
                        CommentPopupWindow mPopupWindow = new CommentPopupWindow(this);
                        mPopupWindow.setOnCommentListener(feedbackListener);
                        mPopupWindow.showAtCenter();
                        showTimes++;
                        UserPrefs.setLaunchCount(showTimes);
                    } else {
                        showTimes++;
                        UserPrefs.setLaunchCount(showTimes);
                    }
                } else {
                    showTimes++;
                    UserPrefs.setLaunchCount(showTimes);
                }
            }
            isFocusPanelShow = true;
        }
    }


    @Override
    public void onDataError(Object tag, Object checked) {
        // Nothing happens unless the agreement dialog is non-null. If it is, the dialog is closed
        // and "isShowAgreement" is stored as true.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            PrefsUtil.put(this, "isShowAgreement", true);
        }
    }

    /**
     * Any choice marks the user as having commented, so onWindowFocusChanged stops showing the
     * popup. Index 2 opens feedback; every other index opens the app market page for this package.
     */
    private CommentPopupWindow.OnCommentSelectedListener feedbackListener = new CommentPopupWindow.OnCommentSelectedListener() {
        @Override
        public void onCommentSelected(int index) {
            UserPrefs.setCommented(true);
            if (index == 2) {//跳转反馈界面
                Intent intent = new Intent(activity, ZYFeedBackActivity.class);
                activity.startActivity(intent);
            } else {//跳转到应用市场
                AppLauncher.openAppMarket(activity, activity.getPackageName(), "");
            }
        }
    };

}
