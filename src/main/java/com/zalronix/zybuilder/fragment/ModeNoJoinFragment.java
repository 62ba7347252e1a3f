/*
 * Shows the papers not yet joined for one mode and starts one after a confirmation dialog.
 * newInstance stores an int key and the serialized BeforeModeBean. initViews builds the list,
 * adapter and click handler, then fills the list at once from the first data entry's not-joined
 * list, so loadData adds nothing. Confirming the dialog builds a PaperBean and opens
 * ZYPaperDetailActivity with the same extras the joined-list fragment sends.
 */
package com.zalronix.zybuilder.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYPaperDetailActivity;
import com.zalronix.zybuilder.adapter.NoJoinModeAdapter;
import com.zalronix.zybuilder.common.ItemCallback;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.httpbean.BeforeModeBean;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ModeNoJoinFragment extends BaseFragment {


    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvModeTestNo)
    RecyclerView recyclerViewNo;
    NoJoinModeAdapter adapter;
    /**
     * Filled once in initViews; the adapter holds this same instance.
     */
    private ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> beanList;

    /**
     * Throws NumberFormatException for null or non-numeric text.
     */
    private int toIntValue(String s) {
        return Integer.parseInt(s);
    }

    private BeforeModeBean getBean() {
        return (BeforeModeBean) getArguments().getSerializable("bean");
    }

    /**
     * modeKey must parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    public static ModeNoJoinFragment newInstance(String modeKey, BeforeModeBean modeBean) {
        Bundle bundle = new Bundle();
        ModeNoJoinFragment fragment = new ModeNoJoinFragment();
        bundle.putInt("key", Integer.valueOf(modeKey));
        bundle.putSerializable("bean", modeBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Whole minutes, truncated; for example a start 61 seconds ago gives 61000 / 1000 / 60 = 1.
     */
    private String getElapsedMinutes(String time) {
        long start = parseTimeMillis(time);
        long endtime = System.currentTimeMillis();
        return String.valueOf((endtime - start) / 1000 / 60);//分钟
    }

    /**
     * The day and hour are adjacent in the pattern. A parse failure falls back to the Date created
     * here, which makes the elapsed minutes 0.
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
     * Returns 0 when "key" is absent.
     */
    private int getKey() {
        return getArguments().getInt("key");
    }

    @Override
    public void onDataLoaded(Object object) {

    }

    /**
     * Only the confirm button gets a callback here; it casts o back to the row type and opens the
     * paper. The dialog is shown through the child fragment manager.
     */
    private void showStartDialog(Object o, int position) {
        MyDialog.newInstance("确认开始补考？", "进入即开始计算，不能中断\n参加补考不会统计排名", "稍后再说", "开始补考")
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                        openPaperDetail(bean);
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 打开试卷
     */
    private void openPaperDetail(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean) {
        PaperBean paperBean = new PaperBean();
        paperBean.setAllCount(toIntValue(bean.getKaoShiTiShu()));
        paperBean.setPaperDec(bean.getPaperDec());
        // Any nonzero integer marks the paper done.
        paperBean.setDone(toIntValue(bean.getIsTrue()) != 0);
        paperBean.setHegeFen(bean.getHeGeFen());
        paperBean.setManFen(bean.getManFen());
        paperBean.setPaperId(toIntValue(bean.getPaperId()));
        paperBean.setPaperName(bean.getPaperName());
        paperBean.setTime(bean.getKaoShiTime());
        // Null or any text other than "true", in any case, leaves the flag false.
        paperBean.setTuiJian("true".equalsIgnoreCase(bean.getIsrem()));
        paperBean.setIsBaoCun(bean.getIsBaoCun());
        paperBean.setZuoTiMoShi(bean.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(bean.getYiZuoTiMuShu());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_lanmuid", getKey());
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        // The minutes are measured when the dialog is confirmed, not when the list was built.
        intent.putExtra("key_mokao_time", getElapsedMinutes(bean.getStratTime()));
        activity.startActivity(intent);
    }

    @Override
    public void onDataLoadedWithTag(Object object, Object object2) {

    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initViews() {
        beanList = new ArrayList<>();
        adapter = new NoJoinModeAdapter(activity, beanList, R.layout.item_mode_no_participation);
        recyclerViewNo.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewNo.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemCallback() {
            @Override
            public void onItem(Object o, int position) {
                showStartDialog(o, position);
            }
        });
        // The data list needs at least one entry, or get(0) throws. Filling the list here means
        // rows exist on first display; a null or empty list shows the empty state instead.
        if (CommonUtils2.isCollectionNotEmpty(getBean().getData().get(0).getWeiCanYu())) {
            beanList.addAll(getBean().getData().get(0).getWeiCanYu());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_no_join;
    }
}
