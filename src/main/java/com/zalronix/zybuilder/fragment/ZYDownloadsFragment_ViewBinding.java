/*
 * Connects ZYDownloadsFragment to its inflated layout. The constructor finds six views by id in
 * source, casts them and stores them in the fragment's fields, and routes the select-all and
 * delete views to the fragment's onClick through debounced listeners. unbind undoes all of this
 * and may run only once for each binding.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;

/**
 * Binds the six views of ZYDownloadsFragment and routes the select-all and delete taps to onClick.
 */
public class ZYDownloadsFragment_ViewBinding implements Unbinder {
  private ZYDownloadsFragment target;

  /**
   * Kept here so unbind can detach the click listener even after the fragment's own field has been
   * cleared.
   */
  private View selectAllView;

  private View btnDeleteView;

  @UiThread
  public ZYDownloadsFragment_ViewBinding(final ZYDownloadsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout must contain all six ids.
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    selectAllView = view;
    // Debouncing drops rapid repeat taps. Both views share target.onClick, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiazailayhout = Utils.findRequiredViewAsType(source, R.id.xiazailayhout, "field 'xiazailayhout'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDownloadsFragment target = this.target;
    // Clearing target first means a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListview = null;
    target.selectAll = null;
    target.delete = null;
    target.btnDelete = null;
    target.xiazailayhout = null;
    target.multipleStatusView = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
