/*
 * Connects MySignDetails to its layout. The constructor finds the title TextView, the RecyclerView
 * and the back button in the given source view, stores the first two in the activity's fields, and
 * routes back-button clicks to MySignDetails.onClick. unbind reverses this by clearing those
 * fields and the listener, and it can succeed only once per binding.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class MySignDetails_ViewBinding implements Unbinder {
    private MySignDetails target;

    private View topTitleBackView;

    @UiThread
    public MySignDetails_ViewBinding(MySignDetails target) {
        // Without an explicit source view, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySignDetails_ViewBinding(final MySignDetails target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is of another type, and
        // the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        topTitleBackView = view;
        // The debouncing listener collapses rapid repeated clicks, so a fast double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySignDetails target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.body = null;

        // Removing the listener drops its reference to the activity, which the anonymous class
        // holds.
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
    }
}
