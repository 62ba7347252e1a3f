/*
 * Binds the views of ZYPlayActivity's layout to that activity's fields and forwards taps on the
 * back image and the feedback view to its onClick. The constructor searches a root view (the
 * window's decor view by default), casts each match to the field's type and attaches debounced
 * listeners. unbind reverses this: it nulls every bound field and detaches both listeners, and it
 * can run only once per binding.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

/**
 * Created once per activity instance; the activity must call unbind before it is discarded so the
 * click listeners stop holding it.
 */
public class ZYPlayActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: unbind sets it to null, and a later unbind call sees null
     * and throws.
     */
    private ZYPlayActivity activity;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View playBackImageView;
    private View feedbackView;

    @UiThread
    public ZYPlayActivity_ViewBinding(ZYPlayActivity activity) {
        // Using the decor view as root lets the lookups find any view in the activity's whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayActivity_ViewBinding(final ZYPlayActivity activity, View source) {
        this.activity = activity;
        View view;
        // The description string names the field and method that depend on this id, so the error
        // Butterknife raises when the id is absent says what was expected.
        view = Utils.findRequiredView(source, R.id.play_backImage, "field 'playBackImage' and method 'onClick'");
        activity.playBackImage = Utils.castView(view, R.id.play_backImage, "field 'playBackImage'", ImageView.class);
        playBackImageView = view;
        // The debouncing listener lets one click through and ignores the repeats of a quick double
        // tap, so activity.onClick runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.playRelative = Utils.findRequiredViewAsType(source, R.id.play_relative, "field 'playRelative'", RelativeLayout.class);
        activity.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
        activity.platRecyclerview = Utils.findRequiredViewAsType(source, R.id.plat_recyclerview, "field 'platRecyclerview'", RecyclerView.class);
        activity.playLinout = Utils.findRequiredViewAsType(source, R.id.play_linout, "field 'playLinout'", LinearLayout.class);
        activity.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        activity.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slidingTabLayout'", SlidingTabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // This view has no field in the activity, only a click handler, so the reference exists
        // just in feedbackView.
        view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling the fields marks the binding as cleared even if a
        // later step throws.
        this.activity = null;
        activity.playBackImage = null;
        activity.playRelative = null;
        activity.playText = null;
        activity.platRecyclerview = null;
        activity.playLinout = null;
        activity.viewSuperPlayer = null;
        activity.slidingTabLayout = null;
        activity.viewPager = null;
        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        playBackImageView.setOnClickListener(null);
        playBackImageView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
