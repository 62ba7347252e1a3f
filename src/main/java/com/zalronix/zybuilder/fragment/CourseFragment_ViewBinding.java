/*
 * Connects a CourseFragment to its layout. Four views are looked up by id and stored on the
 * fragment, and both tvMyCourse and ivKeFu forward their clicks to the fragment's single onClick,
 * which tells them apart by view id. unbind undoes all of this once, and the cleared target marks
 * the binding as released.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View tvMyCourseView;

  private View ivKeFuView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vpCourse, "field 'vpCourse'", ViewPager.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'rlTop'", RelativeLayout.class);
    // viewTop is bound as a plain View, so no type check is made on it.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.tvMyCourse, "method 'onClick'");
    tvMyCourseView = view;
    // The debouncing listener drops taps that arrive before the previous one has been dispatched,
    // so a quick double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKeFu, "method 'onClick'");
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Clearing target on the first call makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slTab = null;
    target.vpCourse = null;
    target.rlTop = null;
    target.viewTop = null;

    // Both listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    tvMyCourseView.setOnClickListener(null);
    tvMyCourseView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
  }
}
