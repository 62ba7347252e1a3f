/*
 * Drives a question-bank home tab with a carousel, a strip ad, a floating ad whose close button
 * animates away after a short tick count, a three-digit countdown, and nine expandable chapter
 * lists for subject ids 18 to 26 that load on first tap. initViews must run first: it registers
 * with EventBus, sends the carousel, ad and countdown requests, and wires the adapters. Presenters
 * then answer through the show and onDataLoaded callbacks. Picking a chapter or section asks for a
 * paper id, and the paper's questions come from the offline store or from the server. Both paths
 * store the paper in AnswerCardManager before opening the answering screen. isRefresh,
 * shouldRefreshChapterOnResume and mSubjectId decide when chapters reload, and enterTime times
 * each visit for tracking.
 */
package com.zalronix.zybuilder.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ModeRankActivity;
import com.zalronix.zybuilder.activity.YouHuiQuanActivity;
import com.zalronix.zybuilder.activity.ZYCourseDetailsActivity;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.activity.ZYDryCompetitionActivity;
import com.zalronix.zybuilder.activity.ZYErrorSubjectActivity;
import com.zalronix.zybuilder.activity.ZYIntelligentActivity;
import com.zalronix.zybuilder.activity.ZYMessageCenterActivity;
import com.zalronix.zybuilder.activity.ZYYearTopicActivity;
import com.zalronix.zybuilder.adapter.answercard.ChapterExpandAdapter;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.callback.DebouncedClickListener;
import com.zalronix.zybuilder.config.PaperBeanConverter;
import com.zalronix.zybuilder.contract.HomeBannerContract;
import com.zalronix.zybuilder.contract.KaoDianPaperContract;
import com.zalronix.zybuilder.customview.NestedExpandaleListView;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.DownTimeBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zybuilder.httpbean.event.MainEvent;
import com.zalronix.zybuilder.presenter.CourseListPresenter;
import com.zalronix.zybuilder.presenter.InfoCarouselPresenter;
import com.zalronix.zybuilder.presenter.KaoDianPaperPresenter2;
import com.zalronix.zybuilder.presenter.RecordListPresenter;
import com.zalronix.zybuilder.sign.MyInvite;
import com.zalronix.zybuilder.sign.MySign;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.AdAnimationUtils;
import com.zalronix.zybuilder.utils.AdJumpUtils;
import com.zalronix.zybuilder.utils.AppletUtils;
import com.zalronix.zybuilder.utils.BannerImageLoader;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ExpandViewUtils;
import com.zalronix.zybuilder.utils.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as callback target for five roles: banner ad view, carousel tap listener, chapter pick
 * listener, child tap listener for the nine lists, and paper-id view. Presenters built in this
 * class take the fragment itself as their view.
 */
public class HomeOneJianFragment extends BaseFragment implements HomeBannerContract.HomeBannerView, OnBannerListener, ChapterExpandAdapter.OnChapterClickListener, ExpandableListView.OnChildClickListener, KaoDianPaperContract.View2 {

    /** 浮动广告计时次数 */
    private int floatingTickCount = 0;

