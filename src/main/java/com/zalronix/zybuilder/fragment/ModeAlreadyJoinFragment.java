/*
 * Shows the papers already joined for one mode, read from the serialized BeforeModeBean in the
 * fragment arguments, and opens a report or the paper itself when a row is used. newInstance
 * stores an int key and the bean. initViews creates the shared list and adapter and wires both
 * handlers, and loadData then copies the first data entry's joined list into that list. A short
 * click on a row opens ZYSubjectReportActivity. A long click opens ZYPaperDetailActivity,
 * optionally behind a tip dialog whose left-button choice is kept in PrefsUtil.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYPaperDetailActivity;
import com.zalronix.zybuilder.activity.ZYSubjectReportActivity;
import com.zalronix.zybuilder.adapter.JoinedModeAdapter;
import com.zalronix.zybuilder.common.ItemCallback;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.httpbean.BeforeModeBean;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ModeAlreadyJoinFragment extends BaseFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvModeTest)
    RecyclerView recyclerView;
    JoinedModeAdapter adapter;
    /**
     * The adapter shares this list by reference, so loadData can add into it and then call
     * notifyDataSetChanged; it must be the instance created in initViews.
     */
    private ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> beanList;

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so every bean
     * field passed here must hold a plain integer.
     */
    private int toIntValue(String s) {
        return Integer.parseInt(s);
    }

    /**
     * Reads the argument afresh on each call; callers chain getData().get(0), so the bean must
     * carry at least one data entry.
     */
    private BeforeModeBean getBean() {
        return (BeforeModeBean) getArguments().getSerializable("bean");
    }

    /**
     * s must parse as an integer, or Integer.valueOf throws NumberFormatException; for example
     * "12" is stored as the int 12 under "key".
     */
    public static ModeAlreadyJoinFragment newInstance(String s, BeforeModeBean beforeModeBean) {
        Bundle bundle = new Bundle();
        ModeAlreadyJoinFragment joinFragment = new ModeAlreadyJoinFragment();
        bundle.putInt("key", Integer.valueOf(s));
        bundle.putSerializable("bean", beforeModeBean);
        joinFragment.setArguments(bundle);
        return joinFragment;
    }

    /**
     * Counts whole minutes from the parsed start to now, truncated by integer division: a start
     * 150 seconds ago gives 150000 / 1000 / 60 = 2. A start later than now gives a negative count.
     */
    private String getElapsedMinutes(String time) {
        long start = parseTimeMillis(time);
        long endtime = System.currentTimeMillis();
        return String.valueOf((endtime - start) / 1000 / 60);//分钟
    }

    /**
     * The pattern has no separator between day and hour, so the text must put the two-digit hour
     * directly after the day. On a ParseException the Date created just before is returned, so
     * getElapsedMinutes then yields 0. Parsing uses the default locale and time zone.
     */
    private long parseTimeMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/ddHH:mm:ss");
        Date strDate = new Date();
        try {
            strDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate.getTime();
    }

    /**
     * Bundle.getInt returns 0 when "key" is absent.
     */
    private int getKey() {
        return getArguments().getInt("key");
    }

    /**
     * Copies the row into a PaperBean for ZYPaperDetailActivity. The count, done flag and paper id
     * go through toIntValue and throw if they are not integers.
     */
    private void openPaperDetail(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean) {
        PaperBean paperBean = new PaperBean();
        paperBean.setAllCount(toIntValue(bean.getKaoShiTiShu()));
        paperBean.setPaperDec(bean.getPaperDec());
        // Any nonzero integer counts as done, so "2" gives true and "0" gives false.
        paperBean.setDone(toIntValue(bean.getIsTrue()) != 0);
        paperBean.setHegeFen(bean.getHeGeFen());
        paperBean.setManFen(bean.getManFen());
        paperBean.setPaperId(toIntValue(bean.getPaperId()));
        paperBean.setPaperName(bean.getPaperName());
        paperBean.setTime(bean.getKaoShiTime());
        // The match ignores case, so "TRUE" also sets the flag, while null or any other text
        // leaves it false.
        paperBean.setTuiJian("true".equalsIgnoreCase(bean.getIsrem()));
        paperBean.setIsBaoCun(bean.getIsBaoCun());
        paperBean.setZuoTiMoShi(bean.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(bean.getYiZuoTiMuShu());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 3);
        // The column id here comes from the fragment's own "key" argument, whereas openReport
        // takes it from the row's directory id.
        intent.putExtra("key_lanmuid", getKey());
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        // Sent as a String of whole minutes since the row's start time, measured at the moment the
        // paper is opened.
        intent.putExtra("key_mokao_time", getElapsedMinutes(bean.getStratTime()));
        activity.startActivity(intent);
    }

    /**
     * Both paper id and directory id are parsed with Integer.parseInt, so a non-numeric value
     * throws before the activity starts.
     */
    private void openReport(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean) {
        Intent intent = new Intent(activity, ZYSubjectReportActivity.class);
        intent.putExtra("key_baocun", bean.getIsBaoCun());
        intent.putExtra("key_paper_id", Integer.parseInt(bean.getPaperId()));
        intent.putExtra("key_paper_name", bean.getPaperName());
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_rid", bean.getRId());
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_lanmuid", Integer.parseInt(bean.getDirectoryId()));
        activity.startActivity(intent);

    }

    @Override
    public void onDataLoaded(Object object) {

    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the first data entry is used, and an empty data list throws
        // IndexOutOfBoundsException here. Items are appended to whatever beanList already holds,
        // so initViews must have created it.
        if (CommonUtils2.isCollectionNotEmpty(getBean().getData().get(0).getYiCanYu())) {
            beanList.addAll(getBean().getData().get(0).getYiCanYu());
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty joined list shows the status view's empty state instead of rows.
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onDataLoadedWithTag(Object object, Object object2) {

    }

    @Override
    public void initViews() {
        // Builds the list and adapter that loadData later fills.
        beanList = new ArrayList<>();
        adapter = new JoinedModeAdapter(activity, beanList, R.layout.item_mode_participation);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemCallback() {
            @Override
            public void onItem(Object o, int position) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                String is_guoqi = bean.getIsGuoQi();
                // Only the exact string "0" stops here; null or any other value goes on to the
                // report.
                if ("0".equals(is_guoqi)) {// 0 已过期
                    ToastUtils.showToast(getString(R.string.string_expire_exam));
                    return;
                }
                openReport(bean);
            }
        });
        adapter.setOnItemLongClickListener(new ItemCallback() {
            @Override
            public void onItem(Object o, int position) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                String is_guoqi = bean.getIsGuoQi();
                if ("0".equals(is_guoqi)) {// 0 已过期
                    ToastUtils.showToast(getString(R.string.string_expire_exam));
                    return;
                }
                // The preference defaults to TRUE, so the dialog keeps appearing until its left
                // button stores FALSE.
                Boolean isSsShowTip = (Boolean) PrefsUtil.get(activity, "modeISsShowTip", Boolean.TRUE);
                if (isSsShowTip) {
                    MyDialog.newInstance("提示", "本次做题记录到，我的做题记录查看", "不再提示", "知道了")
                            .setLeftListener(new MyDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // FALSE is stored before the paper opens, so later long clicks
                                    // skip the dialog and go straight to openPaperDetail.
                                    PrefsUtil.put(activity, "modeISsShowTip", Boolean.FALSE);
                                    BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean1 = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                                    openPaperDetail(bean1);
                                }
                            })
                            .setConfirmCallback(new MyDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // The right button opens the paper but leaves the preference
                                    // unchanged, so the dialog appears again on the next long
                                    // click.
                                    openPaperDetail(bean);
                                }
                            })
                            .show(getChildFragmentManager());
                } else {
                    openPaperDetail(bean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_already_join;
    }
}
