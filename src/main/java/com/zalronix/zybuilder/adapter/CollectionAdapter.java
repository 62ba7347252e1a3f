/*
 * Shows a collection's papers in a RecyclerView. The constructor takes the DataBean list out of a
 * ZYCollectionDetails, and onCreateViewHolder inflates item_collection. onBindViewHolder fills the
 * title, the count text and two icons. Taps are forwarded, with the position and its bean, to an
 * optional OnItemClickListener set through setOnItemClickListener.
 */
package com.zalronix.zybuilder.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    private List<ZYCollectionDetails.DataBean> items;

    private OnItemClickListener listener;

    private Context context;


    public CollectionAdapter(Activity context, ZYCollectionDetails details) {

        this.context = context;

        // The list is kept by reference from details. getItemCount treats a null list as zero
        // rows.
        items = details.getData();

    }

    @Override
    public void onBindViewHolder(CollectionHolder holder, final int position) {

        final ZYCollectionDetails.DataBean info = items.get(position);

        holder.titleText.setText(info.getPaperName());

        // The count is wrapped in fixed text, so a count of 12 gives 收藏12道.
        holder.timeText.setText("收藏" + info.getShouCangCount() + "道");

        holder.completeIcon.setVisibility(View.VISIBLE);

        // Calling equalsIgnoreCase on the literal means a null isRec hides the icon. "TRUE" or
        // "true" shows it, and any other value hides it.
        holder.typeIcon.setVisibility("true".equalsIgnoreCase(info.getIsRec()) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is optional, so taps do nothing until setOnItemClickListener has
                // been called.
                if (listener != null) {

                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);

        return new CollectionHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }


    @Override
    public long getItemId(int position) {

        // Ids are plain positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {

        void onItemClick(int position, ZYCollectionDetails.DataBean info);
    }

    public class CollectionHolder extends RecyclerView.ViewHolder {

        TextView completeIcon, titleText, totalText, timeText, rightText, completeText;
        ImageView typeIcon;

        public CollectionHolder(View itemView) {
            super(itemView);

            completeIcon = (TextView) itemView.findViewById(R.id.item_collection_test_complete_iv);

            typeIcon = (ImageView) itemView.findViewById(R.id.item_collection_test_iv);

            titleText = (TextView) itemView.findViewById(R.id.item_collection_test_title);

            timeText = (TextView) itemView.findViewById(R.id.item_collection_test_time);

            totalText = (TextView) itemView.findViewById(R.id.item_collection_test_total);

            rightText = (TextView) itemView.findViewById(R.id.item_collection_test_right);

            completeText = (TextView) itemView.findViewById(R.id.item_collection_test_complete);

        }
    }
}
