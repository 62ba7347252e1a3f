/*
 * Binds the related-data fragment's subject list and status view from an inflated layout and
 * clears them again. The constructor finds each id in the source view and assigns it to the
 * fragment, failing if a view is absent or of another type; unbind nulls both fields and drops the
 * target so it runs once.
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

public class PlayRelatedDataFragment_ViewBinding implements Unbinder {
    private PlayRelatedDataFragment target;

    @UiThread
    public PlayRelatedDataFragment_ViewBinding(PlayRelatedDataFragment target, View source) {
        this.target = target;

        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayRelatedDataFragment target = this.target;
        // Once the target is dropped, any further unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubject = null;
        target.multipleStatusView = null;
    }
}
