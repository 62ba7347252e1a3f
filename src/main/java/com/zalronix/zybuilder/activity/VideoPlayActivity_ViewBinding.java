/*
 * Assigns VideoPlayActivity's three bound view fields from a root view and clears them again on
 * unbind. Unbinding a second time throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // With no root given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id throws, and the quoted field name goes into the
        // message.
        target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", ZPlayer.class);
        target.mPlayLauyout = Utils.findRequiredView(source, R.id.play_layout, "field 'mPlayLauyout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, and that is what makes a second unbind fail.
        this.target = null;

        target.mVideoLayout = null;
        target.player = null;
        target.mPlayLauyout = null;
    }
}
