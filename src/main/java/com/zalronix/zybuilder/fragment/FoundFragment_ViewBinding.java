/*
 * Links FoundFragment's five bound view fields, including the toolbar stored as viewTop, to the
 * views with matching ids in the inflated layout, failing at once if any is missing or of another
 * type. unbind nulls target before clearing the fields, so only the first call succeeds and any
 * later call throws IllegalStateException.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.rvFound = Utils.findRequiredViewAsType(source, R.id.rvFound, "field 'rvFound'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'viewTop'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's hideLoading skips smartRefreshLayout through its null
    // check.
    target.rvFound = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
    target.rlTop = null;
    target.viewTop = null;
  }
}
