/*
 * Backs a news feed list whose first row is a header holding an image banner and a scrolling text
 * marquee, followed by one row per news entry. The three lists are handed in through setters that
 * only store them; no method here calls notifyDataSetChanged, so the caller refreshes the list
 * after setting data. The row count depends only on the news list, and row n binds news entry n-1.
 * Clicks on banner slides, marquee entries and news rows each start a detail or web view screen,
 * passing the entry's link, id or title as extras.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYConsultationDetailsActivity;
import com.zalronix.zybuilder.activity.ZYWebViewActivity;
import com.zalronix.zybuilder.httpbean.ZYFragmentConsultation;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.httpbean.ZYRecommendation;
import com.zalronix.zybuilder.utils.UPMarqueeView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯适配器
 */

public class ConsultationAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnBannerListener {
    /**
     * 实现轮播图，轮播文字
     */


    private static final int TYPE_HEADER = 0;
    /**
     * View type for news rows; TYPE_HEADER marks position 0 only.
     */
    private static final int TYPE_ITEM = 1;
    private Context context;
    /**
     * News entries; index i is shown at adapter position i+1, behind the header.
     */
    private List<ZYFragmentConsultation.DataBean.ZiXunListBean> consultationList;
    /**
     * Recommended entries shown in the header marquee and read again when one of them is clicked.
     */
    private List<ZYRecommendation.DataBean> recommendList;
    /**
     * Banner image URLs, rebuilt from bannerList on every header bind.
     */
    private List<String> imageUrls;
    private List<ZYInformationCarousel.DataBean> bannerList;

    public ConsultationAdapter3(Context context){
        this.context = context;
    }

    /**
     * The banner passes the clicked slide's index, which is used directly as an index into
     * bannerList to open the web view with that entry's address and title.
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent =new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("url",bannerList.get(position).getNewSrc());
        intent.putExtra("title",bannerList.get(position).getNewTitle());
        context.startActivity(intent);
    }

    /**
     * Stores the reference only; it is read on the next header bind and on banner clicks.
     */
    public void setBannerList(List<ZYInformationCarousel.DataBean> bannerList){
        this.bannerList = bannerList;
    }
    //设置资讯数据
    public void setConsultationList(List<ZYFragmentConsultation.DataBean.ZiXunListBean> consultationList) {
        this.consultationList = consultationList;
    }
    //设置推荐资讯数据
    public void setRecommendList(List<ZYRecommendation.DataBean> recommendList){
        this.recommendList = recommendList;
    }
    //轮播文字
    private int currentIndex;
    /**
     * Every header bind clears this list and builds the views again, so rebinding the header
     * does not repeat the marquee entries.
     */
    List<View> marqueeViews = new ArrayList<>();

