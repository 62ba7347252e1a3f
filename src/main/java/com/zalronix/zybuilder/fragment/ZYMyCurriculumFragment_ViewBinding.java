/*
 * Injects the two views that ZYMyCurriculumFragment reads from its layout, the tab strip and the
 * pager, and clears them on unbind. Neither view gets a listener, so unbind only nulls the two
 * fields.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

public class ZYMyCurriculumFragment_ViewBinding implements Unbinder {
  private ZYMyCurriculumFragment target;

  @UiThread
  public ZYMyCurriculumFragment_ViewBinding(ZYMyCurriculumFragment target, View source) {
    this.target = target;

    target.curriculumTablayout = Utils.findRequiredViewAsType(source, R.id.curriculum_tablayout, "field 'curriculumTablayout'", TabLayout.class);
    target.curriculumViewpage = Utils.findRequiredViewAsType(source, R.id.curriculum_viewpage, "field 'curriculumViewpage'", ViewPagerUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCurriculumFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumTablayout = null;
    target.curriculumViewpage = null;
  }
}
