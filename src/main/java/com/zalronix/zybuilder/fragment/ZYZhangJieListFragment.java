/*
 * Shows a subject's chapter-practice tree and starts a practice paper from it. loadData asks
 * RecordListPresenter for the chapters. onDataLoadedWithTag turns each chapter into a level-1
 * TreeNode whose sections become level-2 children. A qualifying tap calls requestPaper, which
 * creates KaoDianPaperPresenter2 on first use and asks for a paper; showKaoDianPaper then opens
 * ZYDatiActivity with the result. paperName carries the tapped node's name from the request to the
 * reply.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.adapter.ChapterExamAdapter;
import com.zalronix.zybuilder.contract.KaoDianPaperContract;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.exam.tree.NodeClickListener;
import com.zalronix.zybuilder.exam.tree.TreeNode;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zybuilder.presenter.KaoDianPaperPresenter2;
import com.zalronix.zybuilder.presenter.RecordListPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：章节练习（一个科目的章节树），点小节或章的练习按钮出题
 */
public class ZYZhangJieListFragment extends BaseFragment implements KaoDianPaperContract.View2 {

    private RecyclerView zhangjieList;
    private MultipleStatusView multipleStatusView;

    private int directoryId;
    private int paperType;
    private int subjectId;
    private int kaoshiMode;
    private RecordListPresenter chapterLoader;
    private KaoDianPaperPresenter2 paperRequester;
    private List<TreeNode<PaperBean>> nodes;
    private ChapterExamAdapter adapter;
    /**
     * 所选章节的名称，作为试卷名称交给做题页
     */
    private String paperName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhangjie_list;
    }

    @Override
    public void initViews() {
        zhangjieList = rootView.findViewById(R.id.zhangjie_list);
        multipleStatusView = rootView.findViewById(R.id.multipleStatusView);

        Bundle arguments = getArguments();
        directoryId = arguments.getInt("key_directory_id");
        paperType = arguments.getInt("key_paper_type");
        subjectId = arguments.getInt("key_subject_id");
        kaoshiMode = arguments.getInt("key_kaoshi_moshi");

        nodes = new ArrayList<>();
        adapter = new ChapterExamAdapter(activity, nodes);
        adapter.setOnNodeClickListener(new NodeClickListener<PaperBean>() {
            @Override
            public void onNodeClick(TreeNode<PaperBean> treeNode, int pos, int level) {
                // 点小节（没有下级），或点章的练习按钮（level 1）时出题
                if (level == 1 || !treeNode.isHasChild()) {
                    requestPaper(treeNode);
                }
            }
        });
        zhangjieList.setLayoutManager(new LinearLayoutManager(activity));
        zhangjieList.setAdapter(adapter);
        chapterLoader = new RecordListPresenter(this);
    }

    @Override
    public void loadData() {
        chapterLoader.loadPageWithId(directoryId, subjectId);
    }

    @Override
    public void onDataLoadedWithTag(Object tag, ZYBaseHttpBean bean) {
        // Replies of any other bean type are ignored, and the tree stays unchanged.
        if (!(bean instanceof ZYZhangJieExamListBean)) {
            return;
        }
        List<ZYZhangJieExamListBean.DataBean> data = ((ZYZhangJieExamListBean) bean).getData();
        // The tree is rebuilt from scratch on every reply. A null data list yields an empty tree
        // and the empty view.
        nodes.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ZYZhangJieExamListBean.DataBean big = data.get(i);
                ArrayList<TreeNode> children = new ArrayList<>();
                List<ZYZhangJieExamListBean.DataBean.SmallZhangJieListBean> smallList = big.getSmallZhangJieList();
                if (smallList != null) {
                    for (int j = 0; j < smallList.size(); j++) {
                        ZYZhangJieExamListBean.DataBean.SmallZhangJieListBean small = smallList.get(j);
                        PaperBean smallBean = toPaperBean(small.getSmallZhangJieName(), small.getSmallZongCount(), small.getSmallYiZuoCount());
                        // The remark joins the chapter id and the section id; for example, chapter
                        // 5 section 12 gives "5,12".
                        children.add(new TreeNode<>(2, small.getSmallZhangJieName(), null, false, false, 0,
                                smallBean, 0, j, big.getBigZhangJieId() + "," + small.getSmallZhangJieId(), j < smallList.size() - 1));
                    }
                }
                PaperBean bigBean = toPaperBean(big.getBigZhangJieName(), big.getBigZongCount(), big.getBigYiZuoCount());
                // A whole-chapter node gets section id 0, for example "5,0". It is flagged as
                // having children only when the chapter has at least one section.
                nodes.add(new TreeNode<>(1, big.getBigZhangJieName(), children, false, children.size() > 0, nodes.size(),
                        bigBean, children.size(), i, big.getBigZhangJieId() + ",0", true));
            }
        }
        adapter.notifyDataSetChanged();
        if (nodes.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
    }

    private PaperBean toPaperBean(String name, String allCount, String doCount) {
        PaperBean paperBean = new PaperBean();
        int all = parseInt(allCount);
        int done = parseInt(doCount);
        paperBean.setPaperName(name);
        paperBean.setAllCount(all);
        paperBean.setDoCount(done);
        // A chapter counts as done only when it has questions and all of them are answered. Counts
        // "20" and "20" give done, while "0" and "0" give not done, because a zero total never
        // counts.
        paperBean.setDone(all > 0 && done >= all);
        return paperBean;
    }

    /**
     * Null, empty or non-numeric text gives 0, and surrounding spaces are trimmed first; for
     * example, " 7 " gives 7.
     */
    private int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * remark holds "章id,小节id"（整章练习时小节id为0）
     */
    private void requestPaper(TreeNode<PaperBean> treeNode) {
        // When the login check fails, nothing is requested and paperName keeps its old value.
        if (!CommonUtils2.checkLoginOrLogin(activity)) {
            return;
        }
        // Relies on the two-part remark built in onDataLoadedWithTag: ids[0] is the chapter id and
        // ids[1] is the section id, or "0" for a whole chapter.
        String[] ids = treeNode.getRemark().split(",");
        paperName = treeNode.getName();
        if (paperRequester == null) {
            paperRequester = new KaoDianPaperPresenter2(this);
        }
        paperRequester.loadKaoDianPaper(directoryId, String.valueOf(subjectId), ids[0], ids[1]);
    }

    @Override
    public void showKaoDianPaper(ZYKaoDianPaperBean bean) {
        // All four conditions must hold. A null bean, a result other than the string "true",
        // missing data or an empty paperId all fall through to the toast.
        if (bean != null && "true".equals(bean.getResult()) && bean.getData() != null
                && !TextUtils.isEmpty(bean.getData().getPaperId())) {
            Intent intent = new Intent(activity, ZYDatiActivity.class);
            intent.putExtra("key_paper_id", parseInt(bean.getData().getPaperId()));
            intent.putExtra("key_paper_name", paperName);
            intent.putExtra("key_paper_type", paperType);
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_lanmuid", directoryId);
            intent.putExtra("key_kaoshi_moshi", kaoshiMode);
            intent.putExtra("key_redo", 0);
            startActivity(intent);
        } else {
            // The server's message is preferred; the fixed text appears only when there is no bean
            // or the message is empty.
            showToast(bean == null || TextUtils.isEmpty(bean.getErrMsg()) ? "试卷出错，请联系班主任" : bean.getErrMsg());
        }
    }
}
