/*
 * Shows a finished order's sub-orders, its total and, on request, a refund-detail sheet. initData
 * takes the order from the "order_bean" extra, picks which amount to show, fills the sub-order
 * list, and creates OrderPresenterImpl with the order id and state before triggering the refresh
 * layout. Tapping a sub-order's detail asks the presenter for details using its getPreSubOrderId
 * value, and the View2 callback showOrderRefused opens the bottom dialog. The pay button reopens
 * the order in ZYOrderDetailsActivity and closes this screen.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.SubOrderAdapter;
import com.zalronix.zybuilder.contract.OrderDetailsContract;
import com.zalronix.zybuilder.customview.TextTextHorView;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.presenter.OrderPresenterImpl;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

public class ZYOrderCompleteDetailsActivity extends BaseActivity implements OrderDetailsContract.View2, SubOrderAdapter.OnOrderDetailClickListener {

    @BindView(R.id.rvOrderList)
    RecyclerView rvOrderList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvAllCash)
    TextView tvAllCash;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.rlOrderDetailBottom)
    RelativeLayout rlOrderDetailBottom;
    private OrderPresenterImpl presenter;
    /**
     * Starts as the "OrderId" extra and is replaced by the bean's id when the bean is present; it
     * is the order id sent with every detail request.
     */
    private String orderId;
    private String state;
    /**
     * Null when the extra is missing. Then no amount is set, the list stays empty, and the bottom
     * bar keeps its layout visibility.
     */
    private MyOrderNewBean.ResultDataBean orderBean;
    private ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> subOrderList;
    private SubOrderAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.acticity_complete_order_details;
    }

    private void showRefundDialog(OrderRefusedBean bean) {
        // Any exception thrown in this block is caught and ignored, so a failure leaves no dialog
        // and no message.
        try {
            final OrderRefusedBean.ResultDataBean resultData = bean.getResultData();
            NiceDialogBuilder.init().setLayoutId(R.layout.order_details_state_dialog_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(DialogViewHolder viewHolder, final BaseNiceDialog dialog) {
                            // The two setups differ only in status bar color: white where dark
                            // status bar text is supported, and color_font_basic elsewhere.
                            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                                ImmersionBar.with(dialog)
                                        .statusBarDarkFont(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .statusBarColor(R.color.white)
                                        .init();
                            } else {
                                ImmersionBar.with(dialog)
                                        .statusBarDarkFont(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .statusBarColor(R.color.color_font_basic)
                                        .init();
                            }
                            viewHolder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            //数据赋值
                            TextTextHorView cusViewRefund = viewHolder.getView(R.id.cusViewRefund);
                            // The order id is concatenated with an empty string to pass it as
                            // text; the text fields below show the values as returned, without
                            // formatting.
                            cusViewRefund.setText(resultData.getOrderId() + "");
                            TextTextHorView cusViewRefundTime = viewHolder.getView(R.id.cusViewRefundTime);
                            cusViewRefundTime.setText(resultData.getApplyTime());
                            TextTextHorView cusViewPayee = viewHolder.getView(R.id.cusViewPayee);
                            cusViewPayee.setText(resultData.getRefundAccountName());
                            TextTextHorView cusViewPayeeIDCard = viewHolder.getView(R.id.cusViewPayeeIDCard);
                            cusViewPayeeIDCard.setText(resultData.getStudentIDNo());
                            TextTextHorView cusViewRefundType = viewHolder.getView(R.id.cusViewRefundType);
                            cusViewRefundType.setText( resultData.getRefundWayName());
                            TextTextHorView cusViewAddress = viewHolder.getView(R.id.cusViewAddress);
                            cusViewAddress.setText(resultData.getBankProvince());
                            TextTextHorView cusViewBank = viewHolder.getView(R.id.cusViewBank);
                            cusViewBank.setText(resultData.getBankName());
                            TextTextHorView cusViewBranch = viewHolder.getView(R.id.cusViewBranch);
                            cusViewBranch.setText(resultData.getBankBranch());
                            TextTextHorView cusViewUnionPayAccount = viewHolder.getView(R.id.cusViewUnionPayAccount);
                            cusViewUnionPayAccount.setText(resultData.getCnapsCode());
                            TextTextHorView cusViewRefundAccount = viewHolder.getView(R.id.cusViewRefundAccount);
                            cusViewRefundAccount.setText(resultData.getRefundAccount());
                            TextTextHorView cusViewRefundMoney = viewHolder.getView(R.id.cusViewRefundMoney);
                            // Amounts go to the right-hand text with a ¥ prefix; for example, a
                            // value of 12.5 shows as "¥12.5".
                            cusViewRefundMoney.setTvContentRightText("¥" + resultData.getShouldRefundAmount());
                            TextTextHorView cusViewServiceCharge = viewHolder.getView(R.id.cusViewServiceCharge);
                            cusViewServiceCharge.setTvContentRightText("¥" + resultData.getHandlingCash());
                            TextTextHorView cusViewRefundTaxation = viewHolder.getView(R.id.cusViewRefundTaxation);
                            cusViewRefundTaxation.setTvContentRightText("¥" + resultData.getDeductionTaxCash());
                            TextTextHorView cusViewTrueRefundMoney = viewHolder.getView(R.id.cusViewTrueRefundMoney);
                            cusViewTrueRefundMoney.setTvContentRightText("¥" + resultData.getActualRefundAmount());
                        }
                    })
                    .setDimAmount(0.0f)
                    .setOutCancel(true)
                    .setGravity(Gravity.BOTTOM)
                    .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        orderId = getIntent().getStringExtra("OrderId");
        // State comes only from the intent and is passed unchanged to the presenter.
        state = getIntent().getStringExtra("State");
        orderBean = (MyOrderNewBean.ResultDataBean) getIntent().getSerializableExtra("order_bean");
        subOrderList = new ArrayList<>();
        if (orderBean !=null){
            orderId = orderBean.getOrderId()+"";
            // Pay type 2 shows the split amount. Otherwise, order state "1" shows the
            // getQianFeiCash amount and other states the paid amount; for example, pay type 1 with
            // state "1" displays "¥" plus getQianFeiCash().
            if (orderBean.getPayType()==2){
                tvAllCash.setText("¥" + orderBean.getSplitCash());
            }else {
                if ("1".equals(orderBean.getOrderState())) {
                    tvAllCash.setText("¥" + orderBean.getQianFeiCash());
                } else {
                    tvAllCash.setText("¥" + orderBean.getPayCash());
                }
            }
            if (CommonUtils2.isCollectionNotEmpty(orderBean.getSubOrderList())){
                for (int i = 0; i < orderBean.getSubOrderList().size(); i++) {
                    // A sub-order with an empty resource name gets its product name. This changes
                    // the bean's own items before they are copied into subOrderList, so the
                    // adapter has a name to show wherever the product name exists.
                    if (TextUtils.isEmpty(orderBean.getSubOrderList().get(i).getResourceName())) {
                        orderBean.getSubOrderList().get(i).setResourceName(orderBean.getSubOrderList().get(i).getProductName());
                    }
                }
                subOrderList.addAll(orderBean.getSubOrderList());
            }
            // Only states "1" and "2" make the pay bar visible; other states leave it as the
            // layout sets it.
            if ("1".equals(orderBean.getOrderState()) ||"2".equals(orderBean.getOrderState()) ) {
                rlOrderDetailBottom.setVisibility(View.VISIBLE);
            }
        }
        // The adapter gets the same list object that was filled above, and this activity as its
        // detail-click listener.
        adapter = new SubOrderAdapter(this, subOrderList, R.layout.item_order_complete);
        adapter.setOnDetailClickListener(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not handle scroll gestures on its own inside
        // its parent.
        rvOrderList.setNestedScrollingEnabled(false);
        rvOrderList.setAdapter(adapter);

        presenter = new OrderPresenterImpl(this, orderId, state);
        // autoRefresh starts the pull-to-refresh animation and fires the layout's refresh
        // listener; no listener is set in this class.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDetailClick(MyOrderNewBean.ResultDataBean.SubOrderListBean orderBean) {
        // The order-level id is sent together with the tapped sub-order's getPreSubOrderId value.
        presenter.loadOrderDetails(orderId, orderBean.getPreSubOrderId());
    }

    @Override
    public void showOrderRefused(OrderRefusedBean orderRefusedBean) {
        // The presenter's refund data goes straight to the bottom sheet; a failure while showing
        // it is swallowed there.
        showRefundDialog(orderRefusedBean);
    }

    @OnClick({R.id.top_title_back, R.id.tvGoPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.tvGoPay:
                // The same bean is passed on with orderType "orderYes" and State "False". This
                // screen then finishes, so going back skips it.
                Intent intent =  new Intent(activity, ZYOrderDetailsActivity.class);
                intent.putExtra("order_bean", orderBean);
                intent.putExtra("orderType", "orderYes");
                intent.putExtra("State", "False");
                startActivity(intent);
                finish();
                break;

        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showOrderDetails(ZYOrderDetails orderDetails) {
       if (CommonUtils2.isCollectionNotEmpty(orderDetails.getData())){

       }
    }
}
