/*
 * Butter Knife binding for ZYAccountNumberActivity. The constructor finds the title and phone
 * TextViews under a root view and writes them into the activity's fields. It also finds the three
 * clickable views and gives each a debouncing listener that forwards to the activity's single
 * onClick, which switches on the view id. unbind clears the activity fields and detaches the
 * listeners. It may run only once per binding.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYAccountNumberActivity_ViewBinding implements Unbinder {
  private ZYAccountNumberActivity target;

  /**
   * Kept only so unbind can detach its listener. The same holds for the other two click views.
   */
  private View topTitleBackView;

  private View passwordView;

  private View cellView;

  @UiThread
  public ZYAccountNumberActivity_ViewBinding(ZYAccountNumberActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYAccountNumberActivity_ViewBinding(final ZYAccountNumberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes binding fail here, with this description in the
    // message.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityAccountNumberPhone = Utils.findRequiredViewAsType(source, R.id.activity_account_number_phone, "field 'activityAccountNumberPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    topTitleBackView = view;
    // The debouncing listener drops a repeat click that comes in before the previous one has been
    // handled. A quick double tap therefore does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_number_password, "method 'onClick'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_number_cell, "method 'onClick'");
    cellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYAccountNumberActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityAccountNumberPhone = null;

    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    cellView.setOnClickListener(null);
    cellView = null;
  }
}
