/*
 * Binds the answering screen's views. The two-argument constructor finds eleven views by id under
 * the root and assigns them to the activity's fields. It routes clicks on five of them (timer,
 * menu, back, answer card and share) to the activity's single onClick, which receives the tapped
 * view and must tell them apart by id. The one-argument form roots the search at the window's
 * decor view. unbind nulls the fields and detaches the five listeners, and it throws if called
 * again.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.TimeView;

public class ZYDatiActivity_ViewBinding implements Unbinder {

    private ZYDatiActivity target;
    /**
     * These five hold the clickable views so unbind can still clear their listeners after the
     * activity's own fields are nulled.
     */
    private View viewTime;
    private View viewMenu;
    private View viewBack;
    private View viewCard;
    private View viewShare;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // The decor view must already contain the activity's layout, or every required lookup
        // below throws.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatiActivity target = this.target;
        // A repeat call sees null and throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDatiViewPager = null;
        target.mDatiProgressBar = null;
        target.mProgressTextView = null;
        target.mTimeView = null;
        target.mGuideLayout = null;
        target.ivPop = null;
        target.ivBack = null;
        target.ivCard = null;
        target.ivShare = null;
        target.rlAll = null;
        target.rlBar = null;

        // Detaching each listener drops the anonymous handler that captures the activity.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        View view;
        target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
        target.mDatiProgressBar = Utils.findRequiredViewAsType(source, R.id.dati_seekbar, "field 'mDatiProgressBar'", ProgressBar.class);
        target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'mProgressTextView'", TextView.class);
        // The timer is both a field and clickable, so it is looked up once and then cast to
        // TimeView. castView throws if the view with that id has another type.
        view = Utils.findRequiredView(source, R.id.dati_time_textview, "field 'mTimeView' and method 'onClick'");
        target.mTimeView = Utils.castView(view, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        // The id ivMenu is bound to the field ivPop. When tracing the menu button, search for
        // either name.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivPop' and method 'onClick'");
        target.ivPop = Utils.castView(view, R.id.ivMenu, "field 'ivPop'", ImageView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_datika_view, "field 'ivCard' and method 'onClick'");
        target.ivCard = Utils.castView(view, R.id.dati_datika_view, "field 'ivCard'", ImageView.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_share_view, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.dati_share_view, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlAll and rlBar get no listeners, so the listener cleanup in unbind has no entry for
        // them.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.dati_layout, "field 'rlAll'", RelativeLayout.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);
    }
}
