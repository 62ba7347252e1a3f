/*
 * Runs the personal-account screen: it loads banner slides, planner data, unread message counts
 * and sign-in state through presenters and shows the results in the bound views. initViews creates
 * the presenters and starts the banner and planner requests. onResume repeats the planner,
 * user-info and sign-in requests only when UserPrefs reports a valid session, and otherwise
 * switches the header to its logged-out state. Results come back through callbacks:
 * showInformationCarousel fills the banner, showUserInfo fills the header and caches profile
 * fields, and onSuccess tells planner, sign-in and message-count results apart by their runtime
 * type. onClick routes taps to other screens, and most of them first require a login.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MyMsgCenterActivity;
import com.zalronix.zybuilder.activity.YouHuiQuanActivity;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.activity.ZYFeedBackActivity;
import com.zalronix.zybuilder.activity.ZYMyCurriculumActivity;
import com.zalronix.zybuilder.activity.ZYMyOrderActivity;
import com.zalronix.zybuilder.activity.ZYMyPlannerFirstActivity;
import com.zalronix.zybuilder.activity.ZYMyPlannerSecondActivity;
import com.zalronix.zybuilder.activity.ZYPersonalDataActivity;
import com.zalronix.zybuilder.activity.ZYSettingActivity;
import com.zalronix.zybuilder.activity.ZYWebViewActivity;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.HomeBannerContract;
import com.zalronix.zybuilder.contract.UserInfoContract;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.MsgCountBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.zybuilder.presenter.InfoCarouselPresenter;
import com.zalronix.zybuilder.presenter.ListPresenter;
import com.zalronix.zybuilder.presenter.UserInfoPresenter;
import com.zalronix.zybuilder.sign.MyInvite;
import com.zalronix.zybuilder.sign.MySign;
import com.zalronix.zybuilder.sign.SignContract;
import com.zalronix.zybuilder.sign.SignPresenterImpl;
import com.zalronix.zybuilder.utils.BannerImageLoader;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.PrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces so that each presenter, constructed with this, can report
 * back directly; it is also its own banner click listener.
 */
