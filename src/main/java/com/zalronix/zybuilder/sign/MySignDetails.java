/*
 * Shows the gold history. initData sets the title and asks the presenter for sign details, and
 * onSuccess fills a vertical RecyclerView through SignDetailAdapter, or shows a toast when there
 * are no entries. The back button in the title bar closes the screen.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.BaseActivity;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignDetail;

import java.util.ArrayList;

/**
 * 签到积分详情
 */

public class MySignDetails extends BaseActivity implements SignContract.SignRequestCallback {

    @BindView(R.id.top_title_content_tv)
    TextView title;
    @BindView(R.id.body)
    RecyclerView body;

    private ArrayList<String> details;
    private SignDetailAdapter adapter;
    private SignPresenterImpl presenter;

    @Override
    public void initData() {
        title.setText("金币记录");
        presenter = new SignPresenterImpl(this);
        presenter.getSignDetail();
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects every response on this screen to be a ZYSignDetail. A null response,
        // missing result data and an empty list all lead to the same toast.
        ZYSignDetail signDetail = (ZYSignDetail) data;
        if (signDetail == null || signDetail.getResultData() == null || signDetail.getResultData().size() == 0) {
            showToast("记录为空");
        } else {
            // The layout manager and adapter are set only when entries exist, so an empty history
            // leaves the list with neither.
            adapter = new SignDetailAdapter(activity, signDetail.getResultData());
            LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            body.setLayoutManager(manager);
            body.setAdapter(adapter);
        }
    }

    @Override
    public void onDataError(Object result, Object extra) {

    }

    @OnClick({R.id.top_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_details_act;
    }
}
