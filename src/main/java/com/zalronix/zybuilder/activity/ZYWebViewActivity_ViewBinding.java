/*
 * ButterKnife binding for the web activity. It stores the share view in llShare and calls the
 * activity's no-argument onClick when that view is tapped; unbind clears both.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYWebViewActivity_ViewBinding implements Unbinder {
  private ZYWebViewActivity activity;

  private View shareButton;

  @UiThread
  public ZYWebViewActivity_ViewBinding(ZYWebViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYWebViewActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a repeated unbind throw instead of touching the views again.
    activity = null;

    target.llShare = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }

  @UiThread
  public ZYWebViewActivity_ViewBinding(final ZYWebViewActivity activity, View source) {
    this.activity = activity;

    View view;
    // The required lookup throws if top_share_view is missing, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.top_share_view, "field 'llShare' and method 'onClick'");
    activity.llShare = Utils.castView(view, R.id.top_share_view, "field 'llShare'", LinearLayout.class);
    shareButton = view;
    // Clicks are debounced, so a rapid double tap opens only one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick();
      }
    });
  }
}
