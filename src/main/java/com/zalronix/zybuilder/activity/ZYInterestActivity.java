/*
 * Asks the user to pick one of two exam directions. Each choice records its display name in
 * directory and sends its code to InterestPresenter. On a "true" result, showInterest saves the
 * name locally and opens MainActivity. A non-null failure shows the server message and stays on
 * this screen. The back button opens MainActivity without saving anything.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.InterestContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYintersetBean;
import com.zalronix.zybuilder.presenter.InterestPresenter;

/**
 * 登录后选择考试方向（一级/二级建造师），保存到服务器（LikeClass）和本地，然后进入主页。
 * LikeClass 与注册时的取值一致：一级建造师 3，二级建造师 4。
 */
public class ZYInterestActivity extends BaseActivity implements InterestContract.InterestView {

    private InterestPresenter presenter;
    //选中的考试方向名称
    private String directory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new InterestPresenter(this);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
        findViewById(R.id.interest_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // directory is set before each request so that showInterest saves the name of the
                // latest choice.
                directory = getString(R.string.strYijiJianZaoShi);
                presenter.requestInterest("3");
            }
        });
        findViewById(R.id.interest_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directory = getString(R.string.strErjiJianZaoShi);
                presenter.requestInterest("4");
            }
        });
    }

    @Override
    public void showInterest(ZYintersetBean data) {
        // A null reply does nothing, leaving the user on this screen.
        if (data != null && "true".equals(data.getResult())) {
            UserPrefs.setDirectory(directory);
            openMain();
        } else if (data != null) {
            showToast(data.getErrMsg());
        }
    }

    private void openMain() {
        // Finishing after starting MainActivity keeps this screen out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
