/*
 * Shows unread-message counts for three message categories and opens the message list for the
 * category that is tapped. initData asks messageCenterPresenter for the counts, and the reply
 * lands in onDataLoaded. onRestart asks again, so the badges refresh whenever the screen comes
 * back. The type ids 1, 2 and 3 pick the badge in onDataLoaded and are also passed as "msgType"
 * when opening ZYMessageCenterActivity.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.MsgCountBean;
import com.zalronix.zybuilder.presenter.ListPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

public class MyMsgCenterActivity extends BaseActivity {

    /**
     * Badges for type ids 1, 2 and 3, in that order.
     */
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvNotice2)
    TextView tvNotice2;
    @BindView(R.id.tvNotice3)
    TextView tvNotice3;

    private ListPresenter messageCenterPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg_center;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        messageCenterPresenter = new ListPresenter(this);
        messageCenterPresenter.loadMessageCount();
    }

    @Override
    public void onDataLoadedWithTag(Object obj1, Object obj2) {

    }

    @Override
    public void onDataLoaded(Object obj) {
        // A null reply or an empty list changes no badge, and entries with type ids other than 1,
        // 2 or 3 are ignored.
        if (obj != null) {
            MsgCountBean bean = (MsgCountBean) obj;
            if (CommonUtils2.isCollectionNotEmpty(bean.getResultDataX())) {
                for (int i = 0; i < bean.getResultDataX().size(); i++) {
                    if (CommonUtils2.isStringNotEmpty(bean.getResultDataX().get(i).getXiaoXiTypeId() + "")) {
                        // For example, an entry with type id 2 and count 5 sets tvNotice2 to "5"
                        // and shows it, while a count of 0 hides that badge. If two entries share
                        // a type id, the later one wins.
                        switch (bean.getResultDataX().get(i).getXiaoXiTypeId()) {
                            case 1://通知
                                if (CommonUtils2.isStringNotEmpty(bean.getResultDataX().get(i).getMessageNum() + "") && bean.getResultDataX().get(i).getMessageNum() != 0) {
                                    tvNotice.setText(bean.getResultDataX().get(i).getMessageNum() + "");
                                    tvNotice.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotice.setVisibility(View.GONE);
                                }
                                break;
                            case 2://文章
                                if (CommonUtils2.isStringNotEmpty(bean.getResultDataX().get(i).getMessageNum() + "") && bean.getResultDataX().get(i).getMessageNum() != 0) {
                                    tvNotice2.setText(bean.getResultDataX().get(i).getMessageNum() + "");
                                    tvNotice2.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotice2.setVisibility(View.GONE);
                                }
                                break;
                            case 3://活动
                                if (CommonUtils2.isStringNotEmpty(bean.getResultDataX().get(i).getMessageNum() + "") && bean.getResultDataX().get(i).getMessageNum() != 0) {
                                    tvNotice3.setText(bean.getResultDataX().get(i).getMessageNum() + "");
                                    tvNotice3.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotice3.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.rlMsgNotice, R.id.rlMsgArticle, R.id.rlHuoDong, R.id.top_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.top_title_back) {
            finish();
        } else {
            // Every tap other than back opens the message list. The extra picks the category,
            // using the same type ids as the badges.
            Intent intent = new Intent(activity, ZYMessageCenterActivity.class);
            switch (view.getId()) {
                case R.id.rlMsgNotice://通知
                    intent.putExtra("msgType", 1);
                    break;
                case R.id.rlMsgArticle://文章
                    intent.putExtra("msgType", 2);
                    break;
                case R.id.rlHuoDong://活动
                    intent.putExtra("msgType", 3);
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests the counts again each time the activity restarts, so the badges are refreshed.
        messageCenterPresenter.loadMessageCount();
    }
}
