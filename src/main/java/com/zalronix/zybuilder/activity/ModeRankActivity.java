/*
 * Shows the mock-exam ranking screen for one subject: a banner carousel on top and a tab pager
 * that switches between the user's own ranking and the site-wide ranking. initData starts a banner
 * request, whose slides come back through showInformationCarousel, and it also builds the two
 * ranking fragments. Tapping share asks sharePresenter for the user's result, which arrives in
 * onDataLoaded and opens a result card dialog. The card's share button captures the card as a
 * bitmap into shareBitmap and opens a platform picker, and shareListener sends that bitmap.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.HomeBannerContract;
import com.zalronix.zybuilder.customview.ArcProgress;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.AllModeRankFragment;
import com.zalronix.zybuilder.fragment.MyModeRankFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ModeShareBean;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.presenter.InfoCarouselPresenter;
import com.zalronix.zybuilder.presenter.KeywordPresenter;
import com.zalronix.zybuilder.utils.BannerImageLoader;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.ShareHelper;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 模考排名
 */
public class ModeRankActivity extends BaseActivity implements HomeBannerContract.HomeBannerView, OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vpMode)
    ViewPager vpMode;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;

    private InfoCarouselPresenter rankPresenter;
    private ArrayList<Fragment> fragments;
    /**
     * Titles for the two tabs, in the same order as the fragments added in initData: own ranking
     * first, then site-wide ranking.
     */
    private String[] tabTitles = {"我的排名", "全站排名"};
    /**
     * Slides from the last banner reply, kept so OnBannerClick can look up a tapped position.
     */
    private List<ZYInformationCarousel.DataBean> bannerData;
    private List<String> bannerImages;

    private ShareDialog shareDialog;
    private KeywordPresenter sharePresenter;
    /**
     * Image of the result card, taken when the card's share button is pressed; shareListener reads
     * it, so it is set before the picker is shown.
     */
    private Bitmap shareBitmap;
    /**
     * Subject whose rankings are shown and shared, read from the "subject_id" extra and set to 3
     * when the extra is absent.
     */
    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mode_rank;
    }

    @Override
    public void initData() {
        bannerImages = new ArrayList<>();
        fragments = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        subjectId = getIntent().getIntExtra("subject_id", 3);
        // The presenter is bound to this request path, and its reply comes back through
        // showInformationCarousel.
        rankPresenter = new InfoCarouselPresenter(this, "?method=JianZaoApi.JZSTiKuV4.WangQiMoKaoList&v=4");
        rankPresenter.requestBannerSlides();

        fragments.add(MyModeRankFragment.newInstance(subjectId));
        fragments.add(AllModeRankFragment.newInstance(subjectId));
        // Fragment order must match tabTitles, and the pager opens on index 0.
        slTab.setViewPager(vpMode, tabTitles, this, fragments, 0);
        // Makes the first tab's title bold to match the initial selection at index 0.
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);
        sharePresenter = new KeywordPresenter(this);
    }

    //轮播图成功
    @Override
    public void showInformationCarousel(List<ZYInformationCarousel.DataBean> mBannerData) {
        // A null or empty slide list hides the banner instead of leaving an empty carousel; a null
        // banner view is also tolerated.
        if (mBannerData == null || mBannerData.size() <= 0 || banner == null) {
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
            return;
        }
        if (this.bannerData != null && this.bannerData.size() != 0) {
            this.bannerData.clear();
        }
        // Keeps the new slide list so OnBannerClick can find the tapped slide.
        this.bannerData = mBannerData;

        if (bannerImages != null && bannerImages.size() != 0) {
            bannerImages.clear();
        }

        // Only slides with a non-empty image URL are added, so 3 slides where one lacks an image
        // give 2 images.
        for (int i = 0; i < mBannerData.size(); i++) {
            ZYInformationCarousel.DataBean data = mBannerData.get(i);
            if (data != null && !TextUtils.isEmpty(data.getNewImage())) {
                bannerImages.add(data.getNewImage());
            }
        }

        // Auto-plays with 3000 between slides and sends taps to OnBannerClick on this activity.
        banner.setBannerStyle(1)
                .setImageLoader(new BannerImageLoader())
                .setImages(bannerImages)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void showBannerClickResult(EmptyBean emptyBean) {

    }

    @Override
    public void showBannerAd(BannerAdBean bean) {

    }

    @OnClick({R.id.tvKf, R.id.ivBack, R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvKf:
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShare:
                // The reply arrives later in onDataLoaded, which opens the result card.
                sharePresenter.loadModeShare(subjectId + "");
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position is checked against bannerData, and a slide without a link URL does nothing
        // when tapped.
        if (bannerData != null && position < bannerData.size()) {
            ZYInformationCarousel.DataBean data = bannerData.get(position);
            String title = data.getNewTitle();
            String url = data.getNewSrc();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, ZYWebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDataLoadedWithTag(Object obj1, ZYBaseHttpBean obj2) {

    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean obj1) {
        // Handles the reply to loadModeShare. The card opens only when "result" reads exactly
        // "true"; any other value shows an error toast.
        ModeShareBean shareBean = (ModeShareBean) obj1;
        if (shareBean.getResult().equals("true")) {
            showShareDialog(shareBean);
        } else {
            ToastUtils.showToast("分享出错");
        }
    }

    /**
     * 分享活动回调
     */
    private ShareListener shareListener = new ShareListener() {
        // Runs with the platform chosen in ShareDialog. Sharing waits for the permission callback,
        // but the picker is dismissed as soon as the request is made.
        @Override
        public void onShare(final ShareBean bean) {
            PermissionUtils.requestPermission(ModeRankActivity.this, 8, new PermissionUtils.PermissionCallback() {

                @Override
                public void onResult(int code) {
                    // The toast appears when no card image has been captured yet.
                    if (shareBitmap == null) {
                        ToastUtils.showToast("请重试");
                    }
                    // Each platform name maps to its own ShareHelper channel code, and an unlisted
                    // name shares nothing.
                    switch (bean.getName()) {
                        case "微信":
                            ShareHelper.INSTANCE.shareImage(activity, 2, shareBitmap);
                            break;
                        case "QQ":
                            ShareHelper.INSTANCE.shareImage(activity, 0, shareBitmap);
                            break;
                        case "QQ空间":
                            ShareHelper.INSTANCE.shareImage(activity, 1, shareBitmap);
                            break;
                        case "朋友圈":
                            ShareHelper.INSTANCE.shareImage(activity, 3, shareBitmap);
                            break;
                    }
                }
            });

            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * 分享弹窗
     */
    private void showShareDialog(final ModeShareBean shareBean) {
        // A null reply opens no dialog.
        if (shareBean == null) {
            return;
        }

        NiceDialogBuilder.init()
                .setLayoutId(R.layout.dialog_mode_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                        // Rank and beat text come straight from the reply data; the beat value is
                        // formatted into the modeBeatAll2 string resource.
                        holder.setText(R.id.tvRank, "排名：NO." + shareBean.getData().getMinCi());
                        holder.setText(R.id.tvBeat, String.format(getResources().getString(R.string.modeBeatAll2), shareBean.getData().getJiBai() + ""));
                        try {
                            // Strips one trailing '%' and writes the result back into the bean, so
                            // "85%" becomes "85". That sets the arc to 85 of 100 and the label to
                            // "85%". Because the bean itself changes, a second pass finds no '%'.
                            if (shareBean.getData().getAccuracys().contains("%")) {
                                shareBean.getData().setAccuracys(shareBean.getData().getAccuracys().substring(0, shareBean.getData().getAccuracys().length() - 1));
                            }
                            ArcProgress progressBar = (ArcProgress) holder.getView(R.id.progressShare);
                            progressBar.setMax(100);
                            // An empty accuracy shows "0%" and an empty arc. A value parseInt
                            // rejects, such as "85.5", throws into the empty catch, which skips
                            // both the label and the progress.
                            if (CommonUtils2.isStringNotEmpty(shareBean.getData().getAccuracys())) {
                                progressBar.setProgress(Integer.parseInt(shareBean.getData().getAccuracys()));
                                holder.setText(R.id.tvZhengQueLv, shareBean.getData().getAccuracys() + "%");
                            } else {
                                holder.setText(R.id.tvZhengQueLv, "0%");
                                progressBar.setProgress(0);
                            }
                        } catch (Exception e) {
                        }

                        // rlBG is the region captured as the share image.
                        final RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rlBG);
                        holder.setOnClickListener(R.id.tvShare, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card is captured while this dialog is still showing; then
                                // the picker opens and the card dialog closes.
                                shareDialog = new ShareDialog(activity);
                                shareDialog.setShareListener(shareListener);
                                //获取截屏
                                layout.setDrawingCacheEnabled(true);
                                layout.buildDrawingCache();
                                shareBitmap = Bitmap.createBitmap(layout.getDrawingCache());
                                shareDialog.show();
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(27)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }
}
