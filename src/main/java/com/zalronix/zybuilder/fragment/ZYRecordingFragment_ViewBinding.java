/*
 * Binds ZYRecordingFragment's four view fields by id from the inflated layout, and clears them
 * again in unbind. No click listeners are attached here; the fragment wires its own in initViews.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYRecordingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private ZYRecordingFragment target;

    @UiThread
    public ZYRecordingFragment_ViewBinding(ZYRecordingFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view is not of the requested
        // class.
        target.recordingExpand = Utils.findRequiredViewAsType(source, R.id.recording_expand, "field 'recordingExpand'", ExpandableListView.class);
        target.recordingPullfresh = Utils.findRequiredViewAsType(source, R.id.recording_pullfresh, "field 'recordingPullfresh'", PtrClassicFrameLayout.class);
        target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
        target.myRecordingXuanke = Utils.findRequiredViewAsType(source, R.id.my_recording_xuanke, "field 'myRecordingXuanke'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYRecordingFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields lets the fragment release the old views while it stays alive.
        target.recordingExpand = null;
        target.recordingPullfresh = null;
        target.login_text = null;
        target.myRecordingXuanke = null;
    }
}
