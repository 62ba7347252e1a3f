/*
 * Wires the course-details activity to its layout. The two-argument constructor looks up thirteen
 * views by id under the given root and stores twelve of them in the activity's fields. It gives
 * three of them click handlers that all call the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses the work by nulling those
 * twelve fields and detaching the three listeners, and it may run only once per binding.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A null value here marks the binding as already released.
     */
    private ZYCourseDetailsActivity target;
    /**
     * These three view references exist only so unbind can detach the click listeners set on them.
     */
    private View viewLnztJtImage;
    private View viewIvKf;
    private View viewPurchase;

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
        // Searching from the decor view means the activity's layout must already be in place, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYCourseDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnztJtImage = null;
        target.questionsTitle = null;
        target.bottomLayout = null;
        target.Price = null;
        target.purchase = null;
        target.yearTopicTablayout = null;
        target.yearTopicViewpager = null;
        target.kechengImage = null;
        target.kechengBg = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvApplyPeople = null;

        // Removing the listeners drops the anonymous handlers, which capture the activity, so the
        // views no longer reach it after unbinding.
        viewLnztJtImage.setOnClickListener(null);
        viewLnztJtImage = null;
        viewPurchase.setOnClickListener(null);
        viewPurchase = null;
        viewIvKf.setOnClickListener(null);
        viewIvKf = null;
    }

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source tree. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
        target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
        viewLnztJtImage = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // finished dispatching, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.Price = Utils.findRequiredViewAsType(source, R.id.Price, "field 'Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
        target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", TextView.class);
        viewPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", SlidingTabLayout.class);
        target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
        target.kechengImage = Utils.findRequiredViewAsType(source, R.id.kecheng_image, "field 'kechengImage'", ImageView.class);
        target.kechengBg = Utils.findRequiredViewAsType(source, R.id.kecheng_bg, "field 'kechengBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tvApplyPeople, "field 'tvApplyPeople'", TextView.class);
        // ivKf gets only a click handler and no activity field, which is why unbind has a listener
        // to remove for it but no field to null.
        view = Utils.findRequiredView(source, R.id.ivKf, "method 'onClick'");
        viewIvKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
