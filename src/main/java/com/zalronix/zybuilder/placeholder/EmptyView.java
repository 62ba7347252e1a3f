/*
 * Shows an empty-state message in place of a view. showMessage inflates load_empty on each call,
 * sets its text and swaps it in through the PlaceholderView. restore puts the original view back.
 */
package com.zalronix.zybuilder.placeholder;

import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

/**
 * 空页面
 */

public class EmptyView {

    private PlaceholderView placeholder;

    public EmptyView(View view) {
        this(new ViewReplacer(view));
    }

    public EmptyView(PlaceholderView palceholderView) {
        this.placeholder = palceholderView;
    }

    public void restore(){
        placeholder.restore();
    }

    /**
     * 显示空页面信息
     */
    public void showMessage(String msg) {
        // 需要时候加载
        View view = placeholder.inflateLayout(R.layout.load_empty);
        ((TextView)view.findViewById(R.id.TextView)).setText(msg);
        placeholder.showView(view);

    }
}
