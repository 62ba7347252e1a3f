/*
 * Screen with three tabs, each backed by a YouHuiQuanFragment page. initData registers the
 * activity, starts a refresh through InfoPresenter and reads the "type" and "fullMoney" extras.
 * onDataLoaded then builds the three pages, attaches them to the tab layout and bolds the first
 * title. The back and notice icons are handled in onClick, and the notice icon opens a dialog that
 * its close icon dismisses.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.RefreshContract;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.YouHuiQuanFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.YouHuiQBean;
import com.zalronix.zybuilder.presenter.InfoPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;

public class YouHuiQuanActivity extends BaseActivity implements RefreshContract.RefreshView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private InfoPresenter presenter;
    private int type;
    private String title, fullMoney;

    /**
     * Fixed titles in page order: index i labels the fragment created with tag String.valueOf(i)
     * in onDataLoaded.
     */
    private String[] getTabTitles() {
        return new String[]{"未使用", "已使用", "已过期"};
    }


    private void showNoticeDialog() {
        NiceDialogBuilder.init()
                .setLayoutId(R.layout.dialog_yhj)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialog();
                            }
                        });
                    }
                })
                .setMargin(48)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void initData() {
        presenter = new InfoPresenter(this);
        //添加Activity到堆栈
        ZYApplicationLike.getInstance().addActivity(this);
        // The list must exist before requestRefresh, since onDataLoaded appends to it.
        fragments = new ArrayList<>();
        presenter.requestRefresh();
        // type falls back to 9 when the extra is missing, and fullMoney is null when its extra is
        // missing.
        type = getIntent().getIntExtra("type", 9);
        fullMoney = getIntent().getStringExtra("fullMoney");
    }

    @Override
    public void onDataLoaded(Object data) {
        // Assumes the refresh result is a YouHuiQBean; any other type throws ClassCastException.
        YouHuiQBean info = (YouHuiQBean) data;
        // With a non-empty list, all three pages get its first element; otherwise each page gets
        // null. The tags "0", "1" and "2" line up with the three tab titles.
        if (CommonUtils2.isCollectionNotEmpty(info.getData())) {
            fragments.add(YouHuiQuanFragment.newInstance("0", info.getData().get(0), type, fullMoney));
            fragments.add(YouHuiQuanFragment.newInstance("1", info.getData().get(0), type, fullMoney));
            fragments.add(YouHuiQuanFragment.newInstance("2", info.getData().get(0), type, fullMoney));
        } else {
            fragments.add(YouHuiQuanFragment.newInstance("0", null, type, fullMoney));
            fragments.add(YouHuiQuanFragment.newInstance("1", null, type, fullMoney));
            fragments.add(YouHuiQuanFragment.newInstance("2", null, type, fullMoney));
        }
        tabLayout.setViewPager(viewPager, getTabTitles(), this, fragments, 0);
        // A limit of 3 with three pages keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // Only the first tab's title is bolded, matching the starting index 0 passed to
        // setViewPager.
        TextView textView = tabLayout.getTitleView(0);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
    }

    @Override
    public void onDataLoadedWithTag(Object data, Object extra) {

    }

    /**
     * Bound to both icons by YouHuiQuanActivity_ViewBinding; the view id picks the action.
     */
    @OnClick({R.id.ivBack, R.id.ivNotice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivNotice:
                showNoticeDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }


}
