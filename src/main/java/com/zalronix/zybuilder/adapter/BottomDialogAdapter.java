/*
 * Backs the list in a bottom dialog. Each row shows one bean's name. Tapping a row passes that
 * bean's name and id, plus the dialog type given at construction, to the ResultCallback. getView
 * inflates item_dialog_bottom fresh for every row and attaches a click listener bound to that
 * row's position.
 */
package com.zalronix.zybuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.ResultCallback;
import com.zalronix.zybuilder.httpbean.ZYDialogBottomBean;

import java.util.ArrayList;

public class BottomDialogAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private final int dialogType;

    private ArrayList<ZYDialogBottomBean> items;

    private final ResultCallback listener;

    /**
     * items is a raw ArrayList that is stored as is and read as ZYDialogBottomBean, so every
     * element must be one of those beans or getView fails on the cast.
     */
    public BottomDialogAdapter(Context context, ArrayList items, ResultCallback listener, int dialogType) {

        this.listener = listener;

        this.context = context;
        this.items = items;
        this.dialogType = dialogType;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_dialog_bottom, null);

        ItemHolder holder = new ItemHolder(view);

        holder.nameText.setText(items.get(position).getName());

        holder.itemLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The dialogType value passes through unchanged, so whoever receives the result
                // can see which kind of dialog the choice came from.
                listener.notifyResult(items.get(position).getName(), items.get(position).getId(), dialogType);

            }
        });

        return view;
    }

    class ItemHolder {

        TextView nameText;

        RelativeLayout itemLayout;

        ItemHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.item_dialog_bottom_tv);
            itemLayout =(RelativeLayout) view.findViewById(R.id.item_dialog_bottom);
        }
    }
}
