/*
 * Shows a loading message in place of a view. showMessage inflates load_freeclass on each call,
 * writes the message into its text view and shows it in the target's place. restore returns the
 * target. Passing a plain View builds a ViewReplacer around it.
 */
package com.zalronix.zybuilder.placeholder;

import android.view.View;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class LoadingView {

    private PlaceholderView placeholder;

    public LoadingView(View view) {
        this(new ViewReplacer(view));
    }

    public LoadingView(PlaceholderView palceholderView) {
        this.placeholder = palceholderView;
    }

    /**
     * 恢复加载页面
     */
    public void restore(){
        placeholder.restore();
    }

    /**
     * 显示加载信息
     */
    public void showMessage(String msg) {
        // 需要时候加载
        View view = placeholder.inflateLayout(R.layout.load_freeclass);
        ((TextView)view.findViewById(R.id.TextView)).setText(msg);

        placeholder.showView(view);

    }
}
