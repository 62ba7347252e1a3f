/*
 * Butter Knife binding for ZYAddressListActivity. It finds the title TextView and the RecyclerView
 * under the given root and writes them into the activity. It then attaches debouncing click
 * listeners to the back view and the add button, both forwarding to the activity's onClick. unbind
 * clears those fields and detaches both listeners. A second call throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYAddressListActivity_ViewBinding implements Unbinder {
  private ZYAddressListActivity target;

  private View topTitleBackView;

  private View addButtonView;

  @UiThread
  public ZYAddressListActivity_ViewBinding(ZYAddressListActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYAddressListActivity_ViewBinding(final ZYAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    // A missing id, or a view here that is not a RecyclerView, makes binding fail with this field
    // description.
    target.activityAddressListRv = Utils.findRequiredViewAsType(source, R.id.activity_address_list_rv, "field 'activityAddressListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    topTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_list_bt, "method 'onClick'");
    // Held only so unbind can remove its listener.
    addButtonView = view;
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
    ZYAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so any later unbind fails at that check.
    this.target = null;

    target.topTitleContentTv = null;
    target.activityAddressListRv = null;

    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
