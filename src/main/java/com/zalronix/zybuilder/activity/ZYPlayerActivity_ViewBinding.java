/*
 * Connects ZYPlayerActivity's player field to the R.id.player view and disconnects it again. The
 * one-argument constructor searches the activity window's decor view. unbind may run only once,
 * because it nulls its target and throws IllegalStateException on a second call.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;

public class ZYPlayerActivity_ViewBinding implements Unbinder {
    private ZYPlayerActivity target;

    @UiThread
    public ZYPlayerActivity_ViewBinding(ZYPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayerActivity_ViewBinding(final ZYPlayerActivity target, View source) {
        this.target = target;

        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", ZPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
    }
}
