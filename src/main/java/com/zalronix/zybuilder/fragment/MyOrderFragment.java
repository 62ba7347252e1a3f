/*
 * Shows the user's orders for one key in a pull-to-refresh list, with empty and content states
 * handled by a status view. The key given to newInstance travels in the arguments and is passed to
 * the presenter's cancelMyOrders on every refresh gesture and on every resume after setup. The
 * presenter hands results back through showMyOrders, which refills the row list and redraws, and
 * hideLoading also ends the refresh animation. Each row's convert call turns one order into its
 * title, original order number, state icon, state label, pay button and amount, and tapping a row
 * opens the order detail screen with that order.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.contract.MyOrderContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.httpbean.ZYMyOrder;
import com.zalronix.zybuilder.presenter.MyOrderPresenterImpl;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyOrderFragment extends BaseFragment implements MyOrderContract.View2 {
    @BindView(R.id.activity_my_order_rv)
    RecyclerView activityMyOrderRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Created in initViews with the status view, and replaced by a fresh instance on each later
     * resume.
     */
    private MyOrderPresenterImpl presenter;
    private ArrayList<ZYMyOrder.OrderListBean> orderBeans;
    /**
     * Backing rows for the adapter; it is handed to the adapter once, so later updates refill it
     * in place instead of assigning a new list.
     */
    private ArrayList<MyOrderNewBean.ResultDataBean> resultBeans;
    private BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean> adapter;

    public static MyOrderFragment newInstance(String key) {
        Bundle args = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to an empty string when the fragment has no arguments; if arguments exist without
     * the key, getString yields null instead.
     */
    private String getKeyArg() {
        return getArguments() != null ? getArguments().getString("key") : "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initViews() {
        orderBeans = new ArrayList<>();
        resultBeans = new ArrayList<>();

        presenter = new MyOrderPresenterImpl(this, multipleStatusView);
        // A pull-down gesture reloads with the same key; the spinner it starts is stopped in
        // hideLoading.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.cancelMyOrders(getKeyArg());
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        activityMyOrderRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean>(activity, resultBeans, R.layout.item_my_order) {
            @Override
            protected void convert(@NotNull ItemViewHolder holder, MyOrderNewBean.ResultDataBean bean, int position) {
                // The title joins the name of every sub-order, one per line, or stays empty when
                // there are none.
                String orderName = "";
                if (CommonUtils2.isCollectionNotEmpty(bean.getSubOrderList())) {
                    for (int i = 0; i < bean.getSubOrderList().size(); i++) {
                        // A value of 1 takes the product name and any other value the resource
                        // name.
                        if (bean.getOldOrder() == 1) {
                            // Each name is put in front of the text so far, so sub-orders A then B
                            // give "B\nA\n": newest last in the list appears first, each line
                            // ending in a newline.
                            orderName = bean.getSubOrderList().get(i).getProductName() + "\n" + orderName;
                        } else {
                            orderName = bean.getSubOrderList().get(i).getResourceName() + "\n" + orderName;
                        }
                    }
                }
                // An empty parent id or "0" marks an order with no original order, so that label
                // row is removed from the layout.
                if (TextUtils.isEmpty(bean.getParentId()) || TextUtils.equals(bean.getParentId(), "0")) {
                    holder.findView(R.id.tvFirstOrderNumTitle).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.tvFirstOrderNumTitle).setVisibility(View.VISIBLE);
                    holder.setText2(R.id.tvFirstOrderNumTitle, "原订单号：" + bean.getParentId());
                }
                holder.setText2(R.id.tvOrderId, bean.getOrderId() + "");
                holder.setText2(R.id.tvOrderTitle, orderName);
                holder.setText2(R.id.tvOrderTime, "下单时间：" + bean.getCreateDate());
                TextView tvPay = (TextView) holder.findView(R.id.tvPay);
                ImageView ivOrderState = (ImageView) holder.findView(R.id.ivOrderState);
                TextView tvOrderState = (TextView) holder.findView(R.id.tvOrderState);
                // INVISIBLE rather than GONE keeps the icon's space, so the state text stays in
                // the same place for both kinds of order.
                if (bean.getOldOrder() == 2) {
                    ivOrderState.setVisibility(View.INVISIBLE);
                } else {
                    ivOrderState.setVisibility(View.VISIBLE);
                }
                if (bean.getOrderState() != null) {
                    // Only states "1" and "2" show the pay button; every other non-null state
                    // hides it.
                    if (bean.getOrderState().equals("1") || bean.getOrderState().equals("2")) {
                        tvPay.setVisibility(View.VISIBLE);
                    } else {
                        tvPay.setVisibility(View.GONE);
                    }
                    switch (bean.getOrderState()) {
                        case "1":
                            ivOrderState.setImageResource(R.drawable.order_for_pay_ic);
                            tvOrderState.setTextColor(0xfff85959);
                            tvOrderState.setText("待付款");
                            // For unpaid and partly paid orders, pay type 2 shows the split amount
                            // and any other pay type the getQianFeiCash amount.
                            if (bean.getPayType() == 2) {
                                holder.setText2(R.id.tvOrderCash, "¥" + bean.getSplitCash());
                            } else {
                                holder.setText2(R.id.tvOrderCash, "¥" + bean.getQianFeiCash());
                            }
                            break;
                        case "2":
                            ivOrderState.setImageResource(R.drawable.order_part_pay_ic);
                            tvOrderState.setTextColor(0xfff85959);
                            tvOrderState.setText("部分付款");
                            if (bean.getPayType() == 2) {
                                holder.setText2(R.id.tvOrderCash, "¥" + bean.getSplitCash());
                            } else {
                                holder.setText2(R.id.tvOrderCash, "¥" + bean.getQianFeiCash());
                            }
                            break;
                        case "3":
                            ivOrderState.setImageResource(R.drawable.order_pay_all_ic);
                            tvOrderState.setText("已付款");
                            tvOrderState.setTextColor(0xff666464);
                            holder.setText2(R.id.tvOrderCash, "¥" + bean.getPayCash());
                            break;
                        case "4":
                            ivOrderState.setImageResource(R.drawable.order_complete_ic);
                            tvOrderState.setTextColor(0xff666464);
                            tvOrderState.setText("交易完成");
                            holder.setText2(R.id.tvOrderCash, "¥" + bean.getPayCash());
                            break;
                        case "5":
                            ivOrderState.setImageResource(R.drawable.order_close_ic);
                            tvOrderState.setTextColor(0xff666464);
                            tvOrderState.setText("交易关闭");
                            holder.setText2(R.id.tvOrderCash, "¥" + bean.getPayCash());
                            break;
                        // Unknown states fall back to the closed icon and take their label from
                        // the server-supplied state name, showing the paid amount.
                        default:
                            tvOrderState.setTextColor(0xff666464);
                            ivOrderState.setImageResource(R.drawable.order_close_ic);
                            tvOrderState.setText(bean.getOrderStateName());
                            holder.setText2(R.id.tvOrderCash, "¥" + bean.getPayCash());
                            break;
                    }
                }
            }
        };

        activityMyOrderRv.setAdapter(adapter);
        // The clicked row's bean is cast back to ResultDataBean and passed whole to the detail
        // screen under "order_bean".
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object o, int position) {
                Intent intent = new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                intent.putExtra("order_bean", (MyOrderNewBean.ResultDataBean) o);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation whenever loading is hidden, whether or not a refresh
        // gesture started it.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onDataLoaded(Object data) {

    }

    @Override
    public void showMyOrders(List<MyOrderNewBean.ResultDataBean> list) {
        // Rows are only replaced when the views and adapter exist and the list has items; a null
        // or empty list shows the empty state and leaves the old rows in place behind it.
        if (activityMyOrderRv != null && adapter != null && CommonUtils2.isCollectionNotEmpty(list)) {
            // Clearing before adding makes each result replace the rows rather than append to
            // them.
            resultBeans.clear();
            resultBeans.addAll(list);
            multipleStatusView.showContent();
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onDataLoadedWithTag(Object eventType, Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null until initViews runs, so this guard skips the first resume before
        // setup; later resumes build a new presenter and reload with the same key.
        if (presenter != null) {
            presenter = new MyOrderPresenterImpl(this, multipleStatusView);
            presenter.cancelMyOrders(getKeyArg());
        }
    }
}
