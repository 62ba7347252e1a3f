/*
 * Wires a CollectionItemFragment to its inflated layout. The constructor looks up five views by
 * resource id, casts each to its field's type and stores it on the fragment, then hooks the rlAll
 * row to the fragment's onClick. unbind reverses every step, and the target field also serves as
 * the "still bound" flag.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;

public class CollectionItemFragment_ViewBinding implements Unbinder {
  private CollectionItemFragment target;

  private View rlAllView;

  @UiThread
  public CollectionItemFragment_ViewBinding(final CollectionItemFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change fails here rather than later with a null.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'rvCollect'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tvAllTitle, "field 'tvAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAll, "method 'onClick'");
    // Kept so unbind can detach the listener from this exact view.
    rlAllView = view;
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
    CollectionItemFragment target = this.target;
    // A second unbind call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollect = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.tvAllCount = null;
    target.tvAllTitle = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
