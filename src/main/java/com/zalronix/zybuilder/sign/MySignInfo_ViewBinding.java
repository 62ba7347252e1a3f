/*
 * Connects MySignInfo to its layout by finding the title TextView in the source view and routing
 * clicks on the back button to MySignInfo.onClick. unbind clears the title field, removes the back
 * listener and drops both references, and it throws if the binding was already cleared.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class MySignInfo_ViewBinding implements Unbinder {
    private MySignInfo target;

    private View topTitleBackView;

    @UiThread
    public MySignInfo_ViewBinding(MySignInfo target) {
        // Defaults the search root to the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySignInfo_ViewBinding(final MySignInfo target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'title'", TextView.class);
        // Only the click is bound here; the back button is not stored on the activity, so it is
        // kept in topTitleBackView for unbind.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        topTitleBackView = view;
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
        MySignInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at once instead of touching
        // released views.
        this.target = null;

        target.title = null;

        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
    }
}
