/*
 * Runs a home tab with chapter practice for seven subjects, a rotating carousel, a banner ad, a
 * floating ad and an exam countdown. Tapping a subject header either loads that subject's chapters
 * through RecordListPresenter, which answer in onDataLoadedWithTag tagged with the same subject
 * id, or simply toggles the already loaded list. Picking a chapter asks KaoDianPaperPresenter2 for
 * a paper id; showKaoDianPaper passes it to openOrFetchPaper, which reads OfflineStore or asks
 * CourseListPresenter before ZYDatiActivity opens. The fragment is the callback target of every
 * presenter it creates, and an EventBus MainEvent empties all lists and sets dataCleared so the
 * next tap reloads. Visible time is measured from pageStartTime and saved as a tracking event on
 * pause or destroy.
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
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.sign.MyInvite;
import com.zalronix.zybuilder.sign.MySign;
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
 * Implements the view callbacks of its presenters, the carousel click listener and both
 * chapter-list listeners, so every network result and list tap comes back into this one object.
 */
public class HomeErJianFragment extends BaseFragment implements HomeBannerContract.HomeBannerView, OnBannerListener,
        ChapterExpandAdapter.OnZhangJieSelectedListener, ExpandableListView.OnChildClickListener, KaoDianPaperContract.View2 {


    /**
     * Header arrow icons, one per subject; each is handed to ExpandViewUtils together with the
     * list of the same subject so the icon follows that list's open or closed state.
     */
    @BindView(R.id.ivWaterResourcesAndPower)
    ImageView ivWaterResourcesAndPower;

    @BindView(R.id.ivHighwayEngineering)
    ImageView ivHighwayEngineering;

    @BindView(R.id.ivMunicipalEngineering)
    ImageView ivMunicipalEngineering;

    @BindView(R.id.ivElectromechanicalEngineering)
    ImageView ivElectromechanicalEngineering;

    @BindView(R.id.ivConstructionEngineering)
    ImageView ivConstructionEngineering;


    @BindView(R.id.ivConstructionManagement)
    ImageView ivConstructionManagement;

    @BindView(R.id.ivRegulationsAndRelated)
    ImageView ivRegulationsAndRelated;

    // 广告项：添加关闭按钮
    @BindView(R.id.ivBannerAd)
    ImageView ivBannerAd;

    /**
     * Hides the whole rlBannerAd container when tapped; showBannerAd makes it visible again only
     * after an image loads.
     */
    @BindView(R.id.ivBannerClose)
    ImageView ivBannerClose;
    /**
     * The floating ad image sits in llFloatingAdClose; its close icon also marks state, since a
     * hidden icon makes the first image tap reveal it rather than open the ad.
     */
    @BindView(R.id.ivFloatingAd)
    ImageView ivFloatingAd;

    @BindView(R.id.ivFloatingAdClose)
    ImageView ivFloatingAdClose;

    /**
     * Seven chapter lists, each backed by its own ArrayList and ChapterExpandAdapter; the list's
     * view id picks the subject in onChildClick.
     */
    @BindView(R.id.elvWaterResourcesAndPower)
    NestedExpandaleListView elvWaterResourcesAndPower;

    @BindView(R.id.elvHighwayEngineering)
    NestedExpandaleListView elvHighwayEngineering;

    @BindView(R.id.elvMunicipalEngineering)
    NestedExpandaleListView elvMunicipalEngineering;

    @BindView(R.id.elvElectromechanicalEngineering)
    NestedExpandaleListView elvElectromechanicalEngineering;

    @BindView(R.id.elvConstructionEngineering)
    NestedExpandaleListView elvConstructionEngineering;


    @BindView(R.id.elvConstructionManagement)
    NestedExpandaleListView elvConstructionManagement;

    @BindView(R.id.elvRegulationsAndRelated)
    NestedExpandaleListView elvRegulationsAndRelated;

    @BindView(R.id.llFloatingAdClose)
    LinearLayout llFloatingAdClose;

    /**
     * Kept in matching order, so index i of expandIcons is the icon of index i of expandListViews;
     * clearData hands both to ExpandViewUtils.collapseAll.
     */
    private List<NestedExpandaleListView> expandListViews;
    private List<ImageView> expandIcons;

    /**
     * Countdown digits: hundreds, tens and units, filled by onDataLoaded and checked in onResume.
     */
    @BindView(R.id.tvFirstTime)
    TextView tvFirstTime;
    @BindView(R.id.tvTwoTime)
    TextView tvTwoTime;
    @BindView(R.id.tvThreeTime)
    TextView tvThreeTime;

    /**
     * One Intent reused for every shortcut in onClick; only its target class is swapped, so extras
     * put earlier stay on it.
     */
    private Intent classIntent;
    @BindView(R.id.bannerErJian)
    Banner questionsBander;
    @BindView(R.id.rlBannerAd)
    RelativeLayout rlBannerAd;
    /**
     * Holds the carousel items in server order, so OnBannerClick can look up the tapped position;
     * null until the first non-empty carousel arrives.
     */
    private List<ZYInformationCarousel.DataBean> bannerList;
    private List<String> bannerImageUrls;
    private ZYInformationCarousel.DataBean currentBannerData;

    private String bannerUrl;

    /**
     * Created on the first chapter selection, not in initViews.
     */
    private KaoDianPaperPresenter2 paperPresenter;

    /**
     * Set after ZYDatiActivity starts; the next onResume reloads the last subject, and
     * onDataLoadedWithTag then fills the list without toggling it open or shut before clearing the
     * flag.
     */
    private boolean skipAnimation;

    /**
     * Subject id of the most recent chapter list loaded; onResume reloads this one after returning
     * from an exam.
     */
    private int subjectType;

    @BindView(R.id.slide)
    NestedScrollView slide;

    /**
     * Serves both the countdown (loadCountdown) and the chapter lists (loadPageWithId).
     */
    private RecordListPresenter downTimePresenter;

    /**
     * Carousel, banner ad and click recording all go through this presenter.
     */
    private InfoCarouselPresenter adPresenter;
    //用来记录在线学习的时长
    private long pageStartTime;

    /**
     * Empty spacer at the bottom of the layout whose height the host sets via setBottomHeight.
     */
    @BindView(R.id.v_bottom_home)
    View vBottom;

    /**
     * Each adapter keeps the list instance it was built with, so data is swapped by clear and
     * addAll on that same list, never by assigning a new one.
     */
    private ChapterExpandAdapter constructionManagementAdapter;
    private List<ZYZhangJieExamListBean.DataBean> constructionManagementList = new ArrayList<>();

    private ChapterExpandAdapter regulationsAdapter;
    /**
     * True after clearData; makes toggleSection reload a section even when its adapter still
     * reports groups.
     */
    private boolean dataCleared = false;
    private List<ZYZhangJieExamListBean.DataBean> regulationsList = new ArrayList<>();

    private ChapterExpandAdapter constructionEngineeringAdapter;
    private List<ZYZhangJieExamListBean.DataBean> constructionEngineeringList = new ArrayList<>();

    private ChapterExpandAdapter electromechanicalAdapter;
    private List<ZYZhangJieExamListBean.DataBean> electromechanicalList = new ArrayList<>();

    private ChapterExpandAdapter municipalAdapter;
    private List<ZYZhangJieExamListBean.DataBean> municipalList = new ArrayList<>();

    private ChapterExpandAdapter highwayAdapter;
    private List<ZYZhangJieExamListBean.DataBean> highwayList = new ArrayList<>();

    private ChapterExpandAdapter waterResourcesAdapter;
    private List<ZYZhangJieExamListBean.DataBean> waterResourcesList = new ArrayList<>();

    /**
     * Created lazily when a paper is not found offline.
     */
    private CourseListPresenter zhangJiePresenter;
    /**
     * Title of the chapter last chosen via onZhangJieSelected; onChildClick leaves it unchanged,
     * so papers opened that way carry the last title set.
     */
    private String paperName;

    /**
     * Filled by showBannerAd; they stay empty until an ad response arrives, and the click
     * listeners read whatever they hold at tap time.
     */
    private String bannerTitle = "";
    private String bannerJumpUrl = "";
    private String floatingAdTitle = "";
    private String floatingAdUrl = "";


    /**
     * Passes the same 4 that this fragment uses in its other requests, plus the subject and
     * chapter ids; the reply lands in showKaoDianPaper.
     */
    private void requestExamPaper(String subjectId, String bigZhangJieId, String smallZhangJieId) {
        if (paperPresenter == null) {
            paperPresenter = new KaoDianPaperPresenter2(this);
        }
        paperPresenter.loadKaoDianPaper(4, subjectId, bigZhangJieId, smallZhangJieId);
    }

    /**
     * Opens a paper from the offline store when it is saved there. Otherwise it asks the server,
     * and that result comes back through onDataLoaded. Both paths end in startDatiActivity with
     * the paperName set by the last chapter selection.
     */
    private void openOrFetchPaper(int paperId, int redo) {
        // The offline lookup uses "0" here while the question read below passes redo through, so
        // an offline hit depends on both calls finding the same stored paper.
        boolean paperExists = OfflineStore.isQuestionSaved(activity, paperId, "0");

        if (paperExists) {
            new ZYPaperQuestionListBean();
            // Converts the stored questions into the same bean type the server path yields, so
            // AnswerCardManager and ZYDatiActivity get one shape either way.
            ZYPaperQuestionListBean localBean = PaperBeanConverter.toPaperQuestionListBean(
                    OfflineStore.listPaperQuestions(activity, paperId, redo, 0));
            AnswerCardManager.getInstance().setPaper(localBean);
            startDatiActivity(localBean.getPaperId(), 2, paperName, 1);
        } else {
            if (zhangJiePresenter == null) {
                zhangJiePresenter = new CourseListPresenter(this, activity);
            }
            // The loaded paper comes back through onDataLoaded as a ZYPaperQuestionListBean.
            zhangJiePresenter.loadPage(paperId, redo, 0, 0, 0);
        }
    }

    /**
     * Pauses the floating ad's auto timer while the page is dragged and restarts it when the
     * finger lifts.
     */
    private void setupScrollListener() {
        slide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Runs only once per drag: after the first MOVE sets floatingAdPaused,
                        // later MOVE events break here, as they do when the ad is not shown.
                        if (floatingAdPaused || llFloatingAdClose.getVisibility() != View.VISIBLE) break;
                        // Resetting the counter and dropping queued ticks stops the handler from
                        // reaching its third tick mid-drag.
                        adCounter = 0;
                        adHandler.removeMessages(ADSWITCH);
                        // If the close icon is hidden, it is shown with mode 1 and the pause is
                        // recorded.
                        if (ivFloatingAdClose.getVisibility() == View.GONE) {
                            AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 1);
                            floatingAdPaused = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On lift the timer restarts from an immediate tick, so the ad changes
                        // again about two seconds later if nothing interrupts.
                        if (llFloatingAdClose.getVisibility() == View.VISIBLE) {
                            adHandler.sendEmptyMessage(ADSWITCH);
                            floatingAdPaused = false;
                        }
                        break;
                }
                // Returning false leaves the touch to NestedScrollView, so scrolling still works.
                return false;
            }
        });
    }

    /**
     * Must run after view binding and after initViews has created expandListViews and expandIcons,
     * since it adds to both.
     */
    private void initExpandableLists() {
        // Add all list views
        expandListViews.add(elvConstructionManagement);
        expandListViews.add(elvRegulationsAndRelated);
        expandListViews.add(elvConstructionEngineering);
        expandListViews.add(elvElectromechanicalEngineering);
        expandListViews.add(elvMunicipalEngineering);
        expandListViews.add(elvHighwayEngineering);
        expandListViews.add(elvWaterResourcesAndPower);

        // Add all icons
        expandIcons.add(ivConstructionManagement);
        expandIcons.add(ivRegulationsAndRelated);
        expandIcons.add(ivConstructionEngineering);
        expandIcons.add(ivElectromechanicalEngineering);
        expandIcons.add(ivMunicipalEngineering);
        expandIcons.add(ivHighwayEngineering);
        expandIcons.add(ivWaterResourcesAndPower);

        // Initialize adapters
        constructionManagementAdapter = new ChapterExpandAdapter(constructionManagementList, activity);
        constructionManagementAdapter.setOnZhangJieSelectedListener(this);
        elvConstructionManagement.setAdapter(constructionManagementAdapter);

        regulationsAdapter = new ChapterExpandAdapter(regulationsList, activity);
        regulationsAdapter.setOnZhangJieSelectedListener(this);
        elvRegulationsAndRelated.setAdapter(regulationsAdapter);

        constructionEngineeringAdapter = new ChapterExpandAdapter(constructionEngineeringList, activity);
        constructionEngineeringAdapter.setOnZhangJieSelectedListener(this);
        elvConstructionEngineering.setAdapter(constructionEngineeringAdapter);

        electromechanicalAdapter = new ChapterExpandAdapter(electromechanicalList, activity);
        electromechanicalAdapter.setOnZhangJieSelectedListener(this);
        elvElectromechanicalEngineering.setAdapter(electromechanicalAdapter);

        municipalAdapter = new ChapterExpandAdapter(municipalList, activity);
        municipalAdapter.setOnZhangJieSelectedListener(this);
        elvMunicipalEngineering.setAdapter(municipalAdapter);

        highwayAdapter = new ChapterExpandAdapter(highwayList, activity);
        highwayAdapter.setOnZhangJieSelectedListener(this);
        elvHighwayEngineering.setAdapter(highwayAdapter);

        waterResourcesAdapter = new ChapterExpandAdapter(waterResourcesList, activity);
        waterResourcesAdapter.setOnZhangJieSelectedListener(this);
        elvWaterResourcesAndPower.setAdapter(waterResourcesAdapter);

        // Set click listeners
        elvConstructionManagement.setOnChildClickListener(this);
        elvRegulationsAndRelated.setOnChildClickListener(this);
        elvConstructionEngineering.setOnChildClickListener(this);
        elvElectromechanicalEngineering.setOnChildClickListener(this);
        elvMunicipalEngineering.setOnChildClickListener(this);
        elvHighwayEngineering.setOnChildClickListener(this);
        elvWaterResourcesAndPower.setOnChildClickListener(this);
    }

    private void setupAdClicks() {
        // heng
        rlBannerAd.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                TrackStore.saveEvent(new TrackEvent(
                        Integer.valueOf(2),
                        "I1001_home_waist_line_click",
                        "I1001_home_waist_line_click",
                        DeviceIdUtil.getCurrentTime()
                ));
                AdJumpUtils.openAdPage(activity, bannerTitle, bannerJumpUrl, "");
            }
        });
        // Hiding the container also makes the scroll listener and onResourceReady checks treat the
        // floating ad as absent.
        ivFloatingAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFloatingAdClose.setVisibility(View.GONE);
            }
        });

        ivBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlBannerAd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clearing dataCleared here is safe for the other sections: clearData also empties them, so
     * each reloads on its next tap.
     */
    private void loadExamList(int subjectId) {
        dataCleared = false;
        // The chapter list arrives in onDataLoadedWithTag, which expands the section there.
        downTimePresenter.loadPageWithId(4, subjectId);
    }

    /**
     * Saves one tracking event with the seconds spent on the page since pageStartTime; a zero
     * start means nothing is being timed.
     */
    private void recordPageDuration() {
        if (pageStartTime == 0) return;

        // The millisecond difference is cast to int before dividing, e.g. 90,500 ms gives 90500 /
        // 1000 = 90 seconds.
        int duration = (int) (System.currentTimeMillis() - pageStartTime) / 1000;
        TrackStore.saveEvent(new TrackEvent(
                Integer.valueOf(2),
                duration,
                "I1001_tiku_page",
                "I1001_tiku_page",
                DeviceIdUtil.getCurrentTime()
        ));
        // Resetting to zero keeps onPause followed by onDestroy from saving the same span twice.
        pageStartTime = 0;
    }

    /**
     * Receives a header view id; a section with no groups, or any section after clearData, loads
     * from the server, otherwise it just opens or closes.
     */
    private void toggleSection(int type) {
        switch (type) {
            case R.id.rlConstructionManagement:
                // Example: first tap on the management header finds 0 groups and calls
                // loadExamList(27); a later tap finds groups and only toggles.
                if (constructionManagementAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(27);
                } else {
                    ExpandViewUtils.toggleExpand(elvConstructionManagement, ivConstructionManagement);
                }
                break;
            case R.id.rlRegulationsAndRelated:
                if (regulationsAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(28);
                } else {
                    ExpandViewUtils.toggleExpand(elvRegulationsAndRelated, ivRegulationsAndRelated);
                }
                break;
            case R.id.rlConstructionEngineering:
                if (constructionEngineeringAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(29);
                } else {
                    ExpandViewUtils.toggleExpand(elvConstructionEngineering, ivConstructionEngineering);
                }
                break;
            case R.id.rlElectromechanicalEngineering:
                if (electromechanicalAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(30);
                } else {
                    ExpandViewUtils.toggleExpand(elvElectromechanicalEngineering, ivElectromechanicalEngineering);
                }
                break;
            case R.id.rlMunicipalEngineering:
                if (municipalAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(31);
                } else {
                    ExpandViewUtils.toggleExpand(elvMunicipalEngineering, ivMunicipalEngineering);
                }
                break;
            case R.id.rlHighwayEngineering:
                if (highwayAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(32);
                } else {
                    ExpandViewUtils.toggleExpand(elvHighwayEngineering, ivHighwayEngineering);
                }
                break;
            case R.id.rlWaterResourcesAndPower:
                if (waterResourcesAdapter.getGroupCount() == 0 || dataCleared) {
                    loadExamList(90);
                } else {
                    ExpandViewUtils.toggleExpand(elvWaterResourcesAndPower, ivWaterResourcesAndPower);
                }
                break;
        }
    }

    /**
     * Builds the exam screen intent; paper type, column 4, cache flag 0 and redo 0 are fixed,
     * while id, name, mode and exam mode come from the caller.
     */
    private void startDatiActivity(int paperId, int watchType, String paperName, int examMode) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", 1);
        intent.putExtra("key_mode", watchType);
        intent.putExtra("key_lanmuid", 4);
        intent.putExtra("key_is_cache_subject", 0);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_redo", 0);
        startActivity(intent);
        // Tells onResume to refresh the current subject once the user returns from the exam.
        skipAnimation = true;
    }

    /**
     * Order matters: the two lists must exist before initExpandableLists fills them, and
     * downTimePresenter must exist before any header tap calls loadExamList.
     */
    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so clearData receives MainEvent only
        // while the fragment lives.
        EventBus.getDefault().register(this);
        expandListViews = new ArrayList<>();
        expandIcons = new ArrayList<>();

        classIntent = new Intent();
        bannerImageUrls = new ArrayList<>();
        // Both banner requests go out at once; their replies come back separately in
        // showInformationCarousel and showBannerAd.
        adPresenter = new InfoCarouselPresenter(this, "127");
        adPresenter.requestBannerSlides();
        adPresenter.requestBannerAd(4);
        // 初始化倒计时
        downTimePresenter = new RecordListPresenter(this);
        initExpandableLists();
        downTimePresenter.loadCountdown(4);
        setupAdClicks();
        setupScrollListener();
    }

    /**
     * Message code for the floating-ad timer.
     */
    private static final int ADSWITCH = 3;

    /**
     * Uses only the first item of each ad list: hengfu feeds the strip banner and piaofu the
     * floating ad; an empty list leaves that ad untouched.
     */
    @Override
    public void showBannerAd(BannerAdBean bean) {
        if (CommonUtils2.isCollectionNotEmpty(bean.getResultData().getHengfu())) {
            bannerTitle = bean.getResultData().getHengfu().get(0).getTitle();
            bannerJumpUrl = bean.getResultData().getHengfu().get(0).getNewSrc();
            // A banner without newSrc falls back to its pageUrl; the floating ad has no such
            // fallback.
            if (TextUtils.isEmpty(bannerJumpUrl)) {
                bannerJumpUrl = bean.getResultData().getHengfu().get(0).getPageUrl();
            }

            // Glide.with(activity) ties the image load to the activity lifecycle; the container is
            // shown only when the bitmap is ready.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(ImageHelper.buildImageUrl(bean.getResultData().getHengfu().get(0).getImageUrl())).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    super.onLoadFailed(drawable);
                    rlBannerAd.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    rlBannerAd.setVisibility(View.VISIBLE);
                    ivBannerAd.setImageBitmap(resource);
                }
            });
        }
        // The floating ad listener below is set whenever piaofu is non-empty, even if its image
        // later fails.
        if (CommonUtils2.isCollectionNotEmpty(bean.getResultData().getPiaofu())) {
            floatingAdTitle = bean.getResultData().getPiaofu().get(0).getTitle();
            floatingAdUrl = bean.getResultData().getPiaofu().get(0).getNewSrc();

            com.bumptech.glide.Glide.with(activity).asBitmap().load(ImageHelper.buildImageUrl(bean.getResultData().getPiaofu().get(0).getImageUrl())).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    super.onLoadFailed(drawable);
                    // A failed load hides only the close icon; llFloatingAdClose keeps its earlier
                    // visibility.
                    ivFloatingAdClose.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    llFloatingAdClose.setVisibility(View.VISIBLE);
                    ivFloatingAd.setImageBitmap(resource);
                    ivFloatingAdClose.setVisibility(View.VISIBLE);
                    // Starts the three-tick timer right after the ad appears.
                    adHandler.sendEmptyMessage(ADSWITCH);
                }
            });

            ivFloatingAd.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // The close icon's visibility is the state: hidden means this tap reveals it
                    // and restarts the timer, visible means the tap logs and opens the ad.
                    if (ivFloatingAdClose.getVisibility() == View.GONE) {
                        // 第一次点击：显示关闭按钮，并开始计时（每次显示都算一次）
                        adHandler.sendEmptyMessage(ADSWITCH);
                        AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 1);
                    } else {
                        // 第二次及以上点击：触发跳转
                        TrackStore.saveEvent(new TrackEvent(
                                Integer.valueOf(2),
                                "I1001_home_floating_ad_click",
                                "I1001_home_floating_ad_click",
                                DeviceIdUtil.getCurrentTime()
                        ));
                        AdJumpUtils.openAdPage(activity, floatingAdTitle, floatingAdUrl, "0");
                    }
                }
            });
        }
    }

    @Override
    public void showBannerClickResult(EmptyBean bean) {
    }

    /**
     * Routes a carousel tap by the item's adType: "0" and "1" open a link, "2" opens a course, "3"
     * opens an in-app screen chosen by pageParameters, "4" opens an applet.
     */
    @Override
    public void OnBannerClick(int position) {
        // Guards taps that arrive before data or past the list end.
        if (bannerList == null || position >= bannerList.size()) return;
        TrackStore.saveEvent(new TrackEvent(
                Integer.valueOf(2),
                "I1001_home_banner_click",
                "I1001_home_banner_click",
                DeviceIdUtil.getCurrentTime()
        ));
        currentBannerData = bannerList.get(position);
        bannerUrl = currentBannerData.getNewSrc();
        // Type "2" clicks are always recorded; other types only when the item has a link.
        if (TextUtils.equals(currentBannerData.getAdType(), "2")) {
            adPresenter.requestRecordClick(bannerList.get(position).getTableId());
        } else if (!TextUtils.isEmpty(bannerUrl)) {
            adPresenter.requestRecordClick(bannerList.get(position).getTableId());
        }

        // Types "0" and "1" are handled the same way and do nothing when newSrc is empty.
        if (TextUtils.equals(currentBannerData.getAdType(), "0")) {
            String adTitle = currentBannerData.getNewTitle();
            String adUrl = currentBannerData.getNewSrc();
            String adId = currentBannerData.getTableId();
            if (!TextUtils.isEmpty(adUrl)) {
                AdJumpUtils.openAdPage(activity, adTitle, adUrl, adId);
            }
        } else if (TextUtils.equals(currentBannerData.getAdType(), "1")) {
            String adTitle = currentBannerData.getNewTitle();
            String adUrl = currentBannerData.getNewSrc();
            String adId = currentBannerData.getTableId();
            if (!TextUtils.isEmpty(adUrl)) {
                AdJumpUtils.openAdPage(activity, adTitle, adUrl, adId);
            }
        } else if (TextUtils.equals(currentBannerData.getAdType(), "2")) {
            Intent courseIntent = new Intent(activity, ZYCourseDetailsActivity.class);
            // targetId is parsed as an int course package id; tableId is passed on as given.
            courseIntent.putExtra("packageId", Integer.valueOf(bannerList.get(position).getTargetId()));
            courseIntent.putExtra("TableId", bannerList.get(position).getTableId());
            startActivity(courseIntent);
        } else if (TextUtils.equals(currentBannerData.getAdType(), "3")) {
            // pageParameters "1" to "10" each map to one screen; "9" and "10" share the message
            // center, with msgType 2 and 3. Any other value does nothing.
            if (TextUtils.equals("1", currentBannerData.getPageParameters())) {
                // 历年真题
                Intent i = new Intent(activity, ZYYearTopicActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("2", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ZYDryCompetitionActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("3", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ModeRankActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("4", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ZYIntelligentActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("5", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ZYErrorSubjectActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("6", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, MyInvite.class);
                startActivity(i);
            } else if (TextUtils.equals("7", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, MySign.class);
                startActivity(i);
            } else if (TextUtils.equals("8", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, YouHuiQuanActivity.class);
                startActivity(i);
            } else if (TextUtils.equals("9", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ZYMessageCenterActivity.class);
                i.putExtra("msgType", 2);
                startActivity(i);
            } else if (TextUtils.equals("10", currentBannerData.getPageParameters())) {
                Intent i = new Intent(activity, ZYMessageCenterActivity.class);
                i.putExtra("msgType", 3);
                startActivity(i);
            }
        } else if (TextUtils.equals(currentBannerData.getAdType(), "4")) {
            // Applet id, page and parameters are passed as the item holds them.
            AppletUtils.openApplet(activity, currentBannerData.getAppletsId(),
                    currentBannerData.getPageUrl(), currentBannerData.getPageParameters());
        }
    }

    /**
     * Ignores a null or empty reply, keeping the current slides; it also waits until the banner
     * view is bound.
     */
    @Override
    public void showInformationCarousel(List<ZYInformationCarousel.DataBean> bannerBeans) {
        if (bannerBeans != null && bannerBeans.size() > 0 && questionsBander != null) {
            if (bannerList != null && bannerList.size() != 0) {
                bannerList.clear();
            }
            bannerList = bannerBeans;
            if (bannerImageUrls != null && bannerImageUrls.size() != 0) {
                bannerImageUrls.clear();
            }
            // Items without an image are skipped, so the image list can be shorter than
            // bannerList.
            for (int i = 0; i < bannerBeans.size(); i++) {
                ZYInformationCarousel.DataBean dataBean = bannerBeans.get(i);
                if (dataBean != null) {
                    String image = dataBean.getNewImage();
                    if (!TextUtils.isEmpty(image)) {
                        bannerImageUrls.add(image);
                    }
                }
            }
            // Slides change every 3000 ms and autoplay; taps return to OnBannerClick.
            questionsBander.setBannerStyle(1)
                    .setImageLoader(new BannerImageLoader(1))
                    .setImages(bannerImageUrls)
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(this)
                    .start();
        }
    }

    /**
     * Runs on the main thread because it changes views. It collapses and empties every section and
     * marks the data stale, so the next section tap reloads instead of toggling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearData(MainEvent mdEvent) {
        dataCleared = true;
        // Use the utility for All expandable list collapse
        ExpandViewUtils.collapseAll(expandListViews, expandIcons);
        // Each list is emptied in place and its adapter notified, so the views show no chapters
        // until a reload.
        clearChapters(constructionManagementList, constructionManagementAdapter);
        clearChapters(regulationsList, regulationsAdapter);
        clearChapters(constructionEngineeringList, constructionEngineeringAdapter);
        clearChapters(electromechanicalList, electromechanicalAdapter);
        clearChapters(municipalList, municipalAdapter);
        clearChapters(highwayList, highwayAdapter);
        clearChapters(waterResourcesList, waterResourcesAdapter);
    }

    /**
     * Clears the list the adapter holds, then redraws; a new list would leave the adapter on the
     * old data.
     */
    private void clearChapters(List<ZYZhangJieExamListBean.DataBean> list, ChapterExpandAdapter adapter) {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the string result "true" counts as success; a missing data block or empty paper id
     * shows one fixed toast, any other result shows the server's message.
     */
    @Override
    public void showKaoDianPaper(ZYKaoDianPaperBean kaoDianPaperBean) {
        if (kaoDianPaperBean.getResult().equals("true")) {
            if (kaoDianPaperBean.getData() != null) {
                if (!TextUtils.isEmpty(kaoDianPaperBean.getData().getPaperId())) {
                    int paperId = Integer.parseInt(kaoDianPaperBean.getData().getPaperId());
                    // Passes redo 1 into the paper lookup.
                    openOrFetchPaper(paperId, 1);
                } else {
                    Toast.makeText(activity, "试卷出错，请联系班主任", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(activity, "试卷出错，请联系班主任", Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(activity, kaoDianPaperBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two replies share this callback: a ZYPaperQuestionListBean from CourseListPresenter opens
     * the exam, anything else is read as the countdown.
     */
    @Override
    public void onDataLoaded(Object resultObj) {
        if (resultObj instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paperQuestionListBean = (ZYPaperQuestionListBean) resultObj;
            AnswerCardManager.getInstance().setPaper(paperQuestionListBean);
            uploadQuestions(paperQuestionListBean, 1, "0");
            startDatiActivity(paperQuestionListBean.getPaperId(), 2, paperName, 1);
        } else {
            // The countdown value is cast to int before being split into digits.
            DownTimeBean downTimeBean = (DownTimeBean) resultObj;
            int countTime = (int) downTimeBean.getData();
            try {
                // Example: 245 gives units 245 % 100 % 10 = 5, tens 245 / 10 % 10 = 4, hundreds
                // 245 / 100 = 2; 37 sets only units 7 and tens 3, leaving the hundreds view as it
                // was.
                if (countTime < 10) {
                    tvThreeTime.setText(countTime + "");
                } else if (countTime < 100) {
                    tvThreeTime.setText(countTime % 10 + "");
                    tvTwoTime.setText(countTime / 10 + "");
                } else {
                    tvThreeTime.setText(countTime % 100 % 10 + "");
                    tvTwoTime.setText(countTime / 10 % 10 + "");
                    tvFirstTime.setText(countTime / 100 + "");
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Called by the host to size the bottom spacer; does nothing before the view is bound.
     */
    public void setBottomHeight(int height) {
        if (vBottom == null)
            return;
        ViewGroup.LayoutParams params = vBottom.getLayoutParams();
        params.height = height;
        vBottom.setLayoutParams(params);
    }

    /**
     * Requires a logged-in user; stores the title for the exam screen, then asks for the chapter's
     * paper with small chapter id "0".
     */
    @Override
    public void onZhangJieSelected(String subjectId, String zhangId, String title) {
        if (CommonUtils2.checkLoginOrLogin(activity)) {
            paperName = title;
            requestExamPaper(subjectId + "", zhangId, "0");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_er_jian;
    }

    /**
     * Maps the tapped list's id to its subject (27 to 32, or 90) and requests the paper for that
     * chapter and sub-chapter.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (CommonUtils2.checkLoginOrLogin(activity)) {
            switch (parent.getId()) {
                case R.id.elvConstructionManagement:
                    requestExamPaper(Integer.toString(27), constructionManagementList.get(groupPosition).getBigZhangJieId(), constructionManagementList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvRegulationsAndRelated:
                    requestExamPaper(Integer.toString(28), regulationsList.get(groupPosition).getBigZhangJieId(), regulationsList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvConstructionEngineering:
                    requestExamPaper(Integer.toString(29), constructionEngineeringList.get(groupPosition).getBigZhangJieId(), constructionEngineeringList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvElectromechanicalEngineering:
                    requestExamPaper(Integer.toString(30), electromechanicalList.get(groupPosition).getBigZhangJieId(), electromechanicalList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvMunicipalEngineering:
                    requestExamPaper(Integer.toString(31), municipalList.get(groupPosition).getBigZhangJieId(), municipalList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvHighwayEngineering:
                    requestExamPaper(Integer.toString(32), highwayList.get(groupPosition).getBigZhangJieId(), highwayList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
                case R.id.elvWaterResourcesAndPower:
                    requestExamPaper(Integer.toString(90), waterResourcesList.get(groupPosition).getBigZhangJieId(), waterResourcesList.get(groupPosition).getSmallZhangJieList().get(childPosition).getSmallZhangJieId());
                    break;
            }
        }
        // Returning false lets the list run its own default click handling.
        return false;
    }

    /**
     * Umeng page timing starts only when the fragment is resumed, visible and has its view; every
     * other call ends it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && isViewCreated) {
            MobclickAgent.onPageStart(HomeErJianFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(HomeErJianFragment.class.getSimpleName());
        }
        // Each time the tab becomes visible it logs an entry event and restarts the visit timer.
        if (isVisibleToUser && isVisibleToUser) {
            TrackStore.saveEvent(new TrackEvent(Integer.valueOf(2), "I1001_tiku_second_builder", "I1001_tiku_second_builder", DeviceIdUtil.getCurrentTime()));
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Handles the four shortcut entries plus the seven subject headers; headers fall through to
     * toggleSection.
     */
    @OnClick({

            R.id.tvHomeHistoryTitle,
            R.id.tvHomeMode,
            R.id.tvHomeMyError,
            R.id.tvHomeZhiNeng,
            R.id.rlConstructionManagement,
            R.id.rlRegulationsAndRelated,
            R.id.rlConstructionEngineering,
            R.id.rlElectromechanicalEngineering,
            R.id.rlMunicipalEngineering,
            R.id.rlHighwayEngineering,
            R.id.rlWaterResourcesAndPower
    })
    public void onClick(View view) {
        // Each shortcut checks login, which may route the user to sign in instead.
        switch (view.getId()) {
            case R.id.tvHomeHistoryTitle:
                // 历年真题
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(Integer.valueOf(2), "I1001_tiku_past_years_paper", "I1001_tiku_past_years_paper", DeviceIdUtil.getCurrentTime()));
                    // The same intent is reused, so columnID 4 is set again each time.
                    classIntent.setClass(activity, ZYYearTopicActivity.class);
                    classIntent.putExtra("columnID", 4);
                    startActivity(classIntent);
                    MobclickAgent.onEvent(activity,"real_problems");
                }
                break;
            case R.id.tvHomeMode:
                // 模考大赛
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(Integer.valueOf(2), "I1001_tiku_mock", "I1001_tiku_mock", DeviceIdUtil.getCurrentTime()));
                    classIntent.setClass(activity, ZYDryCompetitionActivity.class);
                    classIntent.putExtra("columnID", 4);
                    startActivity(classIntent);
                    MobclickAgent.onEvent(activity,"model_test_contest");
                }
                break;
            case R.id.tvHomeMyError:
                // 我的错题
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    classIntent.setClass(activity, ZYErrorSubjectActivity.class);
                    classIntent.putExtra("columnID", 4);
                    startActivity(classIntent);
                    MobclickAgent.onEvent(activity,"wrong_problem");
                }
                break;
            case R.id.tvHomeZhiNeng:
                // 智能组卷
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    TrackStore.saveEvent(new TrackEvent(Integer.valueOf(2), "I1001_tiku_mind_test_paper",
                            "I1001_tiku_mind_test_paper", DeviceIdUtil.getCurrentTime()));
                    classIntent.setClass(activity, ZYIntelligentActivity.class);
                    classIntent.putExtra("columnID", 4);
                    startActivity(classIntent);
                    MobclickAgent.onEvent(activity,"intelligent_test_paper");
                }
                break;
            default:
                // Every header id in the annotation that is not a shortcut lands here.
                toggleSection(view.getId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Saves any remaining visit time after unregistering from EventBus.
        recordPageDuration();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the current visit span whenever the page leaves the foreground.
        recordPageDuration();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an exam screen closes, the last subject reloads without animation.
        if (skipAnimation) loadExamList(subjectType);
        try {
            // All three digits reading "0" means no countdown is shown, so it is asked for again.
            if (tvFirstTime.getText().toString().equals("0") && tvTwoTime.getText().toString().equals("0") && tvThreeTime.getText().toString().equals("0")) {
                if (downTimePresenter != null) {
                    downTimePresenter.loadCountdown(4);
                }
            }
        } catch (Exception e) {
        }
        // Starts timing only if no span is open, so a start set in setUserVisibleHint is kept.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Chapter lists arrive here; the tag is the subject id given to loadPageWithId.
     */
    @Override
    public void onDataLoadedWithTag(Object tag, Object result) {


        ZYZhangJieExamListBean bean = (ZYZhangJieExamListBean) result;
        // The tag also becomes the subject onResume reloads.
        subjectType = (int) tag;

        // Each chapter records its subject id as a string, so the adapter has it when it reports a
        // selection.
        for (int i = 0; i < bean.getData().size(); i++) {
            bean.getData().get(i).setmSubjectId(subjectType + "");
        }

        switch (subjectType) {
            case 27:
                // A normal load opens the section here; after an exam it only refreshes the data.
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvConstructionManagement, ivConstructionManagement);
                }
                constructionManagementList.clear();
                constructionManagementList.addAll(bean.getData());
                constructionManagementAdapter.notifyDataSetChanged();
                break;

            case 28:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvRegulationsAndRelated, ivRegulationsAndRelated);
                }
                regulationsList.clear();
                regulationsList.addAll(bean.getData());
                regulationsAdapter.notifyDataSetChanged();
                break;

            case 29:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvConstructionEngineering, ivConstructionEngineering);
                }
                constructionEngineeringList.clear();
                constructionEngineeringList.addAll(bean.getData());
                constructionEngineeringAdapter.notifyDataSetChanged();
                break;

            case 30:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvElectromechanicalEngineering, ivElectromechanicalEngineering);
                }
                electromechanicalList.clear();
                electromechanicalList.addAll(bean.getData());
                electromechanicalAdapter.notifyDataSetChanged();
                break;

            case 31:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvMunicipalEngineering, ivMunicipalEngineering);
                }
                municipalList.clear();
                municipalList.addAll(bean.getData());
                municipalAdapter.notifyDataSetChanged();
                break;

            case 32:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvHighwayEngineering, ivHighwayEngineering);
                }
                highwayList.clear();
                highwayList.addAll(bean.getData());
                highwayAdapter.notifyDataSetChanged();
                break;

            case 90:
                if (!skipAnimation) {
                    ExpandViewUtils.toggleExpand(elvWaterResourcesAndPower, ivWaterResourcesAndPower);
                }
                waterResourcesList.clear();
                waterResourcesList.addAll(bean.getData());
                waterResourcesAdapter.notifyDataSetChanged();
                break;
        }
        // Cleared for every subject, even one not matched above.
        skipAnimation = false;
    }

    /**
     * Timer for the floating ad: each ADSWITCH tick adds one to adCounter and queues the next
     * after 1000 ms.
     */
    @SuppressLint("HandlerLeak")
    private Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ADSWITCH) {
                adCounter++;
                // Example: the first tick is sent at once (count 1), then at 1 s (count 2) and 2 s
                // (count 3), when the count resets, the pause clears and mode 2 runs.
                if (adCounter >= 3) {
                    adCounter = 0;
                    floatingAdPaused = false;
                    removeMessages(ADSWITCH);
                    AdAnimationUtils.animate(ivFloatingAd, ivFloatingAdClose, 2);
                } else {
                    // 继续循环发送，直到计数达到3
                    sendMessageDelayed(obtainMessage(ADSWITCH), 1000);
                }
            }
        }
    };
    /**
     * Ticks counted so far; the scroll listener and third tick reset it to 0.
     */
    private int adCounter = 0;
    /**
     * True while a drag has paused the ad; the scroll listener checks it to act once per drag.
     */
    private boolean floatingAdPaused = false;

    boolean scrollHandled = false;
}
