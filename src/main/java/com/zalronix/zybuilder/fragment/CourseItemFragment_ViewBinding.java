/*
 * Links CourseItemFragment's four bound view fields to the views with matching ids in the inflated
 * layout, failing at once if any id is missing or of another type. target is the only state:
 * unbind nulls it before clearing the fields, so a second unbind throws IllegalStateException.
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
import com.zalronix.zybuilder.customview.MultipleStatusView;

public class CourseItemFragment_ViewBinding implements Unbinder {
  private CourseItemFragment target;

  @UiThread
  public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's hideLoading skips smartRefreshLayout through its null
    // check.
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.rvCourse = null;
    target.rvLive = null;
  }
}
