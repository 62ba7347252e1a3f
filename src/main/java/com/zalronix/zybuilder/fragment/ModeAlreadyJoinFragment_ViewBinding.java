/*
 * Binds the status view and the joined-paper RecyclerView of ModeAlreadyJoinFragment from its
 * inflated layout, and clears both fields again on unbind. The constructor must run before the
 * fragment uses either field, and unbind may run only once.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;

public class ModeAlreadyJoinFragment_ViewBinding implements Unbinder {
    private ModeAlreadyJoinFragment target;

    @UiThread
    public ModeAlreadyJoinFragment_ViewBinding(ModeAlreadyJoinFragment target, View source) {
        this.target = target;

        // Throws with a message naming the field when the id is missing or the view has another
        // type.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvModeTest, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeAlreadyJoinFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
