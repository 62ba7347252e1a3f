/*
 * Binds ZYSubjectFragment's RecyclerView and SmartRefreshLayout by id from the inflated layout,
 * and clears both in unbind.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;

public class ZYSubjectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private ZYSubjectFragment target;

    @UiThread
    public ZYSubjectFragment_ViewBinding(ZYSubjectFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is not of the requested class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYSubjectFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
