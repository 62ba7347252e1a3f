/*
 * Drives the home screen. A sliding tab bar moves a pager between the level-one and level-two
 * pages, and each page change sets columnId to 3 or 4. That value is saved to prefs, passed to the
 * column loader, and sent on to the collection and history screens. Presenter results reach
 * onSuccess either directly or through onDataLoaded: planner data opens a popup, message counts
 * toggle the notice dot, an unfinished paper fills the continue card, and sign-in status updates
 * the sign labels. onResume reloads the column data and the sign-in status, and becoming visible
 * refreshes the message count.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hf.mycustomcardview.MyCustomCardView;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MyMsgCenterActivity;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.activity.ZYFuntalkActivity;
import com.zalronix.zybuilder.activity.ZYHistoricalTestActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYStudyReportActivity;
import com.zalronix.zybuilder.activity.ZYTestCollectionActivity;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.customview.PlannerPopup;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.zybuilder.httpbean.MsgCountBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.ZYWeiWanChengBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.zybuilder.presenter.ItemListPresenter;
import com.zalronix.zybuilder.presenter.ListPresenter;
import com.zalronix.zybuilder.sign.MySign;
import com.zalronix.zybuilder.sign.SignContract;
import com.zalronix.zybuilder.sign.SignPresenterImpl;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class ZYQuestionsFragment extends BaseFragment implements SignContract.SignRequestCallback{
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.slTab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.rlTab)
    RelativeLayout rlTop;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.custom_cv)
    MyCustomCardView customCV;
    @BindView(R.id.tv_home_contuine_content)
    TextView tVContuineContent;

    @BindView(R.id.tv_sign_done)
    TextView tvSignDone;

    @BindView(R.id.tv_sign_undone)
    TextView tvSignUndone;

    /**
     * Holds the two home pages in tab order; the page listener and the close button cast its
     * entries by index.
     */
    private ArrayList<Fragment> fragments;
    private ListPresenter homePresenter;
    /**
     * Loads data for the current columnId on each page change and on every resume.
     */
    private ItemListPresenter columnPresenter;
    private SignPresenterImpl signPresenter;
    private int columnId = 3;   //类型id  1级:3  2级:4

    //当前继续做题的试卷
    private ZYWeiWanChengBean.DataBean currentPaper;

    /***
     * 继续做题点击事件
     */
    private void startContinueExam() {
        // Stays null until a ZYWeiWanChengBean with at least one paper reaches onSuccess, so a tap
        // before that only shows a toast.
        if (currentPaper == null) {
            ToastUtils.create(activity, "还没有做题记录", Toast.LENGTH_LONG).show();
            return;
        }
        // Any mode other than 1 also passes key_tixing. In this branch parseInt throws on a
        // non-numeric TimeLimit or ShengYuShiJian, and an empty value falls back to 0 as in the else branch.
        if (currentPaper.getZuoTiMoShi() != 1) {
            // The limit is turned into seconds and straight back into minutes, so key_tixing
            // carries TimeLimit unchanged: "90" gives 5400, then 90.
            int textPosition = TextUtils.isEmpty(currentPaper.getTimeLimit()) ? 0 : Integer.parseInt(currentPaper.getTimeLimit()) * 60 - Integer.parseInt("0");
            textPosition = textPosition / 60;
            // Both branches send the same paper extras and key_mode 2; only this branch adds
            // key_yizuoshiti from getYiZuoTiMuShu.
            Intent intent = new Intent(activity, ZYDatiActivity.class);
            intent.putExtra("key_paper_id", currentPaper.getPaperId());
            intent.putExtra("key_paper_name", currentPaper.getExamName());
            intent.putExtra("key_paper_type", currentPaper.getTExamType());
            intent.putExtra("key_lanmuid", currentPaper.getLanMuId());
            intent.putExtra("key_mode", 2);

            intent.putExtra("key_kaoshi_moshi", currentPaper.getZuoTiMoShi());
            intent.putExtra("key_tixing", textPosition);
            intent.putExtra("key_yizuoshiti", currentPaper.getYiZuoTiMuShu());
            intent.putExtra("key_spendtime", TextUtils.isEmpty(currentPaper.getShengYuShiJian()) ? 0 : Integer.parseInt(currentPaper.getShengYuShiJian()));
            intent.putExtra("key_update_paper", currentPaper.getUpdateDate());
            startActivity(intent);
        } else {
            // Mode 1 starts with a spent time of 0 unless ShengYuShiJian has a value, and parseInt
            // throws on a non-numeric one here too.
            int spendTime = 0;
            if (!TextUtils.isEmpty(currentPaper.getShengYuShiJian()) && !currentPaper.getShengYuShiJian().equals("")) {
                spendTime = Integer.parseInt(currentPaper.getShengYuShiJian());
            }
            Intent intent = new Intent(activity, ZYDatiActivity.class);
            intent.putExtra("key_paper_id", currentPaper.getPaperId());
            intent.putExtra("key_paper_name", currentPaper.getExamName());
            intent.putExtra("key_paper_type", currentPaper.getTExamType());
            intent.putExtra("key_lanmuid", currentPaper.getLanMuId());
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_kaoshi_moshi", currentPaper.getZuoTiMoShi());
            intent.putExtra("key_spendtime", spendTime);
            intent.putExtra("key_update_paper", currentPaper.getUpdateDate());
            startActivity(intent);
        }

    }

    private String[] getTabTitles() {
        // Order must match the fragments list: index 0 pairs with HomeOneJianFragment and columnId
        // 3, and index 1 pairs with HomeErJianFragment and 4.
        String[] titles = {"一级建造师", "二级建造师"};
        return titles;
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        fragments.add(new HomeOneJianFragment());
        fragments.add(new HomeErJianFragment());
        // The message count is requested as soon as the presenter exists; setUserVisibleHint
        // requests it again each time the fragment becomes visible.
        homePresenter = new ListPresenter(this);
        homePresenter.loadMessageCount();

        columnPresenter = new ItemListPresenter(this);
        signPresenter = new SignPresenterImpl(this);

        // The planner is requested only while fewer than two planner results have been counted and
        // a user group id is stored. Each PlannerBean raises that count in onSuccess, which
        // eventually stops these requests.
        if (AppPrefs.getPlannerNum().intValue() < 2 && !TextUtils.isEmpty(AppPrefs.getUserGroupId())) {
            homePresenter.loadPlannerInfo("");//学习规划列表
        }
        // Starting on page 0 agrees with the default columnId of 3.
        slidingTabLayout.setViewPager(vpHome, getTabTitles(), getActivity(), fragments, 0);
        //设置tab默认字体样式
        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // Both callbacks are empty; page changes are handled by the ViewPager listener below.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch casts its page by position, so the fragments list must stay in
                // level-one, level-two order. The continue card's current measured height becomes
                // that page's bottom height before the column data is loaded.
                if (position == 0) {
                    columnId = 3;

                    ((HomeOneJianFragment) fragments.get(position)).setBottomHeight(customCV.getMeasuredHeight());
                    columnPresenter.load(columnId);
                } else {
                    columnId = 4;

                    ((HomeErJianFragment) fragments.get(position)).setBottomHeight(customCV.getMeasuredHeight());
                    columnPresenter.load(columnId);
                }
                PrefsUtil.put(activity, "mColumnId", columnId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The guide appears while the stored homeGuide value is below 51 and stores 51 on any page
        // change, so it is not shown again. alwaysShow(true) leaves that decision to this prefs
        // check.
        if ((int) PrefsUtil.get(activity, "homeGuide", 0) < 51) {
            com.app.hubert.guide.NewbieGuide.with(this).alwaysShow(true)
                    .setLabel(String.valueOf(51))
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(slidingTabLayout).setLayoutRes(R.layout.guide_home_1))
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(rootView.findViewById(R.id.ivMore)).setLayoutRes(R.layout.guide_home_3))
                    .setOnPageChangedListener(new com.app.hubert.guide.listener.OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int i) {
                            PrefsUtil.put(activity, "homeGuide", 51);
                        }
                    }).show();
        }
        // The continue card starts hidden and is shown only when an unfinished paper arrives.
        customCV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Both branches request dark status-bar text and fit viewTop below the status bar; only
        // the fallback also sets a black status bar colour.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(viewTop)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.black)
                    .titleBar(viewTop)
                    .init();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }


    @Override
    public void onSuccess(Object o) {
        if (o instanceof PlannerBean) {
            PlannerBean data = (PlannerBean) o;
            // The counter is raised before the checks, so an empty or missing planner list still
            // counts towards the limit checked in initViews.
            AppPrefs.setPlannerNum(AppPrefs.getPlannerNum() + 1);
            if (data == null || data.getResultData() == null) {
                return;
            }
            if (data.getResultData().size() == 0) {
                return;
            }
            // Only the first planner entry is shown, using its image URL and WeiXinId.
            PlannerBean.ResultDataBean resultDataBean = data.getResultData().get(0);
            String imgUrl = resultDataBean.getImgUrl();
            PlannerPopup build = new PlannerPopup(activity);
            build.showContent(imgUrl, resultDataBean.getWeiXinId());
            build.show();
        } else if (o instanceof MsgCountBean) {
            try {
                MsgCountBean bean = (MsgCountBean) o;
                // The dot is shown for any nonzero sum, for example counts 0, 2 and 0 add up to 2.
                // An empty list, a zero sum or any exception while reading the counts hides it.
                if (CommonUtils2.isCollectionNotEmpty(bean.getResultDataX())) {
                    List<MsgCountBean.ResultDataBean> pResult = bean.getResultDataX();

                    //循环遍历消息数量  只要有数量 在消息中心有红点  并无具体那些消息
                    int msgSum = 0;
                    for (int i = 0; i < pResult.size(); i++) {
                        msgSum += pResult.get(i).getMessageNum();
                    }

                    if (msgSum == 0) {
                        ivNotice.setVisibility(View.GONE);
                    } else {
                        ivNotice.setVisibility(View.VISIBLE);
                    }

                } else {
                    ivNotice.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ivNotice.setVisibility(View.GONE);
            }
        } else if (o instanceof ZYWeiWanChengBean) {
            //继续做题
            ZYWeiWanChengBean bean = (ZYWeiWanChengBean) o;
            // Only the first paper is kept. Hiding the card leaves any earlier currentPaper in
            // place, and the title is replaced only when getLikeClass is non-empty.
            if (bean == null||bean.getData() == null || bean.getData().size() <= 0) {
                customCV.setVisibility(View.INVISIBLE);
            } else {
                customCV.setVisibility(View.VISIBLE);
                currentPaper = bean.getData().get(0);
                if (!TextUtils.isEmpty(bean.getLikeClass())) {
                    tVContuineContent.setText(currentPaper.getExamName());
                }
            }
        }
        else if(o instanceof ZYIsSignIn){
            // Only the exact string "true" counts as signed in.
            boolean isSignIn = TextUtils.equals("true",((ZYIsSignIn)o).getResult());
            if (isSignIn) {
                tvSignDone.setVisibility(View.GONE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                tvSignDone.setVisibility(View.GONE);
                tvSignUndone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataError(Object o, Object param) {
    }

    // 列表和继续做题的结果由 ResultCallback 交到 onDataLoaded
    @Override
    public void onDataLoaded(Object o) {
        // Forwarding keeps a single dispatch point, so a new result type needs a branch only in
        // onSuccess.
        onSuccess(o);
    }

    @OnClick({R.id.ivMsg, R.id.ivMore, R.id.tv_home_contuine_send, R.id.iv_home_contuine_close,
    R.id.tv_sign_done,R.id.tv_sign_undone, R.id.ivKeFu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMsg:
                // The message center opens only when checkLoginOrLogin returns true.
                if (CommonUtils2.checkLoginOrLogin(activity)) {
                    startActivity(new Intent(activity, MyMsgCenterActivity.class));
                }
                break;
            case R.id.ivMore:
                showMoreDialog();
                break;
            case R.id.tv_home_contuine_send:  //继续做题的点击事件
                startContinueExam();
                break;
            case R.id.iv_home_contuine_close:    //关闭继续做题框
                customCV.setVisibility(View.INVISIBLE);
                // columnId shows which page is current: 3 resets page 0's bottom height and any
                // other value resets page 1's, undoing the height set on page selection.
                if (columnId == 3) {
                    ((HomeOneJianFragment) fragments.get(0)).setBottomHeight(0);
                } else {
                    ((HomeErJianFragment) fragments.get(1)).setBottomHeight(0);
                }
                break;
            case R.id.tv_sign_done:
            case R.id.tv_sign_undone:
                // A valid session opens MySign; without one, the login screen opens instead.
                if(UserPrefs.hasValidSession()){
                    Intent intent_main = new Intent(activity,MySign.class);
                    activity.startActivity(intent_main);
                }
                else{
                    Intent intent_ = new Intent(activity,ZYLoginActivity.class);
                    activity.startActivity(intent_);
                }
                break;
            case R.id.ivKeFu:
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                break;
        }
    }

    /***
     * 更多 点击dialog 数据统计，学习记录，历史测试，收藏，缓存
     */
    private void showMoreDialog() {
        // Every item dismisses the dialog before acting. Collection and history pass the current
        // columnId as columnID, and only the cache item skips the login check.
        NiceDialogBuilder.init().setLayoutId(R.layout.dialog_home_more)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tvHomeClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvHomeStudyReport, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (CommonUtils2.checkLoginOrLogin(activity)) {
                                    startActivity(new Intent(activity, ZYStudyReportActivity.class));
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tvHomeCollect, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (CommonUtils2.checkLoginOrLogin(activity)) {
                                    Intent intent = new Intent(activity, ZYTestCollectionActivity.class);
                                    intent.putExtra("columnID", columnId);
                                    startActivity(intent);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tvHomeStudyRecord, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (CommonUtils2.checkLoginOrLogin(activity)) {
                                    Intent intent = new Intent(activity, ZYHistoricalTestActivity.class);
                                    intent.putExtra("columnID", columnId);
                                    startActivity(intent);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tvHomeCache, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                startActivity(new Intent(activity, ZYCacheActivity.class));
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setAnimStyle(0)
                .setGravity(Gravity.BOTTOM)
                .show(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only columnPresenter is null-checked; signPresenter is used directly, so it depends on
        // initViews having run before onResume.
        if (columnPresenter != null) {
            columnPresenter.load(columnId);
        }
        signPresenter.checkSignIn();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only on becoming visible; the null check covers calls made before
        // initViews has created the presenter.
        if (isVisibleToUser) {
            if (homePresenter != null) {
                homePresenter.loadMessageCount();
            }
        }
    }
}
