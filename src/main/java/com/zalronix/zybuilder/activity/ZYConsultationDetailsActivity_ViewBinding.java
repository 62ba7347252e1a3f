/*
 * Wires the detail screen to its layout by finding the WebView, title text, collect icon and empty
 * view and assigning them to the activity's fields. The back, collect and share ids all route to
 * the activity's onClick through debouncing listeners. The views that carry listeners are kept
 * here so that unbind can detach those listeners again. unbind may run only once: it clears the
 * activity's fields and this binding's references, and a second call throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYConsultationDetailsActivity_ViewBinding implements Unbinder {
    private ZYConsultationDetailsActivity target;

    /**
     * Held only so that unbind can remove the click listeners it set.
     */
    private View viewTopTitleRightCollection;
    private View viewTopTitleRightBack;
    private View viewTopTitleRightShare;

    @UiThread
    public ZYConsultationDetailsActivity_ViewBinding(ZYConsultationDetailsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYConsultationDetailsActivity_ViewBinding(final ZYConsultationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the layout lacks the id, and the quoted text names
        // the field in the error.
        target.activityConsigneeDetailsWb = Utils.findRequiredViewAsType(source, R.id.activity_consignee_details_wb, "field 'activityConsigneeDetailsWb'", WebView.class);
        target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
        // The collect icon is both a field and a click target, so it is found once and then cast
        // to ImageView.
        view = Utils.findRequiredView(source, R.id.top_title_right_collection, "field 'topTitleRightCollection' and method 'onClick'");
        target.topTitleRightCollection = Utils.castView(view, R.id.top_title_right_collection, "field 'topTitleRightCollection'", ImageView.class);
        viewTopTitleRightCollection = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        // Back and share are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        viewTopTitleRightBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right_share, "method 'onClick'");
        viewTopTitleRightShare = view;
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
        ZYConsultationDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity sees null views, which is why its callbacks check the collect
        // icon for null.
        target.activityConsigneeDetailsWb = null;
        target.topTitleRightContentTv = null;
        target.topTitleRightCollection = null;
        target.noDataView = null;

        viewTopTitleRightCollection.setOnClickListener(null);
        viewTopTitleRightCollection = null;
        viewTopTitleRightBack.setOnClickListener(null);
        viewTopTitleRightBack = null;
        viewTopTitleRightShare.setOnClickListener(null);
        viewTopTitleRightShare = null;
    }
}
