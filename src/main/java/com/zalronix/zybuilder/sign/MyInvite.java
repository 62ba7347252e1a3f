/*
 * Shows the invite page. initData gives both lists vertical layouts and fires three presenter
 * requests. Every response comes back through the one onSuccess, which tells them apart by bean
 * type, so they can arrive in any order. Entering a friend's code opens an InviteDialog whose
 * confirm button sends the code; only when the server answers Result "true" does onSuccess close
 * the dialog, hide the entry and reload the invite code. Null payloads leave the views as they
 * were.
 */
package com.zalronix.zybuilder.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.BaseActivity;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseInviteCodeBean;

/**
 * 我的邀请：我的邀请码、填写好友的邀请码、奖励说明和邀请明细
 */
public class MyInvite extends BaseActivity implements SignContract.SignRequestCallback {

    @BindView(R.id.top_title_content_tv)
    TextView title;
    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @BindView(R.id.invite_gold_tv)
    TextView inviteGoldTv;
    @BindView(R.id.invite_use_tv)
    TextView inviteUseTv;
    @BindView(R.id.award_list)
    RecyclerView awardList;
    @BindView(R.id.invite_list)
    RecyclerView inviteList;
    @BindView(R.id.invite_empty_tv)
    TextView inviteEmptyTv;

    /**
     * Created in initData with this page as its callback. The click handlers and dialog callbacks
     * use it, so they depend on initData having run.
     */
    private SignPresenterImpl presenter;
    /**
     * Holds the most recently built dialog, so onSuccess can dismiss it after a successful submit.
     */
    private InviteDialog inviteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.my_invite_act;
    }

    @Override
    public void initData() {
        title.setText("我的邀请");
        // Layout managers are set before any adapter arrives, because a RecyclerView lays out
        // nothing without one.
        awardList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        inviteList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        presenter = new SignPresenterImpl(this);
        presenter.getInviteCode();
        presenter.getAwardDetail();
        presenter.getInviteDetail();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ZYInviteCodeBean) {//我的邀请码
            ZYInviteCodeBean codeBean = (ZYInviteCodeBean) data;
            // A missing payload returns without touching the views, leaving the layout defaults in
            // place.
            if (codeBean.getResultData() == null) return;
            ZYInviteCodeBean.ResultDataBean resultData = codeBean.getResultData();
            inviteCodeTv.setText(resultData.getInviteCode());
            // Example: YaoQingGold 10 and GoldSum 30 put 10 and 30 into the two slots of the
            // sentence exactly as sent, with no formatting.
            inviteGoldTv.setText("每邀请一位好友得" + resultData.getYaoQingGold() + "金币，当前共" + resultData.getGoldSum() + "金币");
            // 已经填过别人的邀请码就不能再填
            inviteUseTv.setVisibility(TextUtils.equals("1", resultData.getIsUsed()) ? View.GONE : View.VISIBLE);
        } else if (data instanceof ZYAwardDetail) {//奖励说明
            ZYAwardDetail awardDetail = (ZYAwardDetail) data;
            if (awardDetail.getResultData() == null) return;
            // A fresh adapter is set on every response, replacing any earlier one.
            awardList.setAdapter(new AwardDetailAdapter(activity, awardDetail.getResultData(), R.layout.award_item));
        } else if (data instanceof ZYInviteDetail) {//邀请明细
            ZYInviteDetail inviteDetail = (ZYInviteDetail) data;
            // Null and empty lists both show the empty text and hide the list.
            if (inviteDetail.getResultData() == null || inviteDetail.getResultData().size() == 0) {
                inviteEmptyTv.setVisibility(View.VISIBLE);
                inviteList.setVisibility(View.GONE);
            } else {
                inviteEmptyTv.setVisibility(View.GONE);
                inviteList.setVisibility(View.VISIBLE);
                inviteList.setAdapter(new InviteDetailsAdapter(activity, inviteDetail.getResultData()));
            }
        } else if (data instanceof ZYUseInviteCodeBean) {//填写邀请码结果
            ZYUseInviteCodeBean useBean = (ZYUseInviteCodeBean) data;
            // Only the exact string "true" counts as success. In both branches, a server message,
            // when present, replaces the default toast text.
            if (TextUtils.equals("true", useBean.getResult())) {
                showToast(TextUtils.isEmpty(useBean.getErrMsg()) ? "填写成功" : useBean.getErrMsg());
                if (inviteDialog != null) {
                    inviteDialog.dismiss();
                }
                inviteUseTv.setVisibility(View.GONE);
                // Reloading the invite code refreshes the gold totals and the used flag from the
                // server.
                presenter.getInviteCode();
            } else {
                showToast(TextUtils.isEmpty(useBean.getErrMsg()) ? "填写失败" : useBean.getErrMsg());
            }
        }
    }

    @Override
    public void onDataError(Object result, Object extra) {

    }

    private void showInviteDialog() {
        // Each click builds a new dialog and stores it in the field that onSuccess later
        // dismisses.
        inviteDialog = new InviteDialog(activity);
        inviteDialog.setCallback(new InviteDialog.Callback() {
            @Override
            public void onLeftClick() {
                inviteDialog.dismiss();
            }

            @Override
            public void onRightClick(String code) {
                // An empty code keeps the dialog open with a prompt. A non-empty code is sent, and
                // the dialog stays open until onSuccess sees the result.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入邀请码");
                    return;
                }
                presenter.useInviteCode(code);
            }
        });
        inviteDialog.show();
    }

    /**
     * Both ids route here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.top_title_back, R.id.invite_use_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.invite_use_tv:
                showInviteDialog();
                break;
        }
    }
}
