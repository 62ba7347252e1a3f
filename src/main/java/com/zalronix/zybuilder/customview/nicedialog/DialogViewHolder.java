/*
 * Holds the root view of a dialog layout and finds its child views by id. A SparseArray caches
 * each view after the first lookup. The text and click helpers go through the same lookup.
 */
package com.zalronix.zybuilder.customview.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks up and caches the views of a dialog layout by id.
 */
public class DialogViewHolder {
    /**
     * Keyed by view id; it is filled lazily by getView.
     */
    private SparseArray<View> views;
    private View convertView;

    private DialogViewHolder(View view) {
        convertView = view;
        views = new SparseArray<>();
    }

    public static DialogViewHolder create(View view) {
        return new DialogViewHolder(view);
    }

    /**
     * 获取View, the first lookup of an id is cached
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // If findViewById finds nothing, null is stored, so the next call with that id
            // searches again.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here, so asking for the wrong view type fails with a
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, CharSequence text) {
        // The id must name a TextView, or the assignment throws a ClassCastException.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = getView(viewId);
        view.setOnClickListener(clickListener);
    }
}
