/*
 * Butter Knife binding for ZYCacheActivity. The back image is both a bound field and a click
 * target, so it is found once, cast to ImageView for the activity, and given a debouncing listener
 * that forwards to onClick. The SegmentTabLayout is then bound by its id. unbind clears both
 * fields and detaches the listener, and it throws if called a second time.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SegmentTabLayout;

public class ZYCacheActivity_ViewBinding implements Unbinder {
  private ZYCacheActivity target;

  private View cacheImageView;

  @UiThread
  public ZYCacheActivity_ViewBinding(ZYCacheActivity target) {
    // The decor view is the root that the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCacheActivity_ViewBinding(final ZYCacheActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cache_image, "field 'cacheImage' and method 'onClick'");
    // castView fails with this field description if the view at this id is not an ImageView.
    target.cacheImage = Utils.castView(view, R.id.cache_image, "field 'cacheImage'", ImageView.class);
    // Kept only so unbind can detach the listener.
    cacheImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so a repeat unbind throws.
    this.target = null;

    target.cacheImage = null;
    target.tabLayout = null;

    cacheImageView.setOnClickListener(null);
    cacheImageView = null;
  }
}
