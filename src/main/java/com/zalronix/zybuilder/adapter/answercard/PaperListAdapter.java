/*
 * Lists past exam papers. Each row shows the paper's name coloured by its isTrue flag, how many
 * times it has been done with the count highlighted, how many people took it, a recommended badge
 * and up to five difficulty stars. Tapping a row opens the paper detail screen when a session is
 * valid, and otherwise opens login. Every path into the detail screen copies the list item's
 * fields into a PaperBean, using parseIntSafe for the numeric ones. modeListener builds the same
 * intent for PaperModeDialog choices.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYPaperDetailActivity;
import com.zalronix.zybuilder.customview.PaperModeDialog;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.httpbean.ZYZhenTiExamListBean;

import java.util.List;

/**
 * 真题的试卷列表
 */

public class PaperListAdapter extends RecyclerView.Adapter<PaperListAdapter.PaperViewHolder> {
    private Context context;
    /**
     * Sent to the detail screen as key_lanmuid.
     */
    private int subjectId;
    private List<ZYZhenTiExamListBean.DataBean.PaperListBean> paperList;
    private LayoutInflater inflater;

    public PaperListAdapter(Context context, List<ZYZhenTiExamListBean.DataBean.PaperListBean> paperList, int subjectId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.paperList = paperList;
        this.subjectId = subjectId;
    }

