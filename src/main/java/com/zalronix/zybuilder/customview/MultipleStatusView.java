/*
 * Switches a container between its own children (the content) and two overlay views, empty and
 * error, that are inflated on first use. showEmpty and showError inflate their view once, add it
 * as child 0, then make visible only the children whose id equals that view's id. showContent
 * makes visible every child that is not an overlay. viewStatus records which of the three calls
 * came last.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

import java.util.ArrayList;

/**
 * 一个方便在多种状态切换的view: the children given in the layout are the content; the empty and
 * error views are inflated the first time they are shown and cover the content.
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    /**
     * One static params object is shared by both overlays and across all instances.
     */
    private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

    private View emptyView;
    private View errorView;
    private int viewStatus = STATUS_CONTENT;
    /**
     * Holds only the inflated overlays, so showContent can tell them apart from the content
     * children.
     */
    private final ArrayList<View> otherViews = new ArrayList<>();
    private final LayoutInflater inflater;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取当前状态
     */
    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * 显示空视图
     */
    public final void showEmpty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            // Inflated with no parent; the addView below supplies the full-size layout params.
            emptyView = inflater.inflate(R.layout.empty_view, null);
            otherViews.add(emptyView);
            // Index 0 makes the overlay the first child. Its visibility then comes from
            // showViewById, not from the drawing order.
            addView(emptyView, 0, DEFAULT_LAYOUT_PARAMS);
        }
        showViewById(emptyView.getId());
    }

    /**
     * 显示空视图 with the given hint; an empty hint keeps the layout's text
     */
    public final void showEmpty(String hint) {
        showEmpty();
        // Looked up after showEmpty, which guarantees that emptyView exists.
        TextView hintView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        if (hintView != null && !TextUtils.isEmpty(hint)) {
            hintView.setText(hint);
        }
    }

    /**
     * 显示错误视图
     */
    public final void showError() {
        viewStatus = STATUS_ERROR;
        if (errorView == null) {
            errorView = inflater.inflate(R.layout.error_view, null);
            otherViews.add(errorView);
            addView(errorView, 0, DEFAULT_LAYOUT_PARAMS);
        }
        showViewById(errorView.getId());
    }

    /**
     * 显示内容视图
     */
    public final void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Example: with two content children and an inflated error view, both content children
            // become visible and the error view is set to GONE.
            view.setVisibility(otherViews.contains(view) ? View.GONE : View.VISIBLE);
        }
    }

    private void showViewById(int viewId) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Matching is by id alone, so every child that shares the overlay's id is shown with
            // it.
            view.setVisibility(view.getId() == viewId ? View.VISIBLE : View.GONE);
        }
    }
}
