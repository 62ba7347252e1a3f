/*
 * Binds ZYLivePlaybackActivity's image, text, expandable list and linear layout fields to views
 * under a source view, and sends debounced clicks on the image to the activity's onClick. The
 * one-argument constructor searches the window's decor view, and unbind clears the fields and the
 * click listener.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYLivePlaybackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ZYLivePlaybackActivity target;

    /**
     * Held separately so unbind can detach the listener after target.liveImage is cleared.
     */
    private View viewLiveImage;

    @UiThread
    public ZYLivePlaybackActivity_ViewBinding(ZYLivePlaybackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYLivePlaybackActivity_ViewBinding(final ZYLivePlaybackActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id.
        view = Utils.findRequiredView(source, R.id.live_image, "field 'liveImage' and method 'onClick'");
        target.liveImage = Utils.castView(view, R.id.live_image, "field 'liveImage'", ImageView.class);
        viewLiveImage = view;
        // Debouncing ignores rapid repeated clicks so onClick is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
        target.liveExListview = Utils.findRequiredViewAsType(source, R.id.live_exListview, "field 'liveExListview'", ExpandableListView.class);
        target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYLivePlaybackActivity target = this.target;
        // Unbinding twice fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveImage = null;
        target.liveText = null;
        target.liveExListview = null;
        target.noClassLinear = null;

        viewLiveImage.setOnClickListener(null);
        viewLiveImage = null;
    }
}