    @Override
    public void onBindViewHolder(final PaperViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ZYZhenTiExamListBean.DataBean.PaperListBean paperListBean = paperList.get(position);
        holder.paperNameView.setText(paperListBean.getPaperName());
        // An empty isTrue leaves the text colour unchanged, so a recycled row keeps its previous
        // colour. A value of 0 is black, and any other number is gray.
        if (!TextUtils.isEmpty(paperListBean.getIsTrue())) {
            int isTrue = Integer.parseInt(paperListBean.getIsTrue());
            if (isTrue == 0) {
                holder.paperNameView.setTextColor(Color.BLACK);
            } else {
                holder.paperNameView.setTextColor(Color.GRAY);
            }
        }
        if (!TextUtils.isEmpty(paperListBean.getPaperYiZuo())) {
            // PaperYiZuo is parsed with Integer.parseInt here, so a non-empty, non-numeric value
            // throws NumberFormatException.
            int i = Integer.parseInt(paperListBean.getPaperYiZuo());
            if (i == 0) {
                holder.completeView.setVisibility(View.GONE);
            } else {
                holder.completeView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.completeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(paperListBean.getPaperYiZuo())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已做过" + paperListBean.getPaperYiZuo() + "次");
            // The span starts after the three-character prefix and covers only the count. For
            // example, a count of "12" makes a six-character string with the span covering indices
            // 3 to 5, exclusive.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRemind)), 3, paperListBean.getPaperYiZuo().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.completeView.setText(spannableStringBuilder);
        }
        holder.peopleCountView.setText(paperList.get(position).getPaperCiShu());
        String isrem = paperListBean.getIsrem();
        // A null isrem or any value other than "true" in any letter case hides the badge.
        if ("true".equalsIgnoreCase(isrem)) {
            holder.tuijianView.setVisibility(View.VISIBLE);
        } else {
            holder.tuijianView.setVisibility(View.GONE);
        }
        // PaperStar 1 to 5 sets that many stars from the left to nds. The other stars keep the
        // layout's original image. parseIntSafe gives 0 for a non-numeric star value.
        int paperStar = parseIntSafe(paperList.get(position).getPaperStar());
        // Every star is first reset to the image saved when the holder was created, so a recycled
        // row does not keep stars from an earlier paper. A value of 0 or above 5 leaves all five
        // in that reset state.
        holder.difficultyOne.setImageDrawable(holder.emptyStars[0]);
        holder.difficultyTwo.setImageDrawable(holder.emptyStars[1]);
        holder.difficultyThree.setImageDrawable(holder.emptyStars[2]);
        holder.difficultyFour.setImageDrawable(holder.emptyStars[3]);
        holder.difficultyFive.setImageDrawable(holder.emptyStars[4]);
        switch (paperStar) {
            case 1:
                holder.difficultyOne.setImageResource(R.drawable.nds);
                break;
            case 2:
                holder.difficultyOne.setImageResource(R.drawable.nds);
                holder.difficultyTwo.setImageResource(R.drawable.nds);
                break;
            case 3:
                holder.difficultyOne.setImageResource(R.drawable.nds);
                holder.difficultyTwo.setImageResource(R.drawable.nds);
                holder.difficultyThree.setImageResource(R.drawable.nds);
                break;
            case 4:
                holder.difficultyOne.setImageResource(R.drawable.nds);
                holder.difficultyTwo.setImageResource(R.drawable.nds);
                holder.difficultyThree.setImageResource(R.drawable.nds);
                holder.difficultyFour.setImageResource(R.drawable.nds);
                break;
            case 5:
                holder.difficultyOne.setImageResource(R.drawable.nds);
                holder.difficultyTwo.setImageResource(R.drawable.nds);
                holder.difficultyThree.setImageResource(R.drawable.nds);
                holder.difficultyFour.setImageResource(R.drawable.nds);
                holder.difficultyFive.setImageResource(R.drawable.nds);
                break;
        }
        // The click uses the position captured at bind time, and the lint suppression above allows
        // that. openPaperDetail reads paperList at that index when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPrefs.hasValidSession()) {
                    // A row tap sends mode 2 and exam mode 3.
                    openPaperDetail(position, 2, 3);
                } else {
                    Intent intent = new Intent(context, ZYLoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Both callbacks build identical PaperBeans and send key_mode 3 without a key_kaoshi_moshi
     * extra. A session is checked on each call, and the login screen opens when none is valid.
     */
    private PaperModeDialog.PaperModeListener modeListener = new PaperModeDialog.PaperModeListener() {
        @Override
        public void onPracticeMode(int position) {
            if (UserPrefs.hasValidSession()) {
                ZYZhenTiExamListBean.DataBean.PaperListBean item = paperList.get(position);
                PaperBean paperBean = new PaperBean();
                paperBean.setAllCount(parseIntSafe(item.getKaoShiTiShu()));
                paperBean.setPaperDec(paperList.get(position).getPaperDec());
                // Done is true for any isTrue other than 0. A missing or non-numeric value parses
                // to 0 and counts as not done.
                paperBean.setDone(parseIntSafe(item.getIsTrue()) == 0 ? false : true);
                paperBean.setHegeFen(item.getHeGeFen());
                paperBean.setManFen(item.getManFen());
                paperBean.setPaperId(parseIntSafe(item.getPaperId()));
                paperBean.setPaperName(item.getPaperName());
                paperBean.setTime(item.getKaoShiTime());
                paperBean.setTuiJian("true".equalsIgnoreCase(item.getIsrem()));
                paperBean.setIsBaoCun(item.getIsBaoCun());
                paperBean.setZuoTiMoShi(item.getZuoTiMoShi());
                paperBean.setYiZuoTiMuShu(item.getYiZuoTiMuShu());
                Intent i = new Intent(context, ZYPaperDetailActivity.class);
                i.putExtra("key_paper_type", 2);
                i.putExtra("key_lanmuid", subjectId);
                i.putExtra("key_mode", 3);
                i.putExtra("key_paperbean", paperBean);
                i.putExtra("key_update_paper",item.getUpdateDate());
                context.startActivity(i);
            } else {
                Intent intent = new Intent(context, ZYLoginActivity.class);
                context.startActivity(intent);
            }
        }

        @Override
        public void onExamMode(int position) {
            if (UserPrefs.hasValidSession()) {
                ZYZhenTiExamListBean.DataBean.PaperListBean item = paperList.get(position);
                PaperBean paperBean = new PaperBean();
                paperBean.setAllCount(parseIntSafe(item.getKaoShiTiShu()));
                paperBean.setPaperDec(paperList.get(position).getPaperDec());
                paperBean.setDone(parseIntSafe(item.getIsTrue()) == 0 ? false : true);
                paperBean.setHegeFen(item.getHeGeFen());
                paperBean.setManFen(item.getManFen());
                paperBean.setPaperId(parseIntSafe(item.getPaperId()));
                paperBean.setPaperName(item.getPaperName());
                paperBean.setTime(item.getKaoShiTime());
                paperBean.setTuiJian("true".equalsIgnoreCase(item.getIsrem()));
                paperBean.setIsBaoCun(item.getIsBaoCun());
                paperBean.setZuoTiMoShi(item.getZuoTiMoShi());
                paperBean.setYiZuoTiMuShu(item.getYiZuoTiMuShu());
                Intent i = new Intent(context, ZYPaperDetailActivity.class);
                i.putExtra("key_paper_type", 2);
                i.putExtra("key_lanmuid", subjectId);
                i.putExtra("key_mode", 3);
                i.putExtra("key_paperbean", paperBean);
                i.putExtra("key_update_paper",item.getUpdateDate());
                context.startActivity(i);
            } else {
                Intent intent = new Intent(context, ZYLoginActivity.class);
                context.startActivity(intent);
            }
        }
    };


    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent.
        View itemView = inflater.inflate(R.layout.paper_item_layout, null);
        PaperViewHolder holder = new PaperViewHolder(itemView);
        return holder;
    }

    //设置试卷的列表
    public void setPaperList(List<ZYZhenTiExamListBean.DataBean.PaperListBean> paperList) {
        // Only the reference is replaced, with no notify call, so the caller has to notify the
        // adapter for the new list to show.
        this.paperList = paperList;
    }

    /**
     * Integer.parseInt that returns 0 for null, empty or non-numeric input.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //打开试卷的详情
    private void openPaperDetail(int position, int mode, int kaoshiMode) {
        ZYZhenTiExamListBean.DataBean.PaperListBean paperListBean = paperList.get(position);
        PaperBean paperBean = new PaperBean();
        // The question count and the paper id go through parseIntSafe, so "abc" or null becomes 0
        // rather than throwing.
        paperBean.setAllCount(parseIntSafe(paperListBean.getKaoShiTiShu()));
        paperBean.setPaperDec(paperList.get(position).getPaperDec());
        paperBean.setDone(parseIntSafe(paperListBean.getIsTrue()) == 0 ? false : true);
        paperBean.setHegeFen(paperListBean.getHeGeFen());
        paperBean.setManFen(paperListBean.getManFen());
        paperBean.setPaperId(parseIntSafe(paperListBean.getPaperId()));
        paperBean.setPaperName(paperListBean.getPaperName());
        paperBean.setTime(paperListBean.getKaoShiTime());
        // The recommended flag uses the same case-insensitive "true" test as the badge on the row.
        paperBean.setTuiJian("true".equalsIgnoreCase(paperListBean.getIsrem()));
        paperBean.setIsBaoCun(paperListBean.getIsBaoCun());
        paperBean.setZuoTiMoShi(paperListBean.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(paperListBean.getYiZuoTiMuShu());
        Intent i = new Intent(context, ZYPaperDetailActivity.class);
        i.putExtra("key_paper_type", 2);
        i.putExtra("key_lanmuid", subjectId);
        // The caller's two mode values travel as key_mode and key_kaoshi_moshi, beside the fixed
        // paper type 2.
        i.putExtra("key_mode", mode);
        i.putExtra("key_kaoshi_moshi", kaoshiMode);
        i.putExtra("key_paperbean", paperBean);
        // The paper's update date travels with the bean as a separate extra.
        i.putExtra("key_update_paper",paperListBean.getUpdateDate());
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return paperList == null ? 0 : paperList.size();
    }

    public class PaperViewHolder extends RecyclerView.ViewHolder {
        TextView peopleCountView, paperNameView, completeView;
        ImageView startButton, tuijianView;
        ImageView difficultyOne, difficultyTwo, difficultyThree, difficultyFour, difficultyFive;
        Drawable[] emptyStars;

        public PaperViewHolder(View itemView) {
            super(itemView);
            paperNameView = (TextView) itemView.findViewById(R.id.paper_name_textview);
            startButton = (ImageView) itemView.findViewById(R.id.paper_start_button);
            tuijianView = (ImageView) itemView.findViewById(R.id.paper_istuijian_imageview);
            peopleCountView = (TextView) itemView.findViewById(R.id.paper_people);
            completeView = (TextView) itemView.findViewById(R.id.paper_complete);
            difficultyOne = (ImageView) itemView.findViewById(R.id.paper_nandu_one);
            difficultyTwo = (ImageView) itemView.findViewById(R.id.paper_nandu_two);
            difficultyThree = (ImageView) itemView.findViewById(R.id.paper_nandu_three);
            difficultyFour = (ImageView) itemView.findViewById(R.id.paper_nandu_four);
            difficultyFive = (ImageView) itemView.findViewById(R.id.paper_nandu_five);
            // The star images are captured here, before any bind changes them, and they serve as
            // the empty state that onBindViewHolder restores.
            emptyStars = new Drawable[]{difficultyOne.getDrawable(), difficultyTwo.getDrawable(),
                    difficultyThree.getDrawable(), difficultyFour.getDrawable(), difficultyFive.getDrawable()};
        }
    }
}
