/*
 * Confirms and pays one order. initData takes the order's id, trade number, name, date and amount
 * either from a serialized order bean or from plain extras, shows them and builds four presenters.
 * Paying runs as a chain of callbacks: tvGoPay requests pay info, showOrderPayInfo hands off to
 * the WeChat or Alipay presenter by pay type, and either pay callback requests the order state.
 * The screen closes with RESULT_OK only when that state shows the order as paid. A coupon chosen
 * in YouHuiQuanActivity lowers the shown amount, and its id and value feed the later calls.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.OrderPayAliContract;
import com.zalronix.zybuilder.contract.OrderPayContract;
import com.zalronix.zybuilder.contract.OrderStateContract;
import com.zalronix.zybuilder.contract.WxPayContract;
import com.zalronix.zybuilder.customview.PayDetailsPromptDialog;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.httpbean.OrderPayInfoNew;
import com.zalronix.zybuilder.httpbean.ZYGetOrderState;
import com.zalronix.zybuilder.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zybuilder.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zybuilder.httpbean.ZYWeiXinPayParms;
import com.zalronix.zybuilder.presenter.AliPayPresenterImpl;
import com.zalronix.zybuilder.presenter.OrderPayPresenter;
import com.zalronix.zybuilder.presenter.OrderStatePresenter;
import com.zalronix.zybuilder.presenter.WeixinPayPresenter;

/**
 * 确认订单：显示订单与应付金额，可选优惠券，选择微信或支付宝支付，付款后查询订单状态
 */
