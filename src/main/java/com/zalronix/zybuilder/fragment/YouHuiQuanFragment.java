/*
 * Shows one tab of coupons in a RecyclerView, built from a serialized bean passed in the fragment
 * arguments. The integer key picks which of the bean's three coupon lists is shown and which
 * empty-state text appears. When type is 1 and key is 0, tapping a coupon checks it against the
 * order amount passed as fullMoney. If the amount is enough, the coupon's id and value go back to
 * the host activity as a result. All settings are read from the arguments bundle each time, so
 * newInstance must be used to create the fragment.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.CouponAdapter;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.httpbean.YouHuiQBean;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

public class YouHuiQuanFragment extends BaseFragment {


    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvYouHui)
    RecyclerView recyclerView;

    private CouponAdapter adapter;
    /**
     * Holds the copied coupon list that the adapter shows, and that the click handler indexes by
     * position.
     */
    private ArrayList<YouHuiQBean.DataBean.YouHuiQData> dataList;
    TextView emptyView;

    private YouHuiQBean.DataBean getBean() {
        return (YouHuiQBean.DataBean) getArguments().getSerializable("bean");
    }

    private String getFullMoney() {
        return getArguments().getString("fullMoney");
    }

    /**
     * The key arrives as a String and is stored as an int, so a non-numeric key makes
     * Integer.valueOf throw NumberFormatException here.
     */
    public static YouHuiQuanFragment newInstance(String key, YouHuiQBean.DataBean bean,int type,String fullMoney) {
        Bundle args = new Bundle();
        YouHuiQuanFragment fragment = new YouHuiQuanFragment();
        args.putInt("key", Integer.valueOf(key));
        args.putSerializable("bean", bean);
        args.putInt("type", type);
        args.putString("fullMoney", fullMoney);
        fragment.setArguments(args);
        return fragment;
    }

    //用来体现优惠券的用处  处理有勾选和无勾选的逻辑
    //1 是有勾选的在下单页，为使用优惠券的操作
    private int getType() {
        return getArguments().getInt("type");
    }

    private int getKey() {
        return getArguments().getInt("key");
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * Switches the status view to its empty state, then sets the empty-state label text from the
     * key.
     */
    private void showEmptyView() {
        //优惠券
        multipleStatusView.showEmpty();
        emptyView = (TextView) multipleStatusView.findViewById(R.id.empty_view_tv);
        // Only keys 0, 1 and 2 have their own text; any other key keeps the layout's default
        // label.
        switch (getKey()) {
            case 0:
                emptyView.setText("暂无优惠券哦～");
                break;
            case 1:
                emptyView.setText("暂无已使用优惠券哦～");
                break;
            case 2:
                emptyView.setText("啊呦，优惠券都没有过期哟");
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        // The list is always new and empty here, so initViews rebuilds it each time it runs.
        dataList = new ArrayList<>();
        dataList.clear();
        // With no bean, the method returns before the adapter is set, so the list stays without an
        // adapter.
        if (getBean() == null) {
            showEmptyView();
            return;
        }
        // Key 0 reads getWeiShiYong, key 1 reads getYiShiYong, and any other key reads getYiGuoQi.
        // An empty source list shows the empty view, but the adapter is still attached to the
        // empty list.
        if (getKey() == 0) {
            if (CommonUtils2.isCollectionNotEmpty(getBean().getWeiShiYong())) {
                dataList.addAll(getBean().getWeiShiYong());
            } else {
                showEmptyView();
            }
        } else if (getKey() == 1) {
            if (CommonUtils2.isCollectionNotEmpty(getBean().getYiShiYong())) {
                dataList.addAll(getBean().getYiShiYong());
            } else {
                showEmptyView();
            }
        } else {
            if (CommonUtils2.isCollectionNotEmpty(getBean().getYiGuoQi())) {
                dataList.addAll(getBean().getYiGuoQi());
            } else {
                showEmptyView();
            }
        }
        // The key is passed to the adapter as well, so item rendering can follow the same tab.
        adapter = new CouponAdapter(activity, dataList, R.layout.item_you_hui_quan,getKey());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object itemDate, int position) {
                // Clicks do nothing unless type is 1 and key is 0.
                if (getType() == 1) {
                    if (getKey() == 0) {
                        // Both values are numeric strings parsed as doubles. For example,
                        // fullMoney "100" and a threshold "99" gives 100 >= 99, so the coupon is
                        // returned. A threshold of "150" shows the toast instead. A non-numeric
                        // string throws NumberFormatException.
                        if (Double.parseDouble(getFullMoney()) >= Double.parseDouble(dataList.get(position).getManKeYong())) {
                            /*返回优惠券的ID和面值*/
                            Intent intent = new Intent();
                            intent.putExtra("yhqID", dataList.get(position).getYouHuiJuanId());
                            intent.putExtra("yhqMoney", dataList.get(position).getJian());
                            // The caller has to check for result code 222 to read the yhqID and
                            // yhqMoney extras.
                            activity.setResult(222, intent);
                            activity.finish();
                        } else {
                            showToast("该优惠券不可用");
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onDataLoaded(Object first) {

    }

    @Override
    public void onDataLoadedWithTag(Object code, Object msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_you_hui_quan;
    }
}
