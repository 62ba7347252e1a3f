/*
 * Binds the new-address screen's fields and click targets to its layout. The constructor finds
 * each id under the root view, stores five views in the activity's fields, and routes clicks on
 * six views, including the title text, to the activity's single onClick. unbind may run once; it
 * clears the fields and removes those listeners.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYNewAddressActivity_ViewBinding implements Unbinder {
  private ZYNewAddressActivity target;

  /**
   * The views that got click listeners are kept here so unbind can detach them.
   */
  private View topTitleRightContentView;

  private View backView;

  private View saveView;

  private View consigneeLayout;

  private View phoneLayout;

  private View areaLayout;

  @UiThread
  public ZYNewAddressActivity_ViewBinding(ZYNewAddressActivity target) {
    // With no root given, lookups start at the activity window's decor view, so its content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYNewAddressActivity_ViewBinding(final ZYNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The title text is both a field and a click target, so it is found once as a plain view, then
    // cast, and the same view keeps the listener.
    view = Utils.findRequiredView(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv' and method 'onClick'");
    target.topTitleRightContentTv = Utils.castView(view, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    topTitleRightContentView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards to onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_tv, "field 'activityPhoneTv'", EditText.class);
    target.activityAreaTv = Utils.findRequiredViewAsType(source, R.id.activity_area_tv, "field 'activityAreaTv'", TextView.class);
    target.activityDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_detailed_address, "field 'activityDetailedAddress'", EditText.class);
    target.activityConsigneeTv = Utils.findRequiredViewAsType(source, R.id.activity_consignee_tv, "field 'activityConsigneeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_consignee_ll, "method 'onClick'");
    consigneeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_phone_ll, "method 'onClick'");
    phoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_ll, "method 'onClick'");
    areaLayout = view;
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
    ZYNewAddressActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleRightContentTv = null;
    target.activityPhoneTv = null;
    target.activityAreaTv = null;
    target.activityDetailedAddress = null;
    target.activityConsigneeTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    topTitleRightContentView.setOnClickListener(null);
    topTitleRightContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    consigneeLayout.setOnClickListener(null);
    consigneeLayout = null;
    phoneLayout.setOnClickListener(null);
    phoneLayout = null;
    areaLayout.setOnClickListener(null);
    areaLayout = null;
  }
}
