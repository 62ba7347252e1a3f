/*
 * Finds the activity's required views by id, assigns eleven of them to its fields, and attaches a
 * click listener to each of the five views whose ids the activity's onClick switches on. Three of
 * those five, the two back buttons and the paper-type header layout, are looked up only for their
 * listeners, while top_title_right_delete and llAllSubject also fill fields. Lookups throw with
 * the quoted field or method description when a view is missing or has the wrong class, so the
 * layout must contain all these ids before binding. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.ControllableTabLayout;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

public class ZYHistoricalTestActivity_ViewBinding implements Unbinder {
    private ZYHistoricalTestActivity target;
    /**
     * Held only so unbind can remove the listeners from these five views.
     */
    private View testLayoutView;
    private View testBackView;
    private View titleBackView;
    private View allSubjectView;
    private View rightDeleteView;

    @UiThread
    public ZYHistoricalTestActivity_ViewBinding(ZYHistoricalTestActivity target) {
        // Uses the decor view as the search root, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHistoricalTestActivity_ViewBinding(final ZYHistoricalTestActivity target, View source) {
        this.target = target;

        View view;
        // The header text only gets a field; taps are caught by its container
        // activity_historical_test_layout, bound further down.
        target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.activity_historical_test_tv, "field 'mPaperTypeView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'mDeleteView' and method 'onClick'");
        target.mDeleteView = Utils.castView(view, R.id.top_title_right_delete, "field 'mDeleteView'", TextView.class);
        rightDeleteView = view;
        // The debounced listener forwards a click only when no other debounced click is pending in
        // the same main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.test_history_tablayout, "field 'mTabLayout'", ControllableTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.test_history_viewpager, "field 'mViewPager'", ViewPagerUtils.class);
        // These two are plain View fields, so findRequiredView is used without a cast.
        target.mTestHistoryLayout = Utils.findRequiredView(source, R.id.test_history_list_layout, "field 'mTestHistoryLayout'");
        target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
        view = Utils.findRequiredView(source, R.id.llAllSubject, "field 'llAllSubject' and method 'onClick'");
        target.llAllSubject = Utils.castView(view, R.id.llAllSubject, "field 'llAllSubject'", LinearLayout.class);
        allSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView checks the class, so these ids must be a SlidingTabLayout, a ViewPager, a
        // TextView and an ImageView in the layout.
        target.slMyHistoricalTab = Utils.findRequiredViewAsType(source, R.id.slMyHistoricalTab, "field 'slMyHistoricalTab'", SlidingTabLayout.class);
        target.vpMyHistorical = Utils.findRequiredViewAsType(source, R.id.vpMyHistorical, "field 'vpMyHistorical'", ViewPager.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        // From here on the views are click targets only and have no activity fields.
        view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "method 'onClick'");
        testBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_historical_test_layout, "method 'onClick'");
        testLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        titleBackView = view;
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
        ZYHistoricalTestActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails at this check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaperTypeView = null;
        target.mDeleteView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTestHistoryLayout = null;
        target.gray_layout = null;
        target.llAllSubject = null;
        target.slMyHistoricalTab = null;
        target.vpMyHistorical = null;
        target.tvSubject = null;
        target.ivArrow = null;

        // Detaching the listeners drops their reference to the activity, which they capture as the
        // final target.
        rightDeleteView.setOnClickListener(null);
        rightDeleteView = null;
        allSubjectView.setOnClickListener(null);
        allSubjectView = null;
        testBackView.setOnClickListener(null);
        testBackView = null;
        testLayoutView.setOnClickListener(null);
        testLayoutView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
