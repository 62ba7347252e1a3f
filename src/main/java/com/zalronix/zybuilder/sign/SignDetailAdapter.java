/*
 * Lists sign-in gold records from ZYSignDetail beans, which are held by reference. Each row shows
 * a name, a creation time and a signed gold amount.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignDetail;

import java.util.List;

public class SignDetailAdapter extends RecyclerView.Adapter<SignDetailAdapter.SignDetailHolder> {
    private Context context;
    private List<ZYSignDetail.ResultDataBean> beans;

    public SignDetailAdapter(Context context, List<ZYSignDetail.ResultDataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull SignDetailHolder holder, int position) {
        ZYSignDetail.ResultDataBean bean = beans.get(position);
        holder.nameText.setText(bean.getDetailsName());
        holder.timeText.setText(bean.getCreateTime());
        // Negative amounts already print their minus sign, so only zero and positive values get a
        // plus: -5 shows "-5", 0 shows "+0", 8 shows "+8".
        if (bean.getGold() < 0) {
            // The empty-string prefix turns the number into a String; setText given a bare int
            // would treat it as a string resource id.
            holder.goldText.setText("" + bean.getGold());
        } else {
            holder.goldText.setText("+" + bean.getGold());
        }
    }

    @NonNull
    @Override
    public SignDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_details_item, parent, false);
        return new SignDetailHolder(view);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Caches the three TextViews, found once for each inflated row, so binding does no view
     * lookups.
     */
    public class SignDetailHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView timeText;
        private TextView goldText;

        public SignDetailHolder(@NonNull View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv1);
            timeText = (TextView) itemView.findViewById(R.id.tv2);
            goldText = (TextView) itemView.findViewById(R.id.tv3);
        }
    }
}
