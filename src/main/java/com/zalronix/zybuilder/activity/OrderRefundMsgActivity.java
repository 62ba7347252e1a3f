/*
 * Shows one refund record for an order and lets the user submit it. initData reads the main and
 * sub order ids from the intent, looks up the views, asks the order presenter for details and
 * wires the buttons. showOrderRefused stores the record in refundData and copies its fields into
 * the labelled rows. submitRefund sends that record's order and table ids through the settings
 * presenter, and any tagged result delivered to this view closes the screen. refundData stays null
 * until showOrderRefused has run, and that null is what gates submission.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.OrderDetailsContract;
import com.zalronix.zybuilder.contract.UpdateInfoContract;
import com.zalronix.zybuilder.customview.TextTextHorView;
import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.presenter.OrderPresenterImpl;
import com.zalronix.zybuilder.presenter.SettingsPresenter;

/**
 * Acts as the view for two contracts. Of their callbacks, only showOrderRefused and
 * onDataLoadedWithTag do anything.
 */
public class OrderRefundMsgActivity extends BaseActivity implements UpdateInfoContract.UpdateInfoView, OrderDetailsContract.View2 {
    /**
     * 订单退款信息
     */
    OrderRefusedBean.ResultDataBean refundData;
    private TextTextHorView refundGoodsView;
    private TextTextHorView refundCourseView;
    private TextTextHorView refundCountView;
    private TextTextHorView orderNumberView;
    private TextTextHorView orderPayTimeView;
    private TextTextHorView orderPayAccountView;
    private TextTextHorView serverEndTimeView;
    private TextTextHorView refundView;
    private TextTextHorView refundTimeView;
    private TextTextHorView payeeView;
    private TextTextHorView payeeIdCardView;
    private TextTextHorView refundTypeView;
    private TextView refundTipView;
    private TextTextHorView addressView;
    private TextTextHorView bankView;
    private TextTextHorView branchView;
    private TextTextHorView unionPayAccountView;
    private TextTextHorView refundAccountView;
    private TextTextHorView refundMoneyView;
    private TextTextHorView serviceChargeView;
    private TextTextHorView refundTaxationView;
    private TextTextHorView trueRefundMoneyView;
    private TextView submitView;
    private SettingsPresenter refundPresenter;
    private OrderPresenterImpl orderPresenter;

    @Override
    public void initData() {
        // The extras "orderId" and "orderIdSon" name the main and sub order. Either is null if the
        // caller left it out, and both are passed to loadOrderDetails as they are.
        String mainOrderId = getIntent().getStringExtra("orderId");
        String subOrderId = getIntent().getStringExtra("orderIdSon");
        refundPresenter = new SettingsPresenter(this);
        orderPresenter = new OrderPresenterImpl(this, "", "");
        // Views are looked up before the load is started, so the fields that showOrderRefused
        // writes are already set whenever its result arrives.
        initViews();
        orderPresenter.loadOrderDetails(mainOrderId, subOrderId);
        initListeners();
    }

    /**
     * Requires refundData, which is set only once showOrderRefused has run; a tap before the
     * details arrive does nothing.
     */
    private void submitRefund() {
        if (refundData == null) {
            return;
        }
        // Both ids come from the stored refund record, not from the intent extras read in
        // initData.
        refundPresenter.requestBindInfo(refundData.getOrderId(), refundData.getTableId());
    }

    /**
     * Any tagged result, whatever its data or extra, finishes the activity.
     */
    @Override
    public void onDataLoadedWithTag(Object data, Object extra) {
        finish();
    }

    /**
     * Untagged results are ignored.
     */
    @Override
    public void onDataLoaded(Object data) {

    }

