/*
 * ButterKnife binding for ZYChangePhonePasswordActivity. The constructor finds the four annotated
 * views under the given root and writes them into the activity's fields. It routes clicks on the
 * two eye icons, the back button and the confirm button to the activity's single onClick(View),
 * which switches on the view id. The clicked views are kept in private fields so unbind can detach
 * their listeners and null every reference, after which the binding cannot be used again.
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

public class ZYChangePhonePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private ZYChangePhonePasswordActivity target;

  private View viewActivityChangePhonePasswordIv;

  private View viewActivityChangePhonePasswordNoIv;

  private View viewTopTitleBack;

  private View viewActivityChangePhonePasswordBt;

  @UiThread
  public ZYChangePhonePasswordActivity_ViewBinding(ZYChangePhonePasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYChangePhonePasswordActivity_ViewBinding(final ZYChangePhonePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the member in that error.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityChangePhonePassword = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_password, "field 'activityChangePhonePassword'", EditText.class);
    // The icon is both a field and a click target. It is found once as a plain View, cast for the
    // field, and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_iv, "field 'activityChangePhonePasswordIv' and method 'onClick'");
    target.activityChangePhonePasswordIv = Utils.castView(view, R.id.activity_change_phone_password_iv, "field 'activityChangePhonePasswordIv'", ImageView.class);
    viewActivityChangePhonePasswordIv = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_no_iv, "field 'activityChangePhonePasswordNoIv' and method 'onClick'");
    target.activityChangePhonePasswordNoIv = Utils.castView(view, R.id.activity_change_phone_password_no_iv, "field 'activityChangePhonePasswordNoIv'", ImageView.class);
    viewActivityChangePhonePasswordNoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and confirm buttons are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_bt, "method 'onClick'");
    viewActivityChangePhonePasswordBt = view;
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
    ZYChangePhonePasswordActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityChangePhonePassword = null;
    target.activityChangePhonePasswordIv = null;
    target.activityChangePhonePasswordNoIv = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    viewActivityChangePhonePasswordIv.setOnClickListener(null);
    viewActivityChangePhonePasswordIv = null;
    viewActivityChangePhonePasswordNoIv.setOnClickListener(null);
    viewActivityChangePhonePasswordNoIv = null;
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewActivityChangePhonePasswordBt.setOnClickListener(null);
    viewActivityChangePhonePasswordBt = null;
  }
}
