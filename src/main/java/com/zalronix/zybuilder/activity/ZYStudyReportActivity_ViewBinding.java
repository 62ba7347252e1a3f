/*
 * Looks up the activity's views by id within a given root view, stores them in its package-private
 * fields, and routes clicks on the back button and tvKf to onClick. unbind reverses this: it nulls
 * every bound field and removes both listeners, and it may run only once.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.ChartView;
import com.zalronix.zybuilder.customview.MultipleStatusView;

public class ZYStudyReportActivity_ViewBinding implements Unbinder {
    private ZYStudyReportActivity activity;

    private View backView;
    private View kfView;

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is missing from the root or the view has the wrong type,
        // naming the field in the message.
        activity.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        activity.activityStudyTime = Utils.findRequiredViewAsType(source, R.id.activity_study_time, "field 'activityStudyTime'", TextView.class);
        activity.activityStudyNumber = Utils.findRequiredViewAsType(source, R.id.activity_study_number, "field 'activityStudyNumber'", TextView.class);
        activity.activity_study = Utils.findRequiredViewAsType(source, R.id.activity_study, "field 'activity_study'", TextView.class);
        activity.activityStudyTotalTime = Utils.findRequiredViewAsType(source, R.id.activity_study_total_time, "field 'activityStudyTotalTime'", TextView.class);
        activity.activityLearningChartView = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_view, "field 'activityLearningChartView'", ChartView.class);
        activity.activityLearningChartTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_tv, "field 'activityLearningChartTv'", TextView.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        activity.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);

        backView = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks that arrive right after one is handled.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        kfView = Utils.findRequiredView(source, R.id.tvKf, "method 'onClick'");
        // Both listeners capture the activity through the constructor parameter, so they keep a
        // reference to it until unbind removes them.
        kfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYStudyReportActivity target = activity;
        // A second unbind finds activity already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.topTitleContentTv = null;
        target.activityStudyTime = null;
        target.activityStudyNumber = null;
        target.activity_study = null;
        target.activityStudyTotalTime = null;
        target.activityLearningChartView = null;
        target.activityLearningChartTv = null;
        target.webView = null;
        target.multipleStatusView = null;

        // Clearing the listeners drops their hold on the activity.
        backView.setOnClickListener(null);
        backView = null;
        kfView.setOnClickListener(null);
        kfView = null;
    }
}
