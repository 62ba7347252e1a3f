/*
 * Connects the planner screen's view fields to the views in its layout, then releases them again.
 * The constructor finds each required id under the given root and casts it to the field's type.
 * unbind may run only once, and it clears the same fields so the screen holds no views after
 * teardown.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYMyPlannerSecondActivity_ViewBinding implements Unbinder {
  private ZYMyPlannerSecondActivity target;

  @UiThread
  public ZYMyPlannerSecondActivity_ViewBinding(ZYMyPlannerSecondActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyPlannerSecondActivity_ViewBinding(ZYMyPlannerSecondActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, instead of leaving the field null.
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.top_title_back = Utils.findRequiredViewAsType(source, R.id.top_title_back, "field 'top_title_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyPlannerSecondActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_name = null;
    target.tv_name = null;
    target.iv_code = null;
    target.tv_remind = null;
    target.next_tv = null;
    target.body = null;
    target.top_title_back = null;
  }
}