    /**
     * Title and link of the first strip ad item, read by the tap handler that initOnClick puts on
     * rlBannerAd; they stay empty until such an item arrives.
     */
    private String adTitle = "";
    private String adNewSrc = "";
    /** 浮动广告标题 */
    private String floatingAdTitle = "";
    /** 浮动广告链接 */
    private String floatingAdSrc = "";
    /** 滑动中浮动广告已暂停计时 */
    private boolean floatingAdPaused = false;
    // 定时器Handler
    @SuppressLint("HandlerLeak")
    private Handler adTickHandler = new Handler() {
        // Counts one tick per message with code MAX_TICKS and reposts itself one second later
        // until the count reaches MAX_TICKS. Trace: sendEmptyMessage(3) at t=0 makes the count 1,
        // the repost at t=1s makes it 2, and the one at t=2s makes it 3. At that point the count
        // is reset, pending ticks are dropped and the mode-2 animation runs on the ad and its
        // close button. Clearing floatingAdPaused here lets the next drag pause the ad again.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MAX_TICKS) {
                floatingTickCount++;
                if (floatingTickCount >= MAX_TICKS) {
                    // 三次结束，关闭按钮消失
                    floatingTickCount = 0;
                    floatingAdPaused = false;
                    removeMessages(MAX_TICKS);
                    AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 2);
                } else {
                    sendMessageDelayed(obtainMessage(MAX_TICKS), 1000);
                }
            }
        }
    };

    /**
     * Used both as the message code of every tick and as the number of ticks before the mode-2
     * animation, so changing it changes both.
     */
    private static final int MAX_TICKS = 3;

    /**
     * Filled from the last tapped carousel item in OnBannerClick, where it decides whether a
     * non-course click is recorded on the server.
     */
    private String currentBannerSrc;
    private ZYInformationCarousel.DataBean currentBanner;

    /**
     * Created lazily in openPaper, only for papers that are not saved in the offline store.
     */
    private CourseListPresenter coursePresenter;

    /**
     * Created by requestPaperList on first use and reused for every later paper-id request;
     * replies land in showKaoDianPaper.
     */
    private KaoDianPaperPresenter2 paperRequester;

    // 跳转用的intent
    private Intent paperIntent;
    /** 倒计时 **/
    private RecordListPresenter recordListPresenter;
    /**
     * Holds the title suffix from onZhangJieSelected and is passed to the answering screen as
     * key_paper_name. showKaoDianPaper declares a local of the same name that leaves this field
     * alone.
     */
    private String paperId;
    /**
     * Views bound by ButterKnife exist only after the fragment's view is bound, which is why
     * setBottomHeight and showInformationCarousel check for null.
     */
    @BindView(R.id.bannerErJian)
    Banner questionsBander;
    @BindView(R.id.v_bottom_home)
    View vBottom;
    @BindView(R.id.elvEngineeringEconomy)
    NestedExpandaleListView elvEngineeringEconomy;
    @BindView(R.id.elvPM)
    NestedExpandaleListView elvPM;
    @BindView(R.id.elvRegulationsAndRelated)
    NestedExpandaleListView elvRegulationsAndRelated;
    @BindView(R.id.elvConstructionEngineering)
    NestedExpandaleListView elvConstructionEngineering;
    @BindView(R.id.elvElectromechanicalEngineering)
    NestedExpandaleListView elvElectromechanicalEngineering;
    @BindView(R.id.elvMunicipalEngineering)
    NestedExpandaleListView elvMunicipalEngineering;
    @BindView(R.id.elvHighwayEngineering)
    NestedExpandaleListView elvHighwayEngineering;
    @BindView(R.id.elvCommunicationsAndPower)
    NestedExpandaleListView elvCommunicationsAndPower;
    @BindView(R.id.elvWaterResourcesAndPower)
    NestedExpandaleListView elvWaterResourcesAndPower;
    @BindView(R.id.ivEngineeringEconomy)
    ImageView ivEngineeringEconomy;
    @BindView(R.id.ivPM)
    ImageView ivPM;
    @BindView(R.id.ivRegulationsAndRelated)
    ImageView ivRegulationsAndRelated;
    @BindView(R.id.ivConstructionEngineering)
    ImageView ivConstructionEngineering;
    @BindView(R.id.ivElectromechanicalEngineering)
    ImageView ivElectromechanicalEngineering;
    @BindView(R.id.ivMunicipalEngineering)
    ImageView ivMunicipalEngineering;
    @BindView(R.id.ivHighwayEngineering)
    ImageView ivHighwayEngineering;
    @BindView(R.id.ivCommunicationsAndPower)
    ImageView ivCommunicationsAndPower;
    @BindView(R.id.ivWaterResourcesAndPower)
    ImageView ivWaterResourcesAndPower;
    @BindView(R.id.rlBannerAd)
    RelativeLayout rlBannerAd;
    @BindView(R.id.ivBannerAd)
    ImageView ivBannerAd;
    @BindView(R.id.ivBannerClose)
    ImageView ivBannerClose;
    @BindView(R.id.ivFloatingAd)
    ImageView ivFloatingAd;
    @BindView(R.id.ivFloatingAdClose)
    ImageView ivFloatingAdClose;
    @BindView(R.id.llFloatingAdClose)
    LinearLayout llFloatingAdClose;
    @BindView(R.id.tvThreeTime)
    TextView tvThreeTime;
    @BindView(R.id.tvTwoTime)
    TextView tvTwoTime;
    @BindView(R.id.tvFirstTime)
    TextView tvFirstTime;
    @BindView(R.id.slide)
    NestedScrollView slide;

    /**
     * Image URLs handed to the carousel, cleared and rebuilt on each carousel response.
     */
    private List<String> bannerUrlList;
    /** 轮播图数据 */
    private List<ZYInformationCarousel.DataBean> bannerList;

    /** 收到刷新事件后需要重新加载章节的标识 **/
    private boolean isRefresh = false;

    /**
     * One backing list per subject, each passed to its adapter in initAdapter. They are filled in
     * onDataLoadedWithTag, emptied by clearData, and indexed by group and child position in
     * onChildClick.
     */
    private List<ZYZhangJieExamListBean.DataBean> engineeringEconomyLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> pmLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> regulationsLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> constructionLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> electromechanicalLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> municipalLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> highwayLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> communicationsLists = new ArrayList<>();

    private List<ZYZhangJieExamListBean.DataBean> waterResourcesLists = new ArrayList<>();

    /**
     * Lists and their arrow icons are added in the same subject order in initAdapter and handed
     * together to ExpandViewUtils.collapseAll in clearData.
     */
    private List<NestedExpandaleListView> elvlists;
    private List<ImageView> icons;


    /**
     * A getGroupCount() of 0 on any of these adapters tells showExpanded that its subject still
     * has to be loaded.
     */
    private ChapterExpandAdapter engineeringEconomyAdapter;
    private ChapterExpandAdapter pmAdapter;
    private ChapterExpandAdapter regulationsAdapter;
    private ChapterExpandAdapter constructionAdapter;
    private ChapterExpandAdapter electromechanicalAdapter;
    private ChapterExpandAdapter municipalAdapter;
    private ChapterExpandAdapter highwayAdapter;
    private ChapterExpandAdapter communicationsAdapter;
    private ChapterExpandAdapter waterResourcesAdapter;
    /**
     * Set when the answering screen opens. onResume then reloads the chapters of mSubjectId.
     * onDataLoadedWithTag skips the expand toggle for that reload so an open list stays open, then
     * clears the flag.
     */
    private boolean shouldRefreshChapterOnResume;
    private InfoCarouselPresenter infoPresenter;
    /**
     * Subject id of the latest chapter response, normally 18 to 26; onResume reloads this subject
     * after the user returns from a paper.
     */
    private int mSubjectId;
    /**
     * Start time in milliseconds of the current visible stretch, or 0 when nothing is being timed;
     * onPause and onDestroy turn the difference into whole seconds for tracking.
     */
    private long enterTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_one_jian;
    }

    /**
     * Runs once the views are bound. It registers for MainEvent, sends the carousel, ad and
     * countdown requests, then builds the subject adapters and the click and touch listeners.
     */
    @Override
    public void initViews() {
        // Registration is undone in onDestroy; without it clearData would never receive MainEvent.
        EventBus.getDefault().register(this);
        paperIntent = new Intent();
        bannerUrlList = new ArrayList<>();
        elvlists = new ArrayList<>();
        icons = new ArrayList<>();
        // 轮播图和广告
        infoPresenter = new InfoCarouselPresenter(this, "126");
        infoPresenter.requestBannerSlides();
        infoPresenter.requestBannerAd(3);
        recordListPresenter = new RecordListPresenter(this);
        // The same loadCountdown(3) request is sent again from onResume whenever all three digit
        // views read "0".
        recordListPresenter.loadCountdown(3);
        initAdapter();
        initOnClick();
        bindSlideTouch();
    }

    /**
     * Handles the two ad lists independently. Each uses only its first item and does nothing when
     * its list is null or empty. Both images load as bitmaps through Glide, and the views become
     * visible only once a bitmap is ready, so an image that fails to load never shows.
     */
    @Override
    public void showBannerAd(BannerAdBean bannerAdBean) {
        // An empty list skips the strip ad entirely and leaves adTitle and adNewSrc unchanged from
        // any earlier response.
        if (CommonUtils2.isCollectionNotEmpty(bannerAdBean.getResultData().getHengfu())){
            adTitle = bannerAdBean.getResultData().getHengfu().get(0).getTitle();
            adNewSrc = bannerAdBean.getResultData().getHengfu().get(0).getNewSrc();
            Glide.with(activity).asBitmap().load(ImageHelper.buildImageUrl((bannerAdBean.getResultData().getHengfu().get(0).getImageUrl()))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    rlBannerAd.setVisibility(View.VISIBLE);
                    ivBannerAd.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load hides the strip container in case an earlier response had
                    // shown it.
                    rlBannerAd.setVisibility(View.GONE);
                }
            });
        }

        // The floating ad follows the same first-item rule as the strip ad above.
        if (CommonUtils2.isCollectionNotEmpty(bannerAdBean.getResultData().getPiaofu())){
            floatingAdTitle = bannerAdBean.getResultData().getPiaofu().get(0).getTitle();
            floatingAdSrc = bannerAdBean.getResultData().getPiaofu().get(0).getNewSrc();
            Glide.with(activity).asBitmap().load(ImageHelper.buildImageUrl((bannerAdBean.getResultData().getPiaofu().get(0).getImageUrl()))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    llFloatingAdClose.setVisibility(View.VISIBLE);
                    ivFloatingAd.setImageBitmap(resource);
                    ivFloatingAdClose.setVisibility(View.VISIBLE);
                    // Starts the tick countdown in adTickHandler as soon as the floating image is
                    // on screen.
                    adTickHandler.sendEmptyMessage(MAX_TICKS);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure only the close button is hidden; the llFloatingAdClose container
                    // keeps whatever visibility it had.
                    ivFloatingAdClose.setVisibility(View.GONE);
                }
            });

            // A hidden close button means the tick count finished. In that case the tap restarts
            // the countdown and runs the mode-1 animation. Only a tap while the close button is
            // showing records a tracking event and opens the ad page, with "0" as the last
            // argument.
            ivFloatingAd.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (ivFloatingAdClose.getVisibility() == View.GONE) {
                        adTickHandler.sendEmptyMessage(MAX_TICKS);
                        AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 1);
                    } else {
                        TrackStore.saveEvent(new TrackEvent(1,"I1001_home_floating_ad_click","I1001_home_floating_ad_click", DeviceIdUtil.getCurrentTime()));
                        AdJumpUtils.openAdPage(activity, floatingAdTitle, floatingAdSrc, "0");
                    }
                }
            });
        }
    }

    /**
     * Pauses the floating ad countdown while the user drags the scroll view and restarts it when
     * the finger lifts. Returning false from onTouch leaves every event to the NestedScrollView,
     * so scrolling keeps working.
     */
    private void bindSlideTouch() {
        slide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // While the close button is still visible, each MOVE only resets the count
                        // and cancels pending ticks. When it is hidden, the mode-1 animation runs
                        // once and floatingAdPaused stops later MOVE events in the same drag from
                        // repeating it.
                        if (!floatingAdPaused && llFloatingAdClose.getVisibility() == View.VISIBLE) {
                            //  滑动时不要关闭广告
                            floatingTickCount = 0;
                            adTickHandler.removeMessages(MAX_TICKS);
                            if (ivFloatingAdClose.getVisibility() == View.GONE) {
                                AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 1);
                                floatingAdPaused = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (llFloatingAdClose.getVisibility() == View.VISIBLE) {
                            // After a drag the count was reset to 0 on MOVE, so this tick starts a
                            // fresh countdown and the mode-2 animation follows about two seconds
                            // after the finger lifts.
                            adTickHandler.sendEmptyMessage(MAX_TICKS);
                            floatingAdPaused = false;
                        }
                        break;
                }
                return false;
            }
        });
    }

    // 初始化适配器
    private void initAdapter() {
        elvlists.add(elvEngineeringEconomy);
        elvlists.add(elvPM);
        elvlists.add(elvRegulationsAndRelated);
        elvlists.add(elvConstructionEngineering);
        elvlists.add(elvElectromechanicalEngineering);
        elvlists.add(elvMunicipalEngineering);
        elvlists.add(elvHighwayEngineering);
        elvlists.add(elvCommunicationsAndPower);
        elvlists.add(elvWaterResourcesAndPower);

        icons.add(ivEngineeringEconomy);
        icons.add(ivPM);
        icons.add(ivRegulationsAndRelated);
        icons.add(ivConstructionEngineering);
        icons.add(ivElectromechanicalEngineering);
        icons.add(ivMunicipalEngineering);
        icons.add(ivHighwayEngineering);
        icons.add(ivCommunicationsAndPower);
        icons.add(ivWaterResourcesAndPower);

        // Each adapter receives its subject's backing list and reports chapter picks to
        // onZhangJieSelected through the listener set next.
        engineeringEconomyAdapter = new ChapterExpandAdapter(engineeringEconomyLists, activity);
        engineeringEconomyAdapter.setOnChapterClickListener(this);
        elvEngineeringEconomy.setAdapter(engineeringEconomyAdapter);

        pmAdapter = new ChapterExpandAdapter(pmLists, activity);
        pmAdapter.setOnChapterClickListener(this);
        elvPM.setAdapter(pmAdapter);

        regulationsAdapter = new ChapterExpandAdapter(regulationsLists, activity);
        regulationsAdapter.setOnChapterClickListener(this);
        elvRegulationsAndRelated.setAdapter(regulationsAdapter);

        constructionAdapter = new ChapterExpandAdapter(constructionLists, activity);
        constructionAdapter.setOnChapterClickListener(this);
        elvConstructionEngineering.setAdapter(constructionAdapter);

        electromechanicalAdapter = new ChapterExpandAdapter(electromechanicalLists, activity);
        electromechanicalAdapter.setOnChapterClickListener(this);
        elvElectromechanicalEngineering.setAdapter(electromechanicalAdapter);

        municipalAdapter = new ChapterExpandAdapter(municipalLists, activity);
        municipalAdapter.setOnChapterClickListener(this);
        elvMunicipalEngineering.setAdapter(municipalAdapter);

        highwayAdapter = new ChapterExpandAdapter(highwayLists, activity);
        highwayAdapter.setOnChapterClickListener(this);
        elvHighwayEngineering.setAdapter(highwayAdapter);

        communicationsAdapter = new ChapterExpandAdapter(communicationsLists, activity);
        communicationsAdapter.setOnChapterClickListener(this);
        elvCommunicationsAndPower.setAdapter(communicationsAdapter);

        waterResourcesAdapter = new ChapterExpandAdapter(waterResourcesLists, activity);
        waterResourcesAdapter.setOnChapterClickListener(this);
        elvWaterResourcesAndPower.setAdapter(waterResourcesAdapter);

        // Child taps of all nine lists come to onChildClick, which tells them apart by the list's
        // view id.
        elvEngineeringEconomy.setOnChildClickListener(this);
        elvPM.setOnChildClickListener(this);
        elvRegulationsAndRelated.setOnChildClickListener(this);
        elvConstructionEngineering.setOnChildClickListener(this);
        elvElectromechanicalEngineering.setOnChildClickListener(this);
        elvMunicipalEngineering.setOnChildClickListener(this);
        elvHighwayEngineering.setOnChildClickListener(this);
        elvCommunicationsAndPower.setOnChildClickListener(this);
        elvWaterResourcesAndPower.setOnChildClickListener(this);
    }

    /**
     * A tap on the strip ad records a tracking event and opens adTitle and adNewSrc with an empty
     * last argument. The two close buttons only change visibility.
     */
    private void initOnClick() {
        rlBannerAd.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                TrackStore.saveEvent(new TrackEvent(1,"I1001_home_waist_line_click",
                        "I1001_home_waist_line_click", DeviceIdUtil.getCurrentTime()));
                AdJumpUtils.openAdPage(activity, adTitle, adNewSrc, "");
            }
        });

        ivFloatingAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the image and close button together; a later showBannerAd response makes
                // the container visible again.
                llFloatingAdClose.setVisibility(View.GONE);
            }
        });

        ivBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBannerAd.setVisibility(View.GONE);
            }
        });
    }

    // 加载科目章节数据
    private void loadTree(int tag) {
        // The flag is cleared when the request is sent, not when it finishes. A second tap before
        // the reply on a still empty list therefore sends another request.
        isRefresh = false;
        recordListPresenter.loadPageWithId(3, tag);
    }

    /**
     * Maps each subject header id to a subject id from 18 to 26, the same ids onDataLoadedWithTag
     * and onChildClick switch on. Example: tapping rlPM while pmAdapter is empty calls
     * loadTree(19). With chapters loaded and no pending refresh, the tap only toggles elvPM and
     * ivPM.
     */
    private void showExpanded(int id) {
        switch (id) {
            case R.id.rlEngineeringEconomy:
                // An empty adapter or a pending refresh makes the tap load data instead of
                // toggling. The expand then happens in onDataLoadedWithTag once the data arrives.
                if (engineeringEconomyAdapter.getGroupCount() == 0 || isRefresh) {
                    //进行展开
                    loadTree(18);
                } else {
                    ExpandViewUtils.toggleExpand(elvEngineeringEconomy, ivEngineeringEconomy);
                }
                break;
            case R.id.rlPM:
                if (pmAdapter.getGroupCount() == 0 || isRefresh) {
                    //进行展开
                    loadTree(19);
                } else {
                    ExpandViewUtils.toggleExpand(elvPM, ivPM);
                }
                break;
            case R.id.rlRegulationsAndRelated:
                if (regulationsAdapter.getGroupCount() == 0 || isRefresh) {
                    //进行展开
                    loadTree(20);
                } else {
                    ExpandViewUtils.toggleExpand(elvRegulationsAndRelated, ivRegulationsAndRelated);
                }
                break;
            case R.id.rlConstructionEngineering:
                if (constructionAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(21);
                } else {
                    ExpandViewUtils.toggleExpand(elvConstructionEngineering, ivConstructionEngineering);
                }
                break;
            case R.id.rlElectromechanicalEngineering:
                if (electromechanicalAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(22);
                } else {
                    ExpandViewUtils.toggleExpand(elvElectromechanicalEngineering, ivElectromechanicalEngineering);
                }
                break;
            case R.id.rlMunicipalEngineering:
                if (municipalAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(23);
                } else {
                    ExpandViewUtils.toggleExpand(elvMunicipalEngineering, ivMunicipalEngineering);
                }
                break;
            case R.id.rlHighwayEngineering:
                if (highwayAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(24);
                } else {
                    ExpandViewUtils.toggleExpand(elvHighwayEngineering, ivHighwayEngineering);
                }
                break;
            case R.id.rlCommunicationsAndPower:
                if (communicationsAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(25);
                } else {
                    ExpandViewUtils.toggleExpand(elvCommunicationsAndPower, ivCommunicationsAndPower);
                }
                break;
            case R.id.rlWaterResourcesAndPower:
                if (waterResourcesAdapter.getGroupCount() == 0 || isRefresh) {
                    loadTree(26);
                } else {
                    ExpandViewUtils.toggleExpand(elvWaterResourcesAndPower, ivWaterResourcesAndPower);
                }
                break;
            // Ids not listed do nothing; onClick routes here every id it does not handle itself.
            default:
                break;
        }
    }

    // 轮播图点击
    @Override
    public void OnBannerClick(int position) {
        // Null lists and out-of-range positions are ignored, and each valid tap records a tracking
        // event first. Ad type "2" always records the click on the server. Other types record it
        // only when the item has a link.
        if (bannerList != null && position < bannerList.size()) {
            TrackStore.saveEvent(new TrackEvent(1,"I1001_home_banner_click","I1001_home_banner_click", DeviceIdUtil.getCurrentTime()));
            currentBanner = bannerList.get(position);
            currentBannerSrc = currentBanner.getNewSrc();
            if (TextUtils.equals(currentBanner.getAdType(), "2")) {
                infoPresenter.requestRecordClick(bannerList.get(position).getTableId());
            } else {
                if (!TextUtils.isEmpty(currentBannerSrc)){
                    infoPresenter.requestRecordClick(bannerList.get(position).getTableId());
                }
            }
            // Types "0" and "1" take the same path: they open the link page with the item's title
            // and table id, and do nothing when the link is empty.
            if (TextUtils.equals(currentBanner.getAdType(), "0")) {
                String title = currentBanner.getNewTitle();
                String newSrc = currentBanner.getNewSrc();
                String tableId = currentBanner.getTableId();
                if (!TextUtils.isEmpty(newSrc)){
                    AdJumpUtils.openAdPage(activity, title, newSrc, tableId);
                }
            } else if (TextUtils.equals(currentBanner.getAdType(), "1")) {
                String title = currentBanner.getNewTitle();
                String newSrc = currentBanner.getNewSrc();
                String tableId = currentBanner.getTableId();
                if (!TextUtils.isEmpty(newSrc)){
                    AdJumpUtils.openAdPage(activity, title, newSrc, tableId);
                }
            } else if (TextUtils.equals(currentBanner.getAdType(), "2")) {
                // getTargetId() must hold a decimal integer here, or Integer.valueOf throws
                // NumberFormatException.
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                intent.putExtra("packageId", Integer.valueOf(currentBanner.getTargetId()));
                intent.putExtra("TableId", currentBanner.getTableId());
                startActivity(intent);
            } else if (TextUtils.equals(currentBanner.getAdType(), "3")) {
                if (TextUtils.equals("1", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYYearTopicActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("2", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYDryCompetitionActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("3", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ModeRankActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("4", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYIntelligentActivity.class);
                    startActivity(intent);
                }else if (TextUtils.equals("5", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYErrorSubjectActivity.class);
                    startActivity(intent);
                }else if (TextUtils.equals("6", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, MyInvite.class);
                    startActivity(intent);
                }else if (TextUtils.equals("7", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, MySign.class);
                    startActivity(intent);
                }else if (TextUtils.equals("8", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, YouHuiQuanActivity.class);
                    startActivity(intent);
                }else if (TextUtils.equals("9", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYMessageCenterActivity.class);
                    intent.putExtra("msgType", 2);
                    startActivity(intent);
                }else if (TextUtils.equals("10", currentBanner.getPageParameters())) {
                    Intent intent = new Intent(activity, ZYMessageCenterActivity.class);
                    intent.putExtra("msgType", 3);
                    startActivity(intent);
                }
            } else if (TextUtils.equals(currentBanner.getAdType(), "4")) {
                // Type "4" hands the applet id, page URL and page parameters to AppletUtils. Any
                // other ad type only gets the tracking and click records above.
                AppletUtils.openApplet(activity, currentBanner.getAppletsId(), currentBanner.getPageUrl(), currentBanner.getPageParameters());
            }
        }
    }

    /**
     * Sets the height of the bottom spacer view; a call made before the views are bound is ignored
     * instead of failing on null.
     */
    public void setBottomHeight(int height) {
        if (vBottom == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = vBottom.getLayoutParams();
        layoutParams.height = height;
        vBottom.setLayoutParams(layoutParams);
    }

    /**
     * Called by the chapter adapters. When checkLoginOrLogin returns false, nothing is requested.
     * Otherwise the title suffix is saved as the later paper name, and the paper request goes out
     * with "0" in the slot where onChildClick passes a sub-section id.
     */
    @Override
    public void onZhangJieSelected(String selectChapterId, String selectSectionId, String titleSuffix) {
        if (CommonUtils2.checkLoginOrLogin(activity)) {
            paperId = titleSuffix;
            requestPaperList(selectChapterId + "", selectSectionId, "0");
        }
    }

    // 标记章节需重新加载并收起全部列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearData(MainEvent event) {
        // This marks the data as stale and empties every list, so each one reloads the next time
        // its header is tapped.
        isRefresh = true;
        ExpandViewUtils.collapseAll(elvlists, icons);
        clearChapters(engineeringEconomyLists, engineeringEconomyAdapter);
        clearChapters(pmLists, pmAdapter);
        clearChapters(regulationsLists, regulationsAdapter);
        clearChapters(constructionLists, constructionAdapter);
        clearChapters(electromechanicalLists, electromechanicalAdapter);
        clearChapters(municipalLists, municipalAdapter);
        clearChapters(highwayLists, highwayAdapter);
        clearChapters(communicationsLists, communicationsAdapter);
        clearChapters(waterResourcesLists, waterResourcesAdapter);
    }

    /**
     * Empties the list that was given to the adapter at construction and notifies the adapter so
     * the list view redraws.
     */
    private void clearChapters(List<ZYZhangJieExamListBean.DataBean> list, ChapterExpandAdapter adapter) {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends column 3 with the subject, chapter and sub-section ids; the reply comes back to
     * showKaoDianPaper.
     */
    private void requestPaperList(String selectChapterId, String selectSectionId, String titleSuffix) {
        if (paperRequester == null) {
            paperRequester = new KaoDianPaperPresenter2(this);
        }
        paperRequester.loadKaoDianPaper(3, selectChapterId, selectSectionId, titleSuffix);
    }

    // 考点试卷请求回调
    @Override
    public void showKaoDianPaper(ZYKaoDianPaperBean bean) {
        // The result is compared as the string "true". A missing data object and an empty paper id
        // both show the same toast, and any other result shows the server's error message.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    // The paper id must be a decimal integer string, or parseInt throws. This
                    // local shadows the paperId field, which keeps the name later passed to the
                    // answering screen. Paper type 1 goes to openPaper.
                    Integer paperId = Integer.parseInt(bean.getData().getPaperId());
                    openPaper(paperId, 1);
                } else {
                    Toast.makeText(activity, "试卷出错，请联系班主任", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "试卷出错，请联系班主任", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开试卷
     */
    private void openPaper(int mPaperId, int mPaperType) {
        // 离线+缓存中开
        if (OfflineStore.isQuestionSaved(activity, mPaperId, "0")) {
            // A paper saved offline under this id and "0" is read from OfflineStore, converted,
            // stored in AnswerCardManager and opened in mode 2 without any presenter request.
            ZYPaperQuestionListBean paperQuestionList = new ZYPaperQuestionListBean();
            paperQuestionList = PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(activity, mPaperId, mPaperType, 0));
            AnswerCardManager.getInstance().setPaper(paperQuestionList);
            openDatiActivity(paperQuestionList.getPaperId(), 2, paperId, 1);
        } else {
            // Otherwise the course presenter loads the paper; onDataLoaded stores and opens a
            // ZYPaperQuestionListBean the same way as the offline branch.
            if (coursePresenter == null) {
                coursePresenter = new CourseListPresenter(this, activity);
            }
            coursePresenter.loadPage(mPaperId, mPaperType, 0, 0, 0);
        }
    }

    /**
     * Builds the answering-screen intent. key_paper_type is always 1 and the column id always 3,
     * whatever the caller passes. type goes to key_mode and kaoShiMoShi to key_kaoshi_moshi, and
     * both callers pass mode 2 and kaoShiMoShi 1.
     */
    private void openDatiActivity(int selectPaperId, int type, String paperName, int kaoShiMoShi) {

        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", selectPaperId);
        intent.putExtra("key_paper_name", paperName);// 试卷名称
        intent.putExtra("key_paper_type", 1);// 试卷类型
        intent.putExtra("key_mode", type);// 模式 考试 背题
        intent.putExtra("key_lanmuid", 3);// 栏目id
        intent.putExtra("key_is_cache_subject", 0);// 是否缓存题目
        intent.putExtra("key_kaoshi_moshi", kaoShiMoShi);// 考试模式
        intent.putExtra("key_redo", 0);// 0 做题  1 重做
        startActivity(intent);
        // Set after the screen starts so that onResume reloads the current subject's chapters when
        // the user comes back.
        shouldRefreshChapterOnResume = true;
    }

    /**
     * Like onZhangJieSelected, this acts only after a login check. The list's view id picks the
     * subject id and backing list, and groupPosition and childPosition index into that list, so
     * they must fall within the loaded data. Returning false leaves the tap to the list's default
     * handling.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (CommonUtils2.checkLoginOrLogin(activity)) {
            switch (parent.getId()) {
                case R.id.elvEngineeringEconomy:
                    requestPaperList(Integer.toString(18), engineeringEconomyLists.get(groupPosition).getBigZhangJieId(), engineeringEconomyLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvPM:
                    requestPaperList(Integer.toString(19), pmLists.get(groupPosition).getBigZhangJieId(), pmLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvRegulationsAndRelated:
                    requestPaperList(Integer.toString(20), regulationsLists.get(groupPosition).getBigZhangJieId(), regulationsLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvConstructionEngineering:
                    requestPaperList(Integer.toString(21), constructionLists.get(groupPosition).getBigZhangJieId(), constructionLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvElectromechanicalEngineering:
                    requestPaperList(Integer.toString(22), electromechanicalLists.get(groupPosition).getBigZhangJieId(), electromechanicalLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvMunicipalEngineering:
                    requestPaperList(Integer.toString(23), municipalLists.get(groupPosition).getBigZhangJieId(), municipalLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvHighwayEngineering:
                    requestPaperList(Integer.toString(24), highwayLists.get(groupPosition).getBigZhangJieId(), highwayLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvCommunicationsAndPower:
                    requestPaperList(Integer.toString(25), communicationsLists.get(groupPosition).getBigZhangJieId(), communicationsLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvWaterResourcesAndPower:
                    requestPaperList(Integer.toString(26), waterResourcesLists.get(groupPosition).getBigZhangJieId(), waterResourcesLists.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * The reply to a carousel click record needs no handling, so its body is ignored.
     */
    @Override
    public void showBannerClickResult(EmptyBean body) {

    }

    /**
     * Null or empty lists are ignored and the current carousel stays. A list that arrives after
     * the view is unbound is dropped.
     */
    @Override
    public void showInformationCarousel(List<ZYInformationCarousel.DataBean> list) {
        if (list != null && list.size() > 0) {
            if (questionsBander == null) {
                return;
            }
            if (bannerList != null && bannerList.size() != 0) {
                bannerList.clear();
            }
            bannerList = list;
            if (bannerUrlList != null && bannerUrlList.size() != 0) {
                bannerUrlList.clear();
            }
            // Null items and items without an image URL are skipped when the URL list is built.
            for (int i = 0; i < list.size(); i++) {
                ZYInformationCarousel.DataBean dataBean = list.get(i);
                if (dataBean != null) {
                    String newImage = dataBean.getNewImage();
                    if (!TextUtils.isEmpty(newImage)) {
                        bannerUrlList.add(newImage);
                    }
                }
            }
            // The carousel auto-plays every 3000 ms and reports taps to OnBannerClick.
            questionsBander.setBannerStyle(1).setImageLoader(new BannerImageLoader(1)).setImages(bannerUrlList).setBannerAnimation(Transformer.Default).setDelayTime(3000).isAutoPlay(true).setIndicatorGravity(6)
                    .setOnBannerListener(this).start();
        }
    }

    // 目录
    @Override
    public void onDataLoadedWithTag(Object tag, Object object) {
        // The tag is cast to int and kept as mSubjectId, and each chapter item gets that id as a
        // string before it is stored. Example: tag 21 stamps "21" on every item and refills
        // constructionLists.
        ZYZhangJieExamListBean bean = (ZYZhangJieExamListBean) object;
        mSubjectId = (int) tag;
        for (int j = 0; j < bean.getData().size(); j++) {
            bean.getData().get(j).setmSubjectId(mSubjectId + "");
        }
        switch (mSubjectId) {
            case 18:
                // On the reload after a paper, shouldRefreshChapterOnResume is true and the toggle
                // is skipped. On a tap-triggered load it is false, so the list toggles as the
                // header tap asked.
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvEngineeringEconomy, ivEngineeringEconomy);
                }
                // The list is refilled in place because this list object is the one handed to the
                // adapter in initAdapter.
                engineeringEconomyLists.clear();
                engineeringEconomyLists.addAll(bean.getData());
                engineeringEconomyAdapter.notifyDataSetChanged();
                break;
            case 19:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvPM, ivPM);
                }
                pmLists.clear();
                pmLists.addAll(bean.getData());
                pmAdapter.notifyDataSetChanged();
                break;
            case 20:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvRegulationsAndRelated, ivRegulationsAndRelated);
                }
                regulationsLists.clear();
                regulationsLists.addAll(bean.getData());
                regulationsAdapter.notifyDataSetChanged();
                break;
            case 21:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvConstructionEngineering, ivConstructionEngineering);
                }
                constructionLists.clear();
                constructionLists.addAll(bean.getData());
                constructionAdapter.notifyDataSetChanged();
                break;
            case 22:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvElectromechanicalEngineering, ivElectromechanicalEngineering);
                }
                electromechanicalLists.clear();
                electromechanicalLists.addAll(bean.getData());
                electromechanicalAdapter.notifyDataSetChanged();
                break;
            case 23:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvMunicipalEngineering, ivMunicipalEngineering);
                }
                municipalLists.clear();
                municipalLists.addAll(bean.getData());
                municipalAdapter.notifyDataSetChanged();
                break;
            case 24:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvHighwayEngineering, ivHighwayEngineering);
                }
                highwayLists.clear();
                highwayLists.addAll(bean.getData());
                highwayAdapter.notifyDataSetChanged();
                break;
            case 25:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvCommunicationsAndPower, ivCommunicationsAndPower);
                }
                communicationsLists.clear();
                communicationsLists.addAll(bean.getData());
                communicationsAdapter.notifyDataSetChanged();
                break;
            case 26:
                if (!shouldRefreshChapterOnResume) {
                    ExpandViewUtils.toggleExpand(elvWaterResourcesAndPower, ivWaterResourcesAndPower);
                }
                waterResourcesLists.clear();
                waterResourcesLists.addAll(bean.getData());
                waterResourcesAdapter.notifyDataSetChanged();
                break;
        }
        // Cleared after every chapter response, including a tag outside 18 to 26, which changes no
        // list.
        shouldRefreshChapterOnResume = false;
    }

    // 试卷或倒计时
    @Override
    public void onDataLoaded(Object obj) {
        // Two reply types arrive here. A paper's questions are stored in AnswerCardManager, passed
        // to uploadQuestions with 1 and "0", and opened in mode 2. Any other object is treated as
        // a DownTimeBean countdown.
        if (obj instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean bean = (ZYPaperQuestionListBean) obj;
            AnswerCardManager.getInstance().setPaper(bean);
            uploadQuestions(bean, 1, "0");
            openDatiActivity(bean.getPaperId(), 2, paperId, 1);
        } else {
            // The countdown is split into digits: tvFirstTime holds hundreds, tvTwoTime tens and
            // tvThreeTime units. Example 257: 257 % 100 % 10 = 7, 257 / 10 % 10 = 5 and 257 / 100
            // = 2. Example 42: units 2 and tens 4, with hundreds untouched. Below 10 only the
            // units view is written, and views not written keep their earlier text.
            int time = (int) ((DownTimeBean) obj).getData();
            try {
                if (time < 10) {
                    tvThreeTime.setText(time + "");
                } else if (time < 100) {
                    int unitsDigit = time % 10;
                    tvThreeTime.setText(unitsDigit + "");
                    int tensDigit = time / 10;
                    tvTwoTime.setText(tensDigit + "");
                } else {
                    int unitsDigit = time % 100 % 10;
                    int tensDigit = time / 10 % 10;
                    tvThreeTime.setText(unitsDigit + "");
                    tvTwoTime.setText(tensDigit + "");
                    int hundredsDigit = time / 100;
                    tvFirstTime.setText(hundredsDigit + "");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unregisters from EventBus. If a visit is still being timed, it records the visit's length in
     * whole seconds with event type 2. The cast applies to duration before the division, so 65,400
     * ms becomes 65.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        long duration = System.currentTimeMillis() - enterTime;
        if (enterTime != 0) {
            TrackStore.saveEvent(new TrackEvent(2, (int) duration / 1000, "I1001_tiku_page", "I1001_tiku_page", DeviceIdUtil.getCurrentTime()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the visible time with event type 1 and resets enterTime to 0. This keeps
        // onDestroy from recording the same stretch again and lets onResume start a new one.
        long duration = System.currentTimeMillis() - enterTime;
        if (enterTime != 0) {
            TrackStore.saveEvent(new TrackEvent(1, (int) duration / 1000, "I1001_tiku_page", "I1001_tiku_page", DeviceIdUtil.getCurrentTime()));
            enterTime = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the subject whose paper was just opened. Its response skips the expand toggle
        // because the flag is still set until the data arrives.
        if (shouldRefreshChapterOnResume) {
            loadTree(mSubjectId);
        }
        try {
            // All three digits showing "0" triggers a fresh countdown request.
            if (tvFirstTime.getText().toString().equals("0") && tvTwoTime.getText().toString().equals("0") && tvThreeTime.getText().toString().equals("0")) {
                if (recordListPresenter != null) {
                    recordListPresenter.loadCountdown(3);
                }
            }
        } catch (Exception e) {
        }
        // Starts timing only when no stretch is running, so a start time already set by
        // setUserVisibleHint is kept.
        if (enterTime == 0) {
            enterTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports page start to the analytics SDK only when the fragment is resumed, visible and has
     * its view. Every other call, including becoming hidden, reports page end. Becoming visible
     * also records a tracking event and restarts the visit timer, overwriting any earlier start.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && isViewCreated) {
            MobclickAgent.onPageStart(HomeOneJianFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(HomeOneJianFragment.class.getSimpleName());
        }
        if (isVisibleToUser) {
            TrackStore.saveEvent(new TrackEvent(1,"I1001_tiku_first_builder",
                    "I1001_tiku_first_builder", DeviceIdUtil.getCurrentTime()));
            enterTime = System.currentTimeMillis();
        }
    }

    /**
     * ButterKnife routes the four shortcut texts and the nine subject headers here. Each shortcut
     * needs a login, reuses paperIntent with columnID 3 and sends an analytics event. All but the
     * error-book shortcut also record a TrackStore event.
     */
    @OnClick({R.id.tvHomeHistoryTitle, R.id.tvHomeMode, R.id.tvHomeZhiNeng, R.id.tvHomeMyError,
            R.id.rlEngineeringEconomy, R.id.rlPM, R.id.rlRegulationsAndRelated, R.id.rlConstructionEngineering,
            R.id.rlMunicipalEngineering, R.id.rlHighwayEngineering, R.id.rlElectromechanicalEngineering,
            R.id.rlCommunicationsAndPower, R.id.rlWaterResourcesAndPower})
    public void onClick(View view) {
        switch (view.getId()) {// 点击进来的控件统计
            case R.id.tvHomeHistoryTitle:
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(1,"I1001_tiku_past_years_paper",
                            "I1001_tiku_past_years_paper", DeviceIdUtil.getCurrentTime()));
                    // paperIntent is one object reused across taps. setClass swaps its target each
                    // time, and columnID is rewritten with the same value.
                    paperIntent.setClass(activity, ZYYearTopicActivity.class);
                    paperIntent.putExtra("columnID", 3);
                    startActivity(paperIntent);
                    MobclickAgent.onEvent(activity, "real_problems");
                }
                break;
            case R.id.tvHomeMode:
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(1,"I1001_tiku_mock",
                            "I1001_tiku_mock", DeviceIdUtil.getCurrentTime()));
                    paperIntent.setClass(activity, ZYDryCompetitionActivity.class);
                    paperIntent.putExtra("columnID", 3);
                    startActivity(paperIntent);
                    MobclickAgent.onEvent(activity, "model_test_contest");
                }
                break;
            case R.id.tvHomeMyError:
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    paperIntent.setClass(activity, ZYErrorSubjectActivity.class);
                    paperIntent.putExtra("columnID", 3);
                    startActivity(paperIntent);
                    MobclickAgent.onEvent(activity, "wrong_problem");
                }
                break;
            case R.id.tvHomeZhiNeng:
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(1,"I1001_tiku_mind_test_paper",
                            "I1001_tiku_mind_test_paper", DeviceIdUtil.getCurrentTime()));
                    paperIntent.setClass(activity, ZYIntelligentActivity.class);
                    paperIntent.putExtra("columnID", 3);
                    startActivity(paperIntent);
                    MobclickAgent.onEvent(activity, "intelligent_test_paper");
                }
                break;
            default:
                // Subject header ids fall through to showExpanded, which loads or toggles that
                // subject's list.
                showExpanded(view.getId());
                break;
        }
    }
}
