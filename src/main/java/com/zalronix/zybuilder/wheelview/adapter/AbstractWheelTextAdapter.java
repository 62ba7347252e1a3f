package com.zalronix.zybuilder.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Abstract wheel adapter provides common functionality for adapters: items are inflated from the
 * item resource with the text in the item text resource, the current item in the larger size.
 * Every view it creates is kept, so the sizes can be changed later through getItemViews().
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /**
     * Text view resource. Used as a default view for adapter.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    protected Context context;
    protected LayoutInflater inflater;

    // Items resources
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final ArrayList<View> itemViews = new ArrayList<>();
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;

    /**
     * @param itemResource     the resource ID for a layout file containing a TextView to use when instantiating items views
     * @param itemTextResource the resource ID for a text view in the item layout
     * @param currentIndex     the item shown in maxsize, the others in minsize
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex, int maxsize, int minsize) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Returns text for specified item
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // An index outside 0..getItemsCount()-1 gives null rather than a view, so callers must
        // handle null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        // A reused convertView hands back a TextView already listed; the check keeps each view in
        // itemViews once, so later size changes touch every item exactly once.
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        if (textView != null) {
            CharSequence text = getItemText(index);
            if (text == null) {
                text = "";
            }
            textView.setText(text);
            // The current item gets maxsize and every other index minsize; setTextSize(float)
            // takes scaled pixels.
            textView.setTextSize(index == currentIndex ? maxsize : minsize);
        }
        return convertView;
    }

    /**
     * Loads a text view from view
     */
    private TextView getTextView(View view, int textResource) {
        // Resource id 0 means the item view is itself the TextView; any other view with id 0 gets
        // no text.
        if (textResource == 0 && view instanceof TextView) {
            return (TextView) view;
        } else if (textResource != 0) {
            return (TextView) view.findViewById(textResource);
        }
        return null;
    }

    /**
     * Loads view from resources
     */
    private View getView(int resource, ViewGroup parent) {
        // TEXT_VIEW_ITEM_RESOURCE (-1) builds a bare TextView instead of inflating; pair it with
        // text resource 0 so that view takes the text.
        if (resource == TEXT_VIEW_ITEM_RESOURCE) {
            return new TextView(context);
        }
        // attachToRoot is false: the parent only supplies layout params, and the wheel attaches
        // the view itself.
        return inflater.inflate(resource, parent, false);
    }
}