    //添加轮播文字
    private void buildMarqueeViews(List<ZYRecommendation.DataBean> data) {
        marqueeViews.clear();
        // Inflates one item_view per entry and puts that entry's title in its tv1 view, keeping
        // list order so marquee view i matches data index i.
        for (int i = 0; i < data.size(); i++) {
            LinearLayout view;
            currentIndex = i;
            view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null);
            ((TextView) view.findViewById(R.id.tv1)).setText(data.get(currentIndex).getBiaoTi());//这里也可以设置图片和其点击事件
            marqueeViews.add(view);
        }
    }

    /**
     * 显示数目
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // One extra row for the header; a null news list gives 0 rows, so the header is hidden
        // too. For example, 5 news entries give 6 rows.
        return consultationList == null ? 0 : consultationList.size() + 1;
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // News rows are offset by one because position 0 is the header, so position 3 binds
        // consultationList index 2.
        if (holder instanceof ConsultationViewHolder) {//根据已有条目
            ConsultationViewHolder consultationViewHolder = (ConsultationViewHolder) holder;
            consultationViewHolder.contentView.setText(consultationList.get(position - 1).getBiaoTi());//绑定资讯标题数据
            consultationViewHolder.timeView.setText(consultationList.get(position - 1).getCreateTime());//绑定资讯时间数据
            // Picasso loads the cover into the row, showing light gray while loading and on
            // failure; RGB_565 decodes with two bytes per pixel instead of four.
            Picasso.with(context)
                    .load(consultationList.get(position - 1).getFengMianTu())
                    .error(R.color.lightgray)
                    .placeholder(R.color.lightgray)
                    .config(Bitmap.Config.RGB_565)
                    .into(consultationViewHolder.coverImage);
            // The click handler reads the list when the click happens, using the position captured
            // at bind time, and sends that entry's link and id as text.
            consultationViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                    intent.putExtra("Url", consultationList.get(position - 1).getXiangQingLianJie());
                    intent.putExtra("RelationId", consultationList.get(position - 1).getRelationId() + "");
                    intent.putExtra("Title", "资讯详情");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {//根据不存在的条目
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // The marquee is rebuilt and rebound only when there are recommended entries; with a
            // null or empty list, this bind leaves the marquee untouched.
            if (recommendList != null && recommendList.size() > 0) {//当获得的资讯数据大于零
                buildMarqueeViews(recommendList);//添加轮播文字
                headerViewHolder.marqueeView.setViews(marqueeViews);//设置轮播文字内容
                headerViewHolder.marqueeView.setOnUPMarqueeViewItemClickListener(new UPMarqueeView.OnMarqueeItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                        // The index is taken modulo the list size, so a marquee position past the
                        // end wraps around; for example, position 7 with 5 entries opens entry 2.
                        intent.putExtra("Url", recommendList.get(position % recommendList.size()).getXiangQingLianJie());
                        intent.putExtra("RelationId", recommendList.get(position % recommendList.size()).getRelationId() + "");
                        intent.putExtra("Title", "推荐详情");
                        context.startActivity(intent);
                    }
                });
            }
            // The banner is set up only when a banner list exists; URLs are added in list order so
            // slide i matches bannerList entry i, which OnBannerClick relies on.
            if (bannerList != null) {
                imageUrls = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    imageUrls.add(bannerList.get(i).getNewImage());
                }

                // The URL list is passed both as the slide images and as the slide titles; slides
                // change every 3000 milliseconds and clicks come back to OnBannerClick.
                headerViewHolder.banner.setBannerStyle(1)//显示圆形指示器
                        .setImageLoader(new BannerImageLoader())//使用自定义图片加载，这里不设置列表显示不出图片
                        .setImages(imageUrls)
                        .setBannerAnimation(Transformer.Default)
                        .setBannerTitles(imageUrls)
                        .setDelayTime(3000)//设置轮播时间
                        .isAutoPlay(true)//设置是否启动自动播放
                        .setIndicatorGravity(6)//设置指示器样式（小点的位置）
                        .setOnBannerListener(this)//设置点击事件
                        .start();//方法结束必须始终调用方法
            }
        }
    }

    /**
     * 加载自定义图片
     */
    private class BannerImageLoader extends ImageLoader {
        /**
         * The banner calls this once per slide with one entry of imageUrls as the path, so the
         * cast to String holds for the lists built here.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Picasso.with(context)
                    .load((String) path)
                    .placeholder(R.color.lightgray)
                    .error(R.color.lightgray)
                    .into(imageView);

        }
    }

    /**
     * 区分头部和条目
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a news row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * 创建头部或条目
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with no parent view.
        if (viewType == TYPE_HEADER) {//如果条目不存在，返回轮播图和轮播文字
            View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_consultation_ll, null);//设置轮播图布局
            return new HeaderViewHolder(headerView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consulata, null);//设置每个条目布局
        return new ConsultationViewHolder(itemView);
    }

    /**
     * 条目布局
     */
    class ConsultationViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView timeView;
        ImageView coverImage;
        RelativeLayout itemContainer;

        /**
         * Looks up the row's views once when the row is created; onBindViewHolder fills them on
         * every bind.
         */
        public ConsultationViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.item_consultation_content);//标题
            timeView = (TextView) itemView.findViewById(R.id.item_consultation_time);//时间
            coverImage = (ImageView) itemView.findViewById(R.id.item_consultation_tv);//图片
            itemContainer = (RelativeLayout) itemView.findViewById(R.id.item_consultation_ll);//条目
        }
    }

    /**
     * 头部布局
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView popularText;
        Banner banner;
        UPMarqueeView marqueeView;
        LinearLayout marqueeContainer;

        /**
         * Finds the banner and marquee once; each header bind configures them again.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);

            popularText = (TextView) itemView.findViewById(R.id.Popular_text);//精选
            banner = (Banner) itemView.findViewById(R.id.consultation_banner);//轮播图布局
            marqueeView = (UPMarqueeView) itemView.findViewById(R.id.fragment_consultation_up);
            marqueeContainer = (LinearLayout) itemView.findViewById(R.id.fragment_consultation_ll);


        }
    }


}
