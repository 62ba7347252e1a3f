/*
 * Lists the parts of an answer explanation. Each item is shown as text or as an image according to
 * its qType: a view type of 1 inflates a text row, and any other value inflates an image row. Text
 * rows take the shared text size level and highlight colour. Image rows hand the item's content to
 * the shared ImageHelper to load.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.List;

/**
 * 答案解析的列表
 */

public class ExplainAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ImageHelper textHelper;
    private List<QuestionsBean.ExplainListBean> explainList;
    /**
     * Passed to CommonUtils2.setPrimaryTextColor for every text row.
     */
    private boolean highlight;
    /**
     * Passed to CommonUtils2.setTextSizeLevel for every text row.
     */
    private int textSize;

    public ExplainAdapter(Context context, ImageHelper textHelper, List<QuestionsBean.ExplainListBean> explainList, boolean highlight, int textSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.textHelper = textHelper;
        this.explainList = explainList;
        this.highlight = highlight;
        this.textSize = textSize;
    }


    @Override
    public int getItemCount() {
        return explainList == null ? 0 : explainList.size();
    }

    @Override
    public int getItemViewType(int position) {

        String s = explainList.get(position).getQType();
        // The view type is qType parsed as an integer, with 1 when qType is empty. For example,
        // "2" gives type 2, which is an image row. A non-numeric qType throws
        // NumberFormatException.
        return !TextUtils.isEmpty(s) ? Integer.parseInt(s) : 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = explainList.get(position).getQContent();
        // Items with empty content skip binding altogether.
        if (!TextUtils.isEmpty(text)) {
            // The type is worked out again here the same way as in onCreateViewHolder, so the
            // holder cast matches the holder that was created.
            if (getItemViewType(position) == 1) {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.textView.setText(text);
                CommonUtils2.setTextSizeLevel(context, textViewHolder.textView, textSize);
                CommonUtils2.setPrimaryTextColor(textViewHolder.textView, highlight);
            } else {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // For image rows, the content string is what gets passed to the loader.
                textHelper.loadImage(imageViewHolder.imageView, text);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only type 1 is text; any other value, including types never seen before, gets the image
        // layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageViewHolder(view);
        }
        return holder;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
