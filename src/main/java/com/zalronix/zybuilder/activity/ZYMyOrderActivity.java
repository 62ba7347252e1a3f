/*
 * Shows the user's orders as five swipeable tabs, one MyOrderFragment per order state, built by
 * index from the parallel titles and states arrays. initData creates the fragments in states
 * order, hands them to OrderPagerAdapter, binds the TabLayout to the ViewPager and then relabels
 * each tab from titles. The two arrays must therefore keep the same length and order.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.OrderPagerAdapter;
import com.zalronix.zybuilder.fragment.MyOrderFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：每个订单状态一页 MyOrderFragment，"key" 为传给订单列表的状态（空为全部）
 */
public class ZYMyOrderActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and states go by index: 全部, 待付款 "1", 已付款 "3", 交易完成 "4", 交易关闭 "5".
     */
    private String[] titles = {"全部", "待付款", "已付款", "交易完成", "交易关闭"};
    private String[] states = {"", "1", "3", "4", "5"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        for (String state : states) {
            fragments.add(MyOrderFragment.newInstance(state));
        }
        // The limit equals the page count (5), so every order page stays alive once it is created
        // and is not rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager builds the tabs from the adapter, which has no titles, so they are
        // set afterwards.
        tabLayout.setupWithViewPager(viewPager);
        // Tab i is page i, so titles[i] labels the fragment made from states[i]. For example, tab
        // 1 shows 待付款 over state "1", and tab 0 shows 全部 over the empty state.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        finish();
    }
}