    /**
     * The back arrow goes through onBackClicked to onBackPressed, so it behaves like the system
     * back key.
     */
    private void initListeners() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund();
            }
        });
        findViewById(R.id.order_back).setOnClickListener(this::onBackClicked);
    }

    /**
     * The casts must match the layout: every id here is expected to be a TextTextHorView except
     * tvRefundTip and tvSubmit, which are plain TextViews. A mismatch throws ClassCastException
     * here.
     */
    private void initViews() {
        refundView = (TextTextHorView) findViewById(R.id.cusViewRefund);
        refundTimeView = (TextTextHorView) findViewById(R.id.cusViewRefundTime);
        payeeView = (TextTextHorView) findViewById(R.id.cusViewPayee);
        payeeIdCardView = (TextTextHorView) findViewById(R.id.cusViewPayeeIDCard);
        refundTypeView = (TextTextHorView) findViewById(R.id.cusViewRefundType);
        refundTipView = (TextView) findViewById(R.id.tvRefundTip);
        addressView = (TextTextHorView) findViewById(R.id.cusViewAddress);
        bankView = (TextTextHorView) findViewById(R.id.cusViewBank);
        branchView = (TextTextHorView) findViewById(R.id.cusViewBranch);
        unionPayAccountView = (TextTextHorView) findViewById(R.id.cusViewUnionPayAccount);
        refundAccountView = (TextTextHorView) findViewById(R.id.cusViewRefundAccount);
        refundMoneyView = (TextTextHorView) findViewById(R.id.cusViewRefundMoney);
        serviceChargeView = (TextTextHorView) findViewById(R.id.cusViewServiceCharge);
        refundTaxationView = (TextTextHorView) findViewById(R.id.cusViewRefundTaxation);
        trueRefundMoneyView = (TextTextHorView) findViewById(R.id.cusViewTrueRefundMoney);
        refundGoodsView = (TextTextHorView) findViewById(R.id.cusViewRefundGoods);
        refundCourseView = (TextTextHorView) findViewById(R.id.cusViewRefundCourse);
        refundCountView = (TextTextHorView) findViewById(R.id.cusViewRefundCount);
        orderNumberView = (TextTextHorView) findViewById(R.id.cusViewOrdernumber);
        orderPayTimeView = (TextTextHorView) findViewById(R.id.cusViewOrderPayTime);
        orderPayAccountView = (TextTextHorView) findViewById(R.id.cusViewOrderPayAccount);
        serverEndTimeView = (TextTextHorView) findViewById(R.id.cusViewServerEndTime);
        submitView = (TextView) findViewById(R.id.tvSubmit);
    }

    /**
     * This screen ignores general order details; its rows are filled only from showOrderRefused.
     */
    @Override
    public void showOrderDetails(ZYOrderDetails ZYOrderInfo) {

    }

    /**
     * The result data is stored before any row is filled. If getResultData returns null, the first
     * getter throws, the exception is swallowed and refundData stays null, so submit stays inert.
     * If a later setter throws, refundData is already set, and the rows after that point keep
     * their previous text.
     */
    @Override
    public void showOrderRefused(OrderRefusedBean orderInfo) {
        try {
            refundData = orderInfo.getResultData();
            refundGoodsView.setText(refundData.getProductName());
            refundCourseView.setText(refundData.getCourseTypeName());
            // The count row joins a fixed prefix with the package count; for example, a count of 2
            // shows the prefix followed by 2.
            refundCountView.setText("商品数量:" + refundData.getPackageCount());
            orderNumberView.setText(refundData.getOldSubOrderId());
            orderPayTimeView.setText(refundData.getApplyTime());//支付时间
            orderPayAccountView.setText(refundData.getRefundAccount());
            serverEndTimeView.setText(refundData.getLongServiceLimitDate());//服务截止时间
            refundView.setText(refundData.getSubOrderId());
            refundTimeView.setText(refundData.getApplyTime());
            payeeView.setText(refundData.getRefundAccountName());
            payeeIdCardView.setText(refundData.getStudentIDNo());
            refundTypeView.setText(refundData.getRefundWayName());//退款方式
            // The four money rows use setTvContentRightText with a "¥" prefix instead of setText.
            // The amount's string form is appended as it is, so 100.5 shows as ¥100.5.
            refundMoneyView.setTvContentRightText("¥" + refundData.getShouldRefundAmount());
            serviceChargeView.setTvContentRightText("¥" + refundData.getHandlingCash());
            refundTaxationView.setTvContentRightText("¥" + refundData.getDeductionTaxCash());
            trueRefundMoneyView.setTvContentRightText("¥" + refundData.getActualRefundAmount());
            addressView.setText(refundData.getBankProvince());
            bankView.setText(refundData.getBankName());
            branchView.setText(refundData.getBankBranch());
            unionPayAccountView.setText(refundData.getCnapsCode());
            refundAccountView.setText(refundData.getRefundAccount());
            addressView.setText(refundData.getBankProvince());
            bankView.setText(refundData.getBankName());
            branchView.setText(refundData.getBankBranch());
            refundAccountView.setText(refundData.getRefundAccount());
        } catch (Exception e) {

        }
    }

    /**
     * This is the layout whose ids initViews looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund_msg;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
