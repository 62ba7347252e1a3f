/*
 * Three of the views (back, get code and confirm) are both cast into activity fields and kept in
 * local fields here. unbind uses those local fields to remove the listeners after it clears the
 * activity's six view fields. tvPhone, edSms and the title text are looked up without listeners.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

/**
 * Binds the views of ZYCancelAccountVerifycationActivity and routes three clicks to its
 * onViewClicked; unbind() reverses every assignment made here.
 */
public class ZYCancelAccountVerifycationActivity_ViewBinding implements Unbinder {
  private ZYCancelAccountVerifycationActivity target;

  /**
   * These three references let unbind detach the listeners without relying on fields it has
   * already cleared on the activity.
   */
  private View topTitleBackView;

  private View getSmsView;

  private View confirmView;

  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(ZYCancelAccountVerifycationActivity target) {
    // The decor view is the root for every lookup, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(final ZYCancelAccountVerifycationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView before assigning it; a mismatch
    // throws instead of assigning.
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three handlers call the same onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // edSms is bound only as a field; any input handling is up to the activity.
    target.edSms = Utils.findRequiredViewAsType(source, R.id.ed_sms, "field 'edSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetSms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tvGetSms, "field 'tvGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confire, "field 'tvConfire' and method 'onViewClicked'");
    target.tvConfire = Utils.castView(view, R.id.tv_confire, "field 'tvConfire'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCancelAccountVerifycationActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.tvPhone = null;
    target.edSms = null;
    target.tvGetSms = null;
    target.tvConfire = null;

    // Listeners are removed after the fields are cleared, using the locally kept references.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
