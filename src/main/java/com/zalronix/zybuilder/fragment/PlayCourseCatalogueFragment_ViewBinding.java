/*
 * Binds the catalogue fragment's lesson list from an inflated layout and clears it again. The
 * constructor finds the id in the source view and assigns it to the fragment, failing if the view
 * is absent or not a RecyclerView; unbind nulls the field and drops the target so it runs once.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class PlayCourseCatalogueFragment_ViewBinding implements Unbinder {
    private PlayCourseCatalogueFragment target;

    @UiThread
    public PlayCourseCatalogueFragment_ViewBinding(PlayCourseCatalogueFragment target, View source) {
        this.target = target;

        target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayCourseCatalogueFragment target = this.target;
        // A repeated unbind throws once the target has already been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
    }
}