public class ZYOrderDetailsActivity extends BaseActivity implements OrderPayContract.OrderPayView,
        WxPayContract.WxPayView, OrderPayAliContract.View2, OrderStateContract.OrderStateView {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.rbWeixin)
    RadioButton rbWeixin;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;

    /**
     * 支付方式：1 微信，2 支付宝
     */
    private static final int PAY_WEIXIN = 1;
    private static final int PAY_ALIPAY = 2;
    /**
     * Request code for the coupon list; it answers with result code 222 and "yhqID"/"yhqMoney".
     */
    private static final int REQUEST_COUPON = 1001;

    /**
     * orderId goes to every presenter, while tradeNo is shown to the user and sent with the
     * pay-info request. When one of them is empty it takes the value of the other.
     */
    private String orderId;
    private String tradeNo;
    /**
     * price stays the String it was received as. It is parsed only in showPayMoney and is also
     * sent to the coupon list as fullMoney.
     */
    private String price;
    /**
     * couponId is 0 and couponMoney is "0" until a coupon is chosen, so the pay flow works without
     * one.
     */
    private int couponId;
    private String couponMoney = "0";

    private OrderPayPresenter orderPayPresenter;
    private WeixinPayPresenter wxPayPresenter;
    private AliPayPresenterImpl aliPayPresenter;
    private OrderStatePresenter orderStatePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("确认订单");
        Intent intent = getIntent();
        // getSerializableExtra returns null when no "order_bean" was sent, and that null selects
        // the plain-extras branch below.
        MyOrderNewBean.ResultDataBean orderBean = (MyOrderNewBean.ResultDataBean) intent.getSerializableExtra("order_bean");
        String name;
        String date;
        if (orderBean != null) {
            // An unpaid order from the order list; the amount follows the order list's rules.
            orderId = orderBean.getOrderId();
            tradeNo = orderBean.getTradeNo();
            date = orderBean.getCreateDate();
            // The amount is chosen this way: payType 2 uses splitCash; otherwise order state "1"
            // uses qianFeiCash and any other state uses payCash. The null check comes first
            // because comparing a null Integer with 2 would unbox it and throw.
            if (orderBean.getPayType() != null && orderBean.getPayType() == 2) {
                price = orderBean.getSplitCash();
            } else if ("1".equals(orderBean.getOrderState())) {
                price = orderBean.getQianFeiCash();
            } else {
                price = orderBean.getPayCash();
            }
            name = "";
            // Sub-order names are joined with newlines, each taken from resourceName or, when that
            // is empty, from productName; for example, two sub-orders give "A\nB". A null or empty
            // list leaves the name empty.
            if (orderBean.getSubOrderList() != null) {
                for (MyOrderNewBean.ResultDataBean.SubOrderListBean subOrder : orderBean.getSubOrderList()) {
                    String subName = TextUtils.isEmpty(subOrder.getResourceName()) ? subOrder.getProductName() : subOrder.getResourceName();
                    name = TextUtils.isEmpty(name) ? subName : name + "\n" + subName;
                }
            }
        } else {
            // A new order from the course details sends the trade number as "OrderId" and the
            // order id as "OrderId2"; the order list sends only "OrderId".
            tradeNo = intent.getStringExtra("OrderId");
            orderId = intent.getStringExtra("OrderId2");
            if (TextUtils.isEmpty(orderId)) {
                orderId = tradeNo;
            }
            price = intent.getStringExtra("Price");
            name = intent.getStringExtra("packageTypeName");
            date = intent.getStringExtra("date");
        }
        // This applies to both branches: an order bean without a trade number is shown and paid
        // under its order id.
        if (TextUtils.isEmpty(tradeNo)) {
            tradeNo = orderId;
        }
        tvOrderName.setText(name);
        tvOrderPrice.setText("¥" + (price == null ? "" : price));
        tvOrderNum.setText("订单号：" + tradeNo);
        tvOrderDate.setText("下单时间：" + (date == null ? "" : date));
        tvCoupon.setText("选择优惠券");
        // This first call runs with couponMoney "0", so the payable amount starts equal to the
        // order amount when price parses.
        showPayMoney();

        orderPayPresenter = new OrderPayPresenter(this, orderId);
        wxPayPresenter = new WeixinPayPresenter(this);
        aliPayPresenter = new AliPayPresenterImpl(this, orderId);
        orderStatePresenter = new OrderStatePresenter(this, orderId);
    }

    /**
     * 应付金额 = 订单金额 - 优惠券面值；金额无法解析时显示订单金额
     */
    private void showPayMoney() {
        try {
            // For example, price "99.9" with coupon "20" gives 79.90, and a coupon larger than the
            // price is clamped to 0.00 by Math.max.
            double money = Double.parseDouble(price) - Double.parseDouble(couponMoney);
            tvPayMoney.setText("¥" + String.format("%.2f", Math.max(money, 0)));
        } catch (Exception e) {
            tvPayMoney.setText("¥" + (price == null ? "" : price));
        }
    }

    private int getPayType() {
        // The result is Alipay only when its radio button is checked; every other state, including
        // neither button checked, means WeChat.
        return rbAlipay.isChecked() ? PAY_ALIPAY : PAY_WEIXIN;
    }

    @OnClick({R.id.top_title_back, R.id.rlCoupon, R.id.tvGoPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                // Back goes through onBackPressed so that the leave-confirmation dialog appears
                // here too.
                onBackPressed();
                break;
            case R.id.rlCoupon:
                // Type 1 lets the coupon list pick a coupon usable for this amount.
                Intent intent = new Intent(activity, YouHuiQuanActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("fullMoney", price);
                startActivityForResult(intent, REQUEST_COUPON);
                break;
            case R.id.tvGoPay:
                // tradeNo is sent here, not orderId, and the pay type is read at tap time.
                // showOrderPayInfo later branches on the payType it is given.
                orderPayPresenter.requestOrderPay(tradeNo, getPayType());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 222 from the coupon request is accepted, so a cancelled pick keeps the
        // previous coupon.
        if (requestCode == REQUEST_COUPON && resultCode == 222 && data != null) {
            couponId = data.getIntExtra("yhqID", 0);
            couponMoney = data.getStringExtra("yhqMoney");
            // An empty or missing value is reset to "0" so that showPayMoney can still parse it.
            // For example, yhqMoney "10" on price "50" shows -¥10 and ¥40.00.
            if (TextUtils.isEmpty(couponMoney)) {
                couponMoney = "0";
            }
            tvCoupon.setText("-¥" + couponMoney);
            showPayMoney();
        }
    }

    /**
     * Leaving an unpaid order asks first.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; only the
        // dialog's confirm button finishes it.
        new PayDetailsPromptDialog(activity, "订单还未支付，确定离开吗？", "继续支付", "确定离开") {
            @Override
            public void onConfirm() {
                finish();
            }
        }.show();
    }

    @Override
    public void showOrderPayInfo(OrderPayInfoNew data, int payType) {
        // Any result other than the exact string "true" stops the flow and shows the server's
        // error message.
        if (!"true".equals(data.getResult())) {
            showToast(data.getErrMsg());
            return;
        }
        if (payType == PAY_WEIXIN) {
            // WeChat is given orderId, while Alipay is given the coupon value. That call is the
            // only place couponMoney is passed out of this screen.
            wxPayPresenter.requestWxPay(orderId);
        } else {
            aliPayPresenter.loadOrderPayAli(couponMoney);
        }
    }

    @Override
    public void showWxPayInfo(ZYOrderPayWxInfo data) {

    }

    /**
     * The WeChat and Alipay apps are not part of this build, so after the pay parameters arrive
     * the order state is asked for directly.
     */
    @Override
    public void showWxPayParams(ZYWeiXinPayParms data) {
        // couponId is sent as text, which is "0" when no coupon was picked.
        orderStatePresenter.requestOrderState(Integer.toString(couponId));
    }

    @Override
    public void showOrderPayAli(ZYOrderPayAliInfo payAliInfo) {
        orderStatePresenter.requestOrderState(Integer.toString(couponId));
    }

    @Override
    public void showPayMessage(String message) {
        showToast(message);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * State "3" (已付款) or "4" (交易完成) counts as paid; any other state leaves the order open.
     */
    @Override
    public void showOrderState(ZYGetOrderState data) {
        // A null data payload leaves state null, which falls into the unpaid branch.
        String state = data.getData() == null ? null : data.getData().getState();
        if ("3".equals(state) || "4".equals(state)) {
            showToast("支付成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast("订单未支付");
        }
    }
}
