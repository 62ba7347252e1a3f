/*
 * Tabbed list of subjects for one of two paper kinds. initData reads the paper type from the
 * launching intent, picks the title and a subject type, then asks CollectionDataPresenter to load
 * subjects. The result arrives in onDataLoaded, which builds one tab and one
 * ZYZhangJieListFragment page per named subject through SubjectPagerAdapter. If there are no
 * subjects, it shows a no-data message in the EmptyView wrapped around the list layout.
 * subjectType and paperType feed both the presenter call and the adapter, so they must be set
 * before loadChapters runs.
 */
package com.zalronix.zybuilder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.answercard.SubjectPagerAdapter;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.fragment.ZYZhangJieListFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.presenter.CollectionDataPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZYChapterActivity extends BaseActivity {

    /**
     * Created lazily on the first load and reused afterwards.
     */
    private CollectionDataPresenter presenter;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.year_topic_tablayout)
    TabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;
    @BindView(R.id.paper_list_layout)
    View mPaperListView;

    /**
     * subjectType defaults to 3 and becomes 4 for one exam directory; paperType comes from the
     * intent.
     */
    private int paperType, subjectType = 3;
    private EmptyView statusHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    private void loadChapters() {
        if (presenter == null) {
            presenter = new CollectionDataPresenter(this);
        }
        presenter.loadCollections(subjectType, paperType);
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        statusHelper = new EmptyView(mPaperListView);
        // A missing extra gives 1, which selects the chapter practice title; any other value uses
        // the Questions_Canon title.
        paperType = getIntent().getIntExtra("key_paper_type", 1);
        if (paperType == 1) {
            questionsTitle.setText(R.string.chapter_Practice);
        } else {
            questionsTitle.setText(R.string.Questions_Canon);
        }
        // Compared by exact string equality with R.string.strErjiJianZaoShi; any other directory,
        // including null, keeps subject type 3.
        String direction = UserPrefs.getDirectory();
        // the second-level constructor exam uses its own subject type
        if (getResources().getString(R.string.strErjiJianZaoShi).equals(direction)) {
            subjectType = 4;
        }
        loadChapters();

    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        // Other bean types are ignored, so neither the tabs nor the placeholder change for them.
        if (bean instanceof ZYSubjectLanMuBean) {
            List<ZYSubjectLanMuBean.DataBean> data = ((ZYSubjectLanMuBean) bean).getData();
            if (data != null && data.size() > 0) {
                List<ZYSubjectLanMuBean.DataBean> subjects = new ArrayList<>();
                // Clears the placeholder before the tabs are added.
                statusHelper.restore();
                for (int j = 0; j < data.size(); j++) {
                    // Each kept subject is a fresh bean that carries only the name and subject id.
                    ZYSubjectLanMuBean.DataBean subject = new ZYSubjectLanMuBean.DataBean();
                    ZYSubjectLanMuBean.DataBean dataBean = data.get(j);
                    // Entries with a null or empty name are skipped. Example: three entries with
                    // one unnamed give two tabs and two pages, while the offscreen limit below is
                    // still 3.
                    if (!TextUtils.isEmpty(dataBean.getName()) && !dataBean.getName().equals("")) {
                        subject.setName(dataBean.getName());
                        subject.setSubjectID(dataBean.getSubjectID());
                        subjects.add(subject);
                        yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(dataBean.getName()));
                    }
                }
                // Keeps pages alive when the user moves between distant tabs instead of destroying
                // them.
                yearTopicViewpager.setOffscreenPageLimit(data.size());

                SubjectPagerAdapter adapter = new SubjectPagerAdapter<ZYZhangJieListFragment>(getSupportFragmentManager(),
                        subjectType,
                        paperType,
                        1,
                        subjects,
                        ZYZhangJieListFragment.class);
                yearTopicViewpager.setAdapter(adapter);
                // Links the tab strip to the pager, so selecting a tab and swiping stay in step.
                yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
            } else {
                statusHelper.showMessage(getString(R.string.strNoData));
            }
        }
    }

    @OnClick(R.id.lnzt_jt_image)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String failMsg) {
        // The failure text is not shown. Any failure gives the same no-data placeholder as an
        // empty result.
        statusHelper.showMessage(getString(R.string.strNoData));
    }
}