public class MyFragment extends BaseFragment implements UserInfoContract.UserInfoView, HomeBannerContract.HomeBannerView, SignContract.SignRequestCallback, OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivUserHead)
    CircleImageView ivUserHead;
    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;
    @BindView(R.id.tvNoLogin2)
    TextView tvNoLogin2;
    @BindView(R.id.tvUserNickName)
    TextView tvNickName;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.rlMyPlanner)
    RelativeLayout rlMyPlanner;
    @BindView(R.id.ivMyPlanner)
    ImageView ivMyPlanner;
    @BindView(R.id.sign_linear)
    LinearLayout signLinear;
    @BindView(R.id.tv_sign_undone)
    TextView tvSignUndone;
    @BindView(R.id.tv_sign_done)
    TextView tvSignDone;
    /**
     * Created lazily in onResume the first time a valid session is found, then reused on later
     * resumes.
     */
    private UserInfoPresenter userInfoPresenter;
    private InfoCarouselPresenter carouselPresenter;
    /**
     * Slide data in the order received; OnBannerClick indexes into it with the banner position,
     * and showInformationCarousel replaces it together with imageUrls.
     */
    private List<ZYInformationCarousel.DataBean> carouselList;
    /**
     * Image addresses handed to the banner; slides whose image is empty or null are left out.
     */
    private List<String> imageUrls;
    /**
     * Profile values cached by showUserInfo and forwarded as extras when the user-info row is
     * tapped; they stay null until that callback has run.
     */
    private String nickName, headImageUrl, sex, work, education, lifeSelectId, educationSelectId;
    private ListPresenter plannerPresenter;
    /**
     * First planner record from the latest PlannerBean; onResume resets it to an empty bean before
     * requesting again, and openPlannerPage reads it.
     */
    private PlannerBean.ResultDataBean planner;
    private SignPresenterImpl signPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void initViews() {
        // Both lists exist before any request starts, so the carousel callback never finds them
        // null.
        carouselList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Starts the slide request; the result arrives in showInformationCarousel.
        carouselPresenter = new InfoCarouselPresenter(this, "129");
        carouselPresenter.requestBannerSlides();
        // Its result is delivered to onSuccess, which sorts incoming results by type.
        plannerPresenter = new ListPresenter(this);
        plannerPresenter.loadMessageCount();
        // Created here, but checkSignIn is only called from onResume, and then only with a valid
        // session.
        signPresenter = new SignPresenterImpl(this);
    }

    /**
     * Opens the tapped slide in ZYWebViewActivity with its title and address. A position past the
     * end of carouselList, or a slide with no address, does nothing; for example, with three
     * slides, position 3 fails the size check and is ignored.
     */
    @Override
    public void OnBannerClick(int i) {
        if (carouselList != null && i < carouselList.size()) {
            ZYInformationCarousel.DataBean dataBean = carouselList.get(i);
            String newTitle = dataBean.getNewTitle();
            String newSrc = dataBean.getNewSrc();
            if (!TextUtils.isEmpty(newSrc)) {
                Intent intent = new Intent(activity, ZYWebViewActivity.class);
                intent.putExtra("title", newTitle);
                intent.putExtra("url", newSrc);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showInformationCarousel(List<ZYInformationCarousel.DataBean> dataBeanList) {
        // The banner is shown only when the list is non-empty and the view is still bound (banner
        // is null after unbind); otherwise the else branch hides it.
        if (dataBeanList != null && dataBeanList.size() > 0 && banner != null) {
            banner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            // Empties the previous list object before the field is pointed at the new one, so
            // later banner clicks index the new slides.
            if (carouselList != null && carouselList.size() != 0) {
                carouselList.clear();
            }
            carouselList = dataBeanList;

            // imageUrls is reused rather than replaced, so it is emptied before the new addresses
            // are added.
            if (imageUrls != null && imageUrls.size() != 0) {
                imageUrls.clear();
            }
            for (int i = 0; i < dataBeanList.size(); i++) {
                ZYInformationCarousel.DataBean dataBean = dataBeanList.get(i);
                // Null slides and slides without an image are skipped, so imageUrls can be shorter
                // than carouselList.
                if (dataBean != null) {
                    String newImage = dataBean.getNewImage();
                    if (!TextUtils.isEmpty(newImage)) {
                        imageUrls.add(newImage);
                    }
                }
            }
            //设置样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(imageUrls);
            banner.setBannerAnimation(Transformer.Default);
            // Each slide stays for 3000 ms (3 s) before auto-play moves on to the next one.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setOnBannerListener(this);
            banner.start();
        } else {
            // A null list, an empty list or an unbound banner ends here; if the banner itself is
            // null, nothing changes.
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBannerAd(BannerAdBean bean) {

    }

    @Override
    public void showBannerClickResult(EmptyBean emptyBean) {

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives results from every presenter and picks a branch by runtime type: PlannerBean,
     * ZYIsSignIn, and anything else treated as a MsgCountBean.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof PlannerBean) {
            PlannerBean plannerBean = (PlannerBean) object;
            // With no planner records the planner row is hidden; otherwise only the first record
            // is used.
            if (plannerBean == null || plannerBean.getResultData() == null || plannerBean.getResultData().size() == 0) {
                rlMyPlanner.setVisibility(View.GONE);
            } else {
                planner = plannerBean.getResultData().get(0);
                // The row appears only when getIsLaoXueYuan is not exactly "1" (null or any other
                // value counts as not "1"); the icon inside it appears only when getIsLogo is
                // exactly "1".
                if (!TextUtils.equals("1", planner.getIsLaoXueYuan())) {
                    rlMyPlanner.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("1", planner.getIsLogo())) {
                        ivMyPlanner.setVisibility(View.VISIBLE);
                    } else {
                        ivMyPlanner.setVisibility(View.GONE);
                    }
                } else {
                    rlMyPlanner.setVisibility(View.GONE);
                }
            }
        } else if (object instanceof ZYIsSignIn) {
            // Only the exact string "true" counts as signed in; null or any other text shows the
            // not-signed-in label.
            if (TextUtils.equals("true", ((ZYIsSignIn) object).getResult())) {
                tvSignDone.setVisibility(View.VISIBLE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                tvSignUndone.setVisibility(View.VISIBLE);
                tvSignDone.setVisibility(View.GONE);
            }
        } else {
            try {
                // Sums getMessageNum over all entries. For example, counts 0, 2 and 1 give 3 and
                // show the notice, while all zeros or an empty list hide it.
                int count = 0;
                MsgCountBean msgCountBean = (MsgCountBean) object;
                if (CommonUtils2.isCollectionNotEmpty(msgCountBean.getResultDataX())) {
                    List<MsgCountBean.ResultDataBean> resultDataX = msgCountBean.getResultDataX();
                    for (int i = 0; i < resultDataX.size(); i++) {
                        count += resultDataX.get(i).getMessageNum();
                    }
                    if (count == 0) {
                        if (tvNotice != null) {
                            tvNotice.setVisibility(View.GONE);
                        }
                    } else {
                        if (tvNotice != null) {
                            tvNotice.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (tvNotice != null) {
                        tvNotice.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                if (tvNotice != null) {
                    tvNotice.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Errors are not acted on; the views keep whatever state the last successful result gave them.
     */
    @Override
    public void onDataError(Object object1, Object object2) {

    }

    /**
     * All thirteen ids above reach this method through the view binding. Download and settings
     * open without a login check; every other id first goes through CommonUtils2.checkLoginOrLogin
     * and does nothing when that returns false.
     */
    @OnClick({R.id.rlMySetting, R.id.llUserInfo, R.id.rlMyInvite, R.id.rlMyPlanner, R.id.tvMyDownload, R.id.tvMyOrder, R.id.tvMySale, R.id.tvMyClass, R.id.rlMyNews, R.id.rlMyHelp, R.id.rlMySign, R.id.tv_sign_undone, R.id.tv_sign_done})
    public void onClick(View view) {
        if (view.getId() == R.id.tvMyDownload) {
            startActivity(new Intent(getActivity(), ZYCacheActivity.class));
        } else if (view.getId() == R.id.rlMySetting) {
            startActivity(new Intent(getActivity(), ZYSettingActivity.class));
        } else {
            // The profile page gets the values cached by showUserInfo; if that callback has not
            // run yet, they are sent as null extras.
            if (view.getId() == R.id.llUserInfo) {
                if (CommonUtils2.checkLoginOrLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), ZYPersonalDataActivity.class);
                    intent.setClass(activity, ZYPersonalDataActivity.class);
                    intent.putExtra("headImageUrl", headImageUrl);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("sex", sex);
                    intent.putExtra("work", work);
                    intent.putExtra("education", education);
                    intent.putExtra("LifeSelectId", lifeSelectId);
                    intent.putExtra("EducationSelectId", educationSelectId);
                    startActivity(intent);
                }
            } else {
                if (CommonUtils2.checkLoginOrLogin(getActivity())) {
                    switch (view.getId()) {
                        case R.id.tvMySale:
                            startActivity(new Intent(activity, YouHuiQuanActivity.class));
                            break;
                        case R.id.tvMyClass:
                            startActivity(new Intent(activity, ZYMyCurriculumActivity.class));
                            break;
                        // The row and both sign labels open the same page, whichever label is
                        // currently showing.
                        case R.id.rlMySign:
                        case R.id.tv_sign_done:
                        case R.id.tv_sign_undone:
                            //签到
                            startActivity(new Intent(activity, MySign.class));
                            break;
                        case R.id.rlMyNews:
                            //消息中心
                            startActivity(new Intent(activity, MyMsgCenterActivity.class));
                            break;
                        case R.id.rlMyHelp:
                            //意见反馈
                            startActivity(new Intent(getActivity(), ZYFeedBackActivity.class));
                            break;
                        case R.id.tvMyOrder:
                            //我的订单
                            startActivity(new Intent(getActivity(), ZYMyOrderActivity.class));
                            break;
                        case R.id.rlMyPlanner:
                            openPlannerPage();
                            break;
                        case R.id.rlMyInvite:
                            startActivity(new Intent(activity, MyInvite.class));//我的邀请
                            break;
                    }
                }
            }

        }
    }

    /**
     * Chooses between two planner pages by getIsBanZhuRen: exactly "1" opens the first page with
     * phone and e-mail, and any other value opens the second page with an image address instead.
     * Both pages get the name, picture and getWeiXinId. planner must be non-null here; onResume
     * sets it to an empty bean whenever a session exists, so until the planner result arrives the
     * extras come from that empty bean.
     */
    private void openPlannerPage() {
        if (TextUtils.equals("1", planner.getIsBanZhuRen())) {
            Intent intent = new Intent(activity, ZYMyPlannerFirstActivity.class);
            intent.putExtra("name", planner.getNickName());
            intent.putExtra("touxiang", planner.getTouXiangImgUrl());
            intent.putExtra("phone", planner.getMobile());
            intent.putExtra("email", planner.getStaffYouXiang());
            intent.putExtra("weixinCode", planner.getWeiXinId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ZYMyPlannerSecondActivity.class);
            intent.putExtra("name", planner.getNickName());
            intent.putExtra("touxiang", planner.getTouXiangImgUrl());
            intent.putExtra("weixinurl", planner.getImgUrl());
            intent.putExtra("weixinCode", planner.getWeiXinId());
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果没有登陆，则显示未登录的界面
        if (UserPrefs.hasValidSession()) {
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserInfoPresenter(this);
            }
            userInfoPresenter.requestMessageCount();
            plannerPresenter.loadMessageCount();
            planner = new PlannerBean.ResultDataBean();
            signPresenter.checkSignIn();
        } else {
            ivUserHead.setImageResource(R.drawable.ic_head_default);
            tvNoLogin.setVisibility(View.VISIBLE);
            tvNoLogin2.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.GONE);
            tvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessageCount(ZYMessAgeCountBean messageCount) {

    }

    /**
     * Switches the header to the logged-in state and caches profile fields for the user-info tap;
     * getData() is read without a null check. The picture is loaded with Glide from
     * ImageHelper.buildImageUrl, cropped to a circle, with the same default image shown while
     * loading and on error.
     */
    @Override
    public void showUserInfo(ZYGetUserInfo userInfo) {
        tvNoLogin.setVisibility(View.GONE);
        tvNoLogin2.setVisibility(View.GONE);
        tvNickName.setVisibility(View.VISIBLE);
        headImageUrl = userInfo.getData().getHeadImageUrl();
        nickName = userInfo.getData().getNickName();
        sex = userInfo.getData().getSex();
        work = userInfo.getData().getWorkNianXian();
        education = userInfo.getData().getXueLi();
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(ImageHelper.buildImageUrl(headImageUrl))
                .placeholder(R.drawable.ic_head_default2)).circleCrop())
                .error(R.drawable.ic_head_default2)).into(ivUserHead);
        // An empty or null nickname falls back to the value stored under "Mobile", or to an empty
        // string when nothing is stored there.
        if (CommonUtils2.isStringNotEmpty(nickName)) {
            tvNickName.setText(nickName);
        } else {
            String mobile = (String) PrefsUtil.get(activity, "Mobile", "");
            tvNickName.setText(mobile);
        }
        // These ids are only stored here and passed on when the user-info row is tapped.
        lifeSelectId = userInfo.getData().getWorkNianXianId();
        educationSelectId = userInfo.getData().getXueLiId();
    }

}
