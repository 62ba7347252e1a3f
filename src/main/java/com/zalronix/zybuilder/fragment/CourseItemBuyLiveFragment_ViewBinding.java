/*
 * Binds CourseItemBuyLiveFragment's refresh layout, status view and course list by id at
 * construction, and nulls those same three fields in unbind; there are no click listeners to
 * detach.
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

public class CourseItemBuyLiveFragment_ViewBinding implements Unbinder {
  private CourseItemBuyLiveFragment target;

  @UiThread
  public CourseItemBuyLiveFragment_ViewBinding(CourseItemBuyLiveFragment target, View source) {
    this.target = target;

    // A missing or mismatched view throws IllegalStateException naming the field, so layout
    // changes fail at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemBuyLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields
    // again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.rvCourse = null;
  }
}
