/*
 * Course package page: initData reads the package id and starts the pay presenter's check, and
 * showPayResult fills in the price, title, sign-up count, purchase label and a single intro tab.
 * The purchase button acts on its own label. "去学习" opens the curriculum, "立即报名" opens a join
 * dialog that leads to sharing, and any other label requests an order. onDataLoaded handles the
 * order reply by marking the course owned, treating it as free, or opening the order details
 * screen. Time on the page is timed from onResume and saved as a tracking event before the screen
 * is left or destroyed.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.OrderPagerAdapter;
import com.zalronix.zybuilder.contract.OrderCreateContract;
import com.zalronix.zybuilder.contract.PayContract;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.ZYIntroductionFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.CreateOrderId;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.IsCreateOrderBean;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYPayBean;
import com.zalronix.zybuilder.presenter.OrderPresenter;
import com.zalronix.zybuilder.presenter.PayPresenter;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.ShareHelper;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYCourseDetailsActivity extends BaseActivity implements PayContract.View2, OrderCreateContract.View2 {

    @BindView(R.id.kecheng_image)
    ImageView kechengImage;
    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.year_topic_tablayout)
    SlidingTabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;

    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvApplyPeople)
    TextView tvApplyPeople;
    @BindView(R.id.kecheng_bg)
    ImageView kechengBg;
    @BindView(R.id.Price)
    TextView Price;

    /**
     * Created empty in initData; showPayResult adds the intro fragment and hands the list to the
     * pager adapter.
     */
    private List<Fragment> fragments;
    private OrderPagerAdapter coursePagerAdapter;
    /**
     * Defaults to 0 when the intent has no "packageId".
     */
    private int packageId;
    private String tableId, packageTypeName;
    /**
     * Kept as a string from the server; "0", "0.0" and "0.00" are the only values treated as free.
     */
    private String price;
    private PayPresenter coursePresenter;
    private OrderPresenter orderPresenter;
    private String directoryId;
    private String unusedId;
    private ShareDialog joinQqDialog;
    /**
     * Link shared on every platform from shareListener.
     */
    private String appDownloadUrl = "https://sj.qq.com/myapp/detail.htm?apkName=com.zalronix.zybuilder";
    /**
     * A value of 0 means no timing is running: onResume starts it only when it is 0, and
     * reportStudyDuration resets it to 0 after saving.
     */
    private long startTimeMillis;

    //viewpager 的显示数据
    private String[] getTabTitles() {
        // One title, matching the single fragment that showPayResult adds.
        return new String[]{"课程介绍"};
    }

    private void reportStudyDuration() {
        if (startTimeMillis != 0L) {
            long endTimeMillis = System.currentTimeMillis();
            // The cast applies to the millisecond difference before dividing, so 90,500 ms gives
            // 90 seconds.
            int duration = (int) (endTimeMillis - startTimeMillis) / 1000;

            TrackEvent trackEvent = new TrackEvent(
                    Integer.valueOf(1),
                    duration,
                    "I2002_set_meal_page",
                    "I2002_set_meal_page",
                    DeviceIdUtil.getCurrentTime()
            );
            // Saves the event with the page name used twice and DeviceIdUtil's current time.
            TrackStore.saveEvent(trackEvent);

            // 重置开始时间
            startTimeMillis = 0L;
        }
    }

    private void showJoinQqDialog() {
        // Builds a top-aligned dialog that an outside touch does not close. The close button only
        // dismisses it, and the jump button opens a share dialog.
        NiceDialogBuilder.init()
                .setLayoutId(R.layout.dialog_join_qq)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialog();
                            }
                        });
                        holder.setOnClickListener(R.id.tvJump, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored in joinQqDialog so that shareListener can dismiss it
                                // after a platform is picked.
                                joinQqDialog = new ShareDialog(activity);
                                joinQqDialog.setShareListener(shareListener);
                                joinQqDialog.show();
                                dialog.dismissDialog();
                            }
                        });
                    }
                })
                .setGravity(Gravity.TOP)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng;
    }

    @Override
    public void showPayResult(ZYPayBean payBean) {
        // Only the exact string "true" counts as success; anything else shows errMsg.
        if (payBean.getResult().equals("true")) {
            ZYPayBean.ResultDataBean data = payBean.getResultData();
            price = data.getPrice();
            Price.setText("¥" + price);
            // Any exception here, for example a null existFlag, is caught and leaves the label
            // unchanged. The price and the rest of the page are still filled in.
            try {
                if (data.getExistFlag().equals("1")) {
                    purchase.setText("去学习");
                }else {

                    // A paid course that isn't owned keeps its current label, so a click on it
                    // goes to loadOrderId.
                    if ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
                        purchase.setText("立即报名");
                    }
                }
            } catch (Exception e) {

            }

            Fragment fragment;
            int applyPeopleCount = data.getBuyCount();
            // The count is shown only above 100. The colour span assumes the number starts at
            // character 2 of the formatted string; for 250 it covers characters 2 to 5.
            if (applyPeopleCount > 100) {
                String originText = String.format(activity.getResources().getString(R.string.applyPeople)
                        , applyPeopleCount + "");
                String replaceText = applyPeopleCount + "";
                SpannableString spannableString = new SpannableString(originText);
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources()
                                .getColor(R.color.colorRemind)),
                        2, 2 + replaceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvApplyPeople.setText(spannableString);
            }
            tvTime.setText(String.format(activity.getString(R.string.course_time2), data.getCourseHour() + ""));
            // Also passed to the order details screen as "packageTypeName".
            packageTypeName = String.format(getString(R.string.course_name), data.getFangXiang(),
                    data.getPackageName());
            tvTitle.setText(packageTypeName);
            fragment = new ZYIntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("packageTypeName", "");
            bundle.putString("packageId", "");
            // The image list is added only when it is non-empty, so for an empty list the fragment
            // gets no "imageUrl" argument.
            if (CommonUtils2.isCollectionNotEmpty(payBean.getResultData().getImageDesList())) {
                bundle.putSerializable("imageUrl", payBean.getResultData().getImageDesList());
            }
            bundle.putString("directory", directoryId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //viewpager的适配器
            coursePagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
            yearTopicViewpager.setAdapter(coursePagerAdapter);
            //设置对应的slidingTabLayout的viewpager、数据源
            yearTopicTablayout.setViewPager(yearTopicViewpager, getTabTitles(), 0);
            // Makes the first, and only, tab title bold.
            yearTopicTablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        } else {
            Toast.makeText(this, payBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);

        Intent intent = getIntent();
        packageId = intent.getIntExtra("packageId", 0);
        tableId = intent.getStringExtra("TableId");
        intent.getStringExtra("imageUrl");
        directoryId = intent.getStringExtra("key_directory_id");
        String pkId = Integer.toString(packageId);
        // The presenter gets the package id as a string; the same id is also passed with each
        // loadOrderId call.
        orderPresenter = new OrderPresenter(this, Integer.toString(packageId));
        fragments = new ArrayList<>();
        coursePresenter = new PayPresenter(this);
        coursePresenter.checkAlert(pkId);


    }




    @OnClick({R.id.lnzt_jt_image, R.id.purchase, R.id.ivKf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            case R.id.purchase:
                // The button's mode is read from its label, so these strings must match the ones
                // set in showPayResult, showOrderResult and onDataLoaded.
                if (purchase.getText().toString().equals("去学习")) {
                    startActivity(new Intent(this, ZYMyCurriculumActivity.class));
                    finish();
                } else if (purchase.getText().toString().equals("立即报名")) {
                    showJoinQqDialog();
                } else {
                    // price is still null if no pay result has succeeded yet; the last argument is
                    // 0 here and 1 after a share.
                    orderPresenter.loadOrderId(packageId + "", price, 0);
                }
                break;
            case R.id.ivKf:
                // Ends the current timing before opening the support screen; onResume starts a new
                // one on return.
                reportStudyDuration();
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                break;
        }
    }

    @Override
    public void showOrderResult(EmptyBean model) {
        if (model.getResult().equals("true")) {
            purchase.setText("去学习");
        }
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean model) {
        IsCreateOrderBean orderBean = (IsCreateOrderBean) model;
        // errCode "300" means the package is already bought: a toast is shown and the label
        // changes, and no order screen opens.
        if (orderBean.getErrCode().equals("300")) {  //判断商品是否已经购买过
            ToastUtils.showToast("商品已购买");
            purchase.setText("去学习");
        } else {
            // A free package only changes the label, and no order details screen is opened.
            if ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
                purchase.setText("去学习");
            } else {  //跳入到下单界面
                Intent intent = new Intent(this, ZYOrderDetailsActivity.class);
                intent.putExtra("orderType", "orderYes");
                intent.putExtra("packageTypeName", packageTypeName);
                intent.putExtra("Price", orderBean.getResultData().getCash());
                intent.putExtra("packageId", packageId);
                intent.putExtra("OrderId", orderBean.getResultData().getTradeNo());
                intent.putExtra("OrderId2", orderBean.getResultData().getOrderId());
                intent.putExtra("date", orderBean.getResultData().getCreateTime());
                // Saves the time on this page before handing over to the order screen.
                reportStudyDuration();
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super; it does nothing if the time was already saved and no onResume has
        // restarted it.
        reportStudyDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated resumes during one span keep the earliest start time.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void showEmptyResult(EmptyBean model) {

    }

    @Override
    public void showOrderId(CreateOrderId orderId) {

    }

    @Override
    public void onDataLoadedWithTag(Object baseMessage, ZYBaseHttpBean flag) {

    }

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // The platform is chosen only after the permission request (code 8) reports back. Each
            // known name maps to a share type: QQ 0, QQ Zone 1, WeChat 2, Moments 3. An unknown
            // name shares nothing.
            PermissionUtils.requestPermission(ZYCourseDetailsActivity.this, 8,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(int requestCode) {
                            switch (bean.getName()) {
                                case "QQ":
                                    // QQ好友
                                    ShareHelper.INSTANCE.shareLink(activity, 0, appDownloadUrl);
                                    break;
                                case "微信":
                                    // 微信好友
                                    ShareHelper.INSTANCE.shareLink(activity, 2, appDownloadUrl);
                                    break;
                                case "QQ空间":
                                    // QQ空间
                                    ShareHelper.INSTANCE.shareLink(activity, 1, appDownloadUrl);
                                    break;
                                case "朋友圈":
                                    // 微信朋友圈
                                    ShareHelper.INSTANCE.shareLink(activity, 3, appDownloadUrl);
                                    break;
                            }
                            // Runs for every name, including ones that matched no case, with 1 as
                            // the last argument.
                            orderPresenter.loadOrderId(packageId + "", price, 1);
                        }
                    });

            // Dismissed as soon as the permission request starts, without waiting for its result.
            if (joinQqDialog != null) {
                joinQqDialog.dismiss();
            }
        }
    };
}
