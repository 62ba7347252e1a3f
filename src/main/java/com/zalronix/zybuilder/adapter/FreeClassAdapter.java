/*
 * Lists free trial classes, one row per entry of the list passed to the constructor, showing the
 * subject name and learner count. Row clicks go to an ItemClickListener, which the owner sets
 * through setItemClickListener before rows are clicked; the listener receives the row position.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;

import java.util.List;

public class FreeClassAdapter extends RecyclerView.Adapter<FreeClassAdapter.FreeClassViewHolder> {

    private Context context;

    /**
     * Held by reference and must not be null, since getItemCount calls size on it.
     */
    private List<ZYFreeClassBean.DataBean.APIShiTingKeListBean> items;

    public FreeClassAdapter(Context context, List<ZYFreeClassBean.DataBean.APIShiTingKeListBean> itemObjects) {

        this.context = context;
        items = itemObjects;
    }

    @Override
    public void onBindViewHolder(@NonNull FreeClassViewHolder holder, final int position) {
        String subject = items.get(position).getSubjectName();
        holder.subjectTitle.setText(subject);
        int numberOfLearners = items.get(position).getXueXiMan();
        // The count is converted to text and followed by a learner label; for example, 12 shows
        // "12人学习".
        holder.learnerCount.setText(Integer.toString(numberOfLearners) + "人学习");
        UserPrefs.getInstance();
        // The listener field is read when the click happens, and receives the position captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public FreeClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_freeclassitem, null);
        return new FreeClassViewHolder(itemView);
    }

    class FreeClassViewHolder extends RecyclerView.ViewHolder {

        private TextView learnerCount;

        private TextView subjectTitle;

        private TextView messageView;

        private ImageView backgroundImage;

        public FreeClassViewHolder(View itemView) {
            super(itemView);
            learnerCount = (TextView) itemView.findViewById(R.id.item_xuexi);
            subjectTitle = (TextView) itemView.findViewById(R.id.item_Subject_tititle);
            messageView = (TextView) itemView.findViewById(R.id.item_message);
            backgroundImage = (ImageView) itemView.findViewById(R.id.item_bg_image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    /**
     * Lets the owner react to a row click, given the row's adapter position.
     */
    public interface ItemClickListener {

        void onItemClick(int position);
    }

    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }
}
