/*
 * Binds ZYPlayBackActivity's cover image, play row, play text, ZPlayer view and RecyclerView to
 * views found by id in a source view, which is the window's decor view by default. Clicks on
 * tvFeedback go to target.onClick(), which takes no arguments. unbind nulls those five fields,
 * removes the feedback listener and throws if the bindings were already cleared.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;

public class ZYPlayBackActivity_ViewBinding implements Unbinder {
    private ZYPlayBackActivity target;

    private View viewTvFeedback;

    @UiThread
    public ZYPlayBackActivity_ViewBinding(ZYPlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayBackActivity_ViewBinding(final ZYPlayBackActivity target, View source) {
        this.target = target;

        View view;
        target.playBackImage = Utils.findRequiredViewAsType(source, R.id.play_backImage, "field 'playBackImage'", ImageView.class);
        target.playLinout = Utils.findRequiredViewAsType(source, R.id.play_linout, "field 'playLinout'", LinearLayout.class);
        target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
        // findRequiredViewAsType throws if view_super_player is missing or is not a ZPlayer, so
        // the layout must declare that custom view.
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        target.platRecyclerview = Utils.findRequiredViewAsType(source, R.id.plat_recyclerview, "field 'platRecyclerview'", RecyclerView.class);
        // tvFeedback is only a click source, not a field, so the found view is kept in
        // viewTvFeedback solely for unbinding.
        view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onClick'");
        viewTvFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped because the target's handler takes no parameter,
                // so the handler cannot tell which view was tapped; in this binding only
                // tvFeedback calls it.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playBackImage = null;
        target.playLinout = null;
        target.playText = null;
        target.viewSuperPlayer = null;
        target.platRecyclerview = null;

        viewTvFeedback.setOnClickListener(null);
        viewTvFeedback = null;
    }
}
