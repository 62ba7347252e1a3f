/*
 * Looks up views in a layout tree by resource id and stores them in fields of ZYPhoneCodeActivity,
 * using the ButterKnife helpers. It also sends taps on twelve of those views to the activity's
 * single onClick(View). The constructor does all of the binding. Every view that receives a
 * listener is also kept in a private field of this class, and unbind later uses those fields to
 * detach the listeners and to null the activity's fields. Construct this object once the layout is
 * in place. unbind may be called only once, because a second call throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind sets it to null. That null value is the flag unbind
   * checks to detect a repeated call.
   */
  private ZYPhoneCodeActivity target;

  /**
   * Each of the private View fields keeps a view that got a click listener, so that unbind can
   * remove the listener. For rlOne, rlTwo, tv_protocol and tv_privacy these fields are the only
   * references, because the activity has no field for those views.
   */
  private View countDownTimeView;

  private View ivSeeView;

  private View ivNoSeeView;

  private View ivSee2View;

  private View ivNoSee2View;

  private View codeRegisterView;

  private View codeImageView;

  private View checkBoxView;

  private View rlOneView;

  private View rlTwoView;

  private View protocolView;

  private View privacyView;

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(ZYPhoneCodeActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set
    // when this runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(final ZYPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and its error message uses the
    // description string. castView then checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.Count_down_time, "field 'CountDownTime' and method 'onClick'");
    target.CountDownTime = Utils.castView(view, R.id.Count_down_time, "field 'CountDownTime'", TextView.class);
    countDownTimeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick forwards the view
    // to the activity. Every bound view forwards to the same onClick, so that method has to tell
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field, with no click handling, use findRequiredViewAsType, which does
    // the lookup and the cast in one step. No extra reference is kept for them because there is no
    // listener to remove later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSee, "field 'ivSee' and method 'onClick'");
    target.ivSee = Utils.castView(view, R.id.ivSee, "field 'ivSee'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee, "field 'ivNoSee' and method 'onClick'");
    target.ivNoSee = Utils.castView(view, R.id.ivNoSee, "field 'ivNoSee'", ImageView.class);
    ivNoSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSee2, "field 'ivSee2' and method 'onClick'");
    target.ivSee2 = Utils.castView(view, R.id.ivSee2, "field 'ivSee2'", ImageView.class);
    ivSee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee2, "field 'ivNoSee2' and method 'onClick'");
    target.ivNoSee2 = Utils.castView(view, R.id.ivNoSee2, "field 'ivNoSee2'", ImageView.class);
    ivNoSee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icClearPwd = Utils.findRequiredViewAsType(source, R.id.ivClearPwd, "field 'icClearPwd'", ImageView.class);
    target.icClearPwd2 = Utils.findRequiredViewAsType(source, R.id.ivClearPwd2, "field 'icClearPwd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_register, "field 'codeRegister' and method 'onClick'");
    target.codeRegister = Utils.castView(view, R.id.code_register, "field 'codeRegister'", TextView.class);
    codeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id code_iamge and the field codeIamge are spelled as they stand. Renaming either one
    // requires changing the layout or the activity at the same time.
    view = Utils.findRequiredView(source, R.id.code_iamge, "field 'codeIamge' and method 'onClick'");
    target.codeIamge = Utils.castView(view, R.id.code_iamge, "field 'codeIamge'", ImageView.class);
    codeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_code_tv, "field 'mTvTitle'", TextView.class);
    target.codeSecurityRelative = Utils.findRequiredViewAsType(source, R.id.code_security_relative, "field 'codeSecurityRelative'", LinearLayout.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.llConfirmPwd, "field 'mConfirmPwd'", LinearLayout.class);
    target.rlInterested = Utils.findRequiredViewAsType(source, R.id.rlInterested, "field 'rlInterested'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'box' and method 'onClick'");
    // This element is cast to ImageView, so the layout element with id check_box must be an
    // ImageView or the cast fails.
    target.box = Utils.castView(view, R.id.check_box, "field 'box'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From rlOne onward, the views are bound for clicks only. The activity sees them only as the
    // View argument of onClick.
    view = Utils.findRequiredView(source, R.id.rlOne, "method 'onClick'");
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTwo, "method 'onClick'");
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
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
    // The target is copied to a local variable and the field is cleared before anything else.
    // Because of that order, a second unbind finds null and throws instead of clearing the views
    // twice.
    ZYPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields assigned in the constructor are nulled here. After unbind the
    // activity must not read them.
    target.CountDownTime = null;
    target.etPhone = null;
    target.etSms = null;
    target.ivClear = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.ivSee = null;
    target.ivNoSee = null;
    target.ivSee2 = null;
    target.ivNoSee2 = null;
    target.icClearPwd = null;
    target.icClearPwd2 = null;
    target.codeRegister = null;
    target.codeIamge = null;
    target.mTvTitle = null;
    target.codeSecurityRelative = null;
    target.mConfirmPwd = null;
    target.rlInterested = null;
    target.iv1 = null;
    target.iv2 = null;
    target.box = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target. A view that outlives this binding would otherwise keep the activity
    // reachable and still forward clicks to it.
    countDownTimeView.setOnClickListener(null);
    countDownTimeView = null;
    ivSeeView.setOnClickListener(null);
    ivSeeView = null;
    ivNoSeeView.setOnClickListener(null);
    ivNoSeeView = null;
    ivSee2View.setOnClickListener(null);
    ivSee2View = null;
    ivNoSee2View.setOnClickListener(null);
    ivNoSee2View = null;
    codeRegisterView.setOnClickListener(null);
    codeRegisterView = null;
    codeImageView.setOnClickListener(null);
    codeImageView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
