/*
 * Binds exam paper rows and routes taps on them to one of three screens. convert fills the title,
 * attempt count, people count, recommend badge, overdue state and a five-image difficulty row from
 * one paper record. It also installs both a label click and a row click. Row taps lead to a toast
 * for expired papers, to the login screen without a valid session, to the answering screen for a
 * saved attempt, and to the paper detail screen otherwise. Both launch helpers pass the column id
 * given to the constructor on as an intent extra.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYPaperDetailActivity;
import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.common.viewholder.adapter.BaseRecyclerAdapter;
import com.zalronix.zybuilder.common.viewholder.adapter.ItemClickListener;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.httpbean.YearSubjectBean;
import com.zalronix.zybuilder.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * 真题库Adapter
 */

public class ExamPaperAdapter extends BaseRecyclerAdapter<YearSubjectBean.DataBean.PaperBean> {
    /**
     * Passed unchanged as key_lanmuid to both launched screens.
     */
    private int columnId;


    public ExamPaperAdapter(@NotNull Context context, @NotNull ArrayList<YearSubjectBean.DataBean.PaperBean> listData, int itemLayoutId, int columnId) {
        super(context, listData, itemLayoutId);
        this.columnId = columnId;
    }

    @Override
    protected void convert(@NotNull ItemViewHolder holder, final YearSubjectBean.DataBean.PaperBean item, int position){

        TextView titleTv = holder.findView(R.id.paper_name_textview);
        final TextView completeTv = holder.findView(R.id.paper_complete);
        TextView peoplesTv = holder.findView(R.id.paper_people);

        ImageView istujianIv = holder.findView(R.id.paper_istuijian_imageview);
        ImageView ndImg1 = holder.findView(R.id.paper_nandu_one);
        ImageView ndImg2 = holder.findView(R.id.paper_nandu_two);
        ImageView ndImg3 = holder.findView(R.id.paper_nandu_three);
        ImageView ndImg4 = holder.findView(R.id.paper_nandu_four);
        ImageView ndImg5 = holder.findView(R.id.paper_nandu_five);
        ImageView ivClassOverdue = holder.findView(R.id.ivClassOverdue);

        TextView tvNandu = holder.findView(R.id.paper_nandu_textview);


        titleTv.setText(item.getPaperName());
        if (!TextUtils.isEmpty(item.getIsTrue())) {
            // A value of 0 gives a black title and any other number a gray one; an empty value
            // keeps the current color.
            titleTv.setTextColor(Integer.parseInt(item.getIsTrue()) == 0 ? Color.BLACK : Color.GRAY);
        }
        if (!TextUtils.isEmpty(item.getPaperYiZuo())) {
            // Hidden when the attempt count is 0 or empty, so the label set below only shows for
            // papers tried at least once.
            completeTv.setVisibility(Integer.parseInt(item.getPaperYiZuo()) == 0 ? View.GONE : View.VISIBLE);
        } else {
            completeTv.setVisibility(View.GONE);
        }
        // A saved paper shows the continue label in place of the attempt count. The color set here
        // is later replaced by the overdue branch further down.
        if ("1".equals(item.getIsBaoCun())) {
            completeTv.setText("继续做题");
            completeTv.setTextColor(Color.parseColor("#2E8FF2"));
        } else {
            if (!TextUtils.isEmpty(item.getPaperYiZuo())) {
                SpannableStringBuilder style = new SpannableStringBuilder("已做过" + item.getPaperYiZuo() + "次");
                // The span starts at index 3, right after the three-character prefix, and covers
                // just the count digits. For a count of "12" the text is 已做过12次, and characters 3
                // to 5 take the remind color.
                style.setSpan(new ForegroundColorSpan(getAppContext().getResources().getColor(R.color.colorRemind)), 3, 3 + item.getPaperYiZuo().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                completeTv.setText(style);
            }
        }


        peoplesTv.setText(item.getPaperCiShu());
        // Only the text "true", in any letter case, shows the badge.
        istujianIv.setVisibility("true".equalsIgnoreCase(item.getIsrem()) ? View.VISIBLE : View.GONE);

        // A value of "0" marks the paper as expired. The overdue mark is shown and the difficulty,
        // people and completion texts turn gray, overriding the completion color chosen above.
        if ("0".equals(item.getIsGuoQi())) {
            ivClassOverdue.setVisibility(View.VISIBLE);
            istujianIv.setImageResource(R.mipmap.ln_tj2);
            tvNandu.setTextColor(0xffa8a8a8);
            peoplesTv.setTextColor(0xffa8a8a8);
            completeTv.setTextColor(0xffa8a8a8);
        } else {
            ivClassOverdue.setVisibility(View.GONE);
            istujianIv.setImageResource(R.mipmap.ln_tj);
            tvNandu.setTextColor(0xff666666);
            peoplesTv.setTextColor(0xffff5349);
            completeTv.setTextColor(Color.parseColor("#2E8FF2"));
        }

        // Fall-through is deliberate: a star value of n fills images n down to 1, for example 3
        // fills ndImg3, ndImg2 and ndImg1. Values outside 1 to 5 fill none. All five are first reset
        // to the layout's image, so a recycled row shows no stars from an earlier binding.
        ndImg1.setImageResource(R.color.placeholder_image);
        ndImg2.setImageResource(R.color.placeholder_image);
        ndImg3.setImageResource(R.color.placeholder_image);
        ndImg4.setImageResource(R.color.placeholder_image);
        ndImg5.setImageResource(R.color.placeholder_image);
        switch (parseIntOrZero(item.getPaperStar())) {
            case 5:
                ndImg5.setImageResource(R.drawable.nds);
            case 4:
                ndImg4.setImageResource(R.drawable.nds);
            case 3:
                ndImg3.setImageResource(R.drawable.nds);
            case 2:
                ndImg2.setImageResource(R.drawable.nds);
            case 1:
                ndImg1.setImageResource(R.drawable.nds);

            default:
                break;
        }
        // The label only starts the answering screen while it shows the continue text set above
        // for saved papers; otherwise a click on it does nothing.
        completeTv.setOnClickListener(v -> {
            if(completeTv.getText().equals("继续做题")){
                startQuestionActivity(item);
            }

        });

        // The listener is installed again on every bind. It reads the tapped record from its
        // argument rather than from the captured item, and ignores a null record.
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object ts, int pos) {
                final YearSubjectBean.DataBean.PaperBean bean = (YearSubjectBean.DataBean.PaperBean) ts;
                if (bean == null) {
                    return;
                }
                // Expiry is checked before the session, so an expired paper shows the toast even
                // when the user is not logged in.
                if ("0".equals(bean.getIsGuoQi())) {
                    ToastUtils.showToast(getAppContext().getString(R.string.string_expire_exam));
                    return;
                }
                if (!TextUtils.isEmpty(bean.getPaperYiZuo())) {
                    // Only a count above 0 together with a saved state reopens the answering
                    // screen. A count of 0, an empty count or an unsaved attempt all open the
                    // detail screen instead. On every path, a user without a valid session is sent
                    // to login.
                    if (Integer.parseInt(bean.getPaperYiZuo()) > 0) {
                        if (!"1".equals(bean.getIsBaoCun())) {
                            if (UserPrefs.hasValidSession()) {
                                openPaperDetail(bean);
                            } else {
                                Intent login = new Intent(getAppContext(), ZYLoginActivity.class);
                                getContext().startActivity(login);
                            }
                        } else {
                            if (UserPrefs.hasValidSession()) {
                                startQuestionActivity(bean);
                            } else {
                                Intent login = new Intent(getAppContext(), ZYLoginActivity.class);
                                getContext().startActivity(login);
                            }
                        }
                    } else {
                        if (UserPrefs.hasValidSession()) {
                            openPaperDetail(bean);
                        } else {
                            Intent login = new Intent(getAppContext(), ZYLoginActivity.class);
                            getContext().startActivity(login);
                        }
                    }
                } else {
                    if (UserPrefs.hasValidSession()) {
                        openPaperDetail(bean);
                    } else {
                        Intent login = new Intent(getAppContext(), ZYLoginActivity.class);
                        getContext().startActivity(login);
                    }
                }
            }
        });
    }
    /**
     * Starts the answering screen for the paper, with fixed mode extras plus the column id. The
     * paper id must be numeric, because it is parsed with plain parseInt.
     */
    private void startQuestionActivity(YearSubjectBean.DataBean.PaperBean bean) {
        Intent intent = new Intent(getContext(), ZYDatiActivity.class);
        intent.putExtra("key_detele", 1);
        intent.putExtra("key_paper_id", Integer
                .parseInt(bean.getPaperId()));
        intent.putExtra("key_paper_name", bean.getPaperName());
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_update_paper", bean.getUpdateDate());
        // If the remaining time does not parse, key_spendtime is not put and key_tixing is put as
        // 0. If only the exam time fails to parse, key_spendtime keeps its parsed value.
        try {
            intent.putExtra("key_spendtime", Integer
                    .parseInt(bean.getShengYuShiJian()));
            intent.putExtra("key_tixing", Integer
                    .parseInt(bean.getKaoShiTime()));
        } catch (NumberFormatException e) {
            intent.putExtra("key_tixing", 0);
        }
        getContext().startActivity(intent);
    }

    /**
     * Integer.parseInt that returns 0 for null, empty or non-numeric input.
     */
    private int parseIntOrZero(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies the row record into a PaperBean, using 0 for count and id fields that do not parse.
     * The bean is sent with the same mode extras to the detail screen.
     */
    private void openPaperDetail(YearSubjectBean.DataBean.PaperBean item) {
        PaperBean bean = new PaperBean();
        bean.setAllCount(parseIntOrZero(item.getKaoShiTiShu()));
        bean.setPaperDec(item.getPaperDec());
        // A flag of 0, or an empty or non-numeric value, gives false; any other number gives true.
        bean.setDone(parseIntOrZero(item.getIsTrue()) != 0);
        bean.setHegeFen(item.getHeGeFen());
        bean.setManFen(item.getManFen());
        bean.setPaperId(parseIntOrZero(item.getPaperId()));
        bean.setPaperName(item.getPaperName());
        bean.setTime(item.getKaoShiTime());
        bean.setTuiJian("true".equalsIgnoreCase(item.getIsrem()));
        bean.setIsBaoCun(item.getIsBaoCun());
        bean.setZuoTiMoShi(item.getZuoTiMoShi());
        bean.setYiZuoTiMuShu(item.getYiZuoTiMuShu());
        Intent intent = new Intent(getContext(), ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_mode", 2);
        // This extra parses the id directly rather than through parseIntOrZero, so the id must be
        // numeric here.
        intent.putExtra("key_paper_id",
                Integer.parseInt(item.getPaperId()));
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_update_paper", item.getUpdateDate());
        getContext().startActivity(intent);
    }
}
