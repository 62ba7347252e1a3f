/*
 * Binds the status view and the not-joined RecyclerView of ModeNoJoinFragment from its layout, and
 * nulls both fields on unbind. The fragment cannot use those fields before this constructor runs
 * or after unbind.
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

public class ModeNoJoinFragment_ViewBinding implements Unbinder {
    private ModeNoJoinFragment target;

    @UiThread
    public ModeNoJoinFragment_ViewBinding(ModeNoJoinFragment target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // Throws if rvModeTestNo is absent or is not a RecyclerView, naming recyclerViewNo in the
        // message.
        target.recyclerViewNo = Utils.findRequiredViewAsType(source, R.id.rvModeTestNo, "field 'recyclerViewNo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeNoJoinFragment target = this.target;
        // A repeated unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.recyclerViewNo = null;
    }
}
