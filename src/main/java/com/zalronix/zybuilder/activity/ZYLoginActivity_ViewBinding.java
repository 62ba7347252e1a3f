/*
 * Binds the views of the login screen's layout to ZYLoginActivity's fields and routes their clicks
 * to the activity, using Butter Knife's Unbinder contract. The two-argument constructor looks up
 * each required view by id, casts it where the activity has a field for it, and attaches a
 * debounced listener that forwards to target.onClick. The clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind nulls every bound activity field and
 * every kept view, and it may run only once per binding.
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

public class ZYLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private ZYLoginActivity target;

  /**
   * Each of these fields keeps a clickable view only so that unbind can remove its listener; the
   * activity's own fields are cleared separately.
   */
  private View viewQingchu;

  private View viewSeePassword;

  private View viewLogin;

  private View viewForgetPasswodrd;

  private View viewImmediateRegistration;

  private View viewWeixinLogin;

  private View viewQqLogin;

  private View viewWeiboLogin;

  private View viewLoginImage;

  private View viewNoSeePassword;

  private View viewQingchuPassword;

  private View viewCheckBox;

  private View viewTvProtocol;

  private View viewTvPrivacy;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  @UiThread
  public ZYLoginActivity_ViewBinding(ZYLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYLoginActivity_ViewBinding(final ZYLoginActivity target, View source) {
    this.target = target;

    // The findRequired and castView helpers throw when the id is absent from source or the view
    // has the wrong type, and the quoted description names the field in that error.
    target.phoneEditext = Utils.findRequiredViewAsType(source, R.id.phone_editext, "field 'phoneEditext'", EditText.class);
    View view;
    // Clickable views are fetched once as a plain View, then cast for the activity field, then
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.qingchu, "field 'qingchu' and method 'onClick'");
    target.qingchu = Utils.castView(view, R.id.qingchu, "field 'qingchu'", ImageView.class);
    viewQingchu = view;
    // Every listener in this constructor forwards to the single target.onClick, which must tell
    // the views apart by id; the debouncing listener drops a click that comes while an earlier one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEditext = Utils.findRequiredViewAsType(source, R.id.password_editext, "field 'passwordEditext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.See_password, "field 'SeePassword' and method 'onClick'");
    target.SeePassword = Utils.castView(view, R.id.See_password, "field 'SeePassword'", ImageView.class);
    viewSeePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Forget_passwodrd, "field 'ForgetPasswodrd' and method 'onClick'");
    target.ForgetPasswodrd = Utils.castView(view, R.id.Forget_passwodrd, "field 'ForgetPasswodrd'", TextView.class);
    viewForgetPasswodrd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Immediate_registration, "field 'ImmediateRegistration' and method 'onClick'");
    target.ImmediateRegistration = Utils.castView(view, R.id.Immediate_registration, "field 'ImmediateRegistration'", TextView.class);
    viewImmediateRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin' and method 'onClick'");
    target.weixinLogin = Utils.castView(view, R.id.weixin_login, "field 'weixinLogin'", ImageView.class);
    viewWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_login, "field 'weiboLogin' and method 'onClick'");
    target.weiboLogin = Utils.castView(view, R.id.weibo_login, "field 'weiboLogin'", ImageView.class);
    viewWeiboLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_image, "field 'loginImage' and method 'onClick'");
    target.loginImage = Utils.castView(view, R.id.login_image, "field 'loginImage'", ImageView.class);
    viewLoginImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoSee_password, "field 'NoSeePassword' and method 'onClick'");
    target.NoSeePassword = Utils.castView(view, R.id.NoSee_password, "field 'NoSeePassword'", ImageView.class);
    viewNoSeePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingchu_password, "field 'qingchuPassword' and method 'onClick'");
    target.qingchuPassword = Utils.castView(view, R.id.qingchu_password, "field 'qingchuPassword'", ImageView.class);
    viewQingchuPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box, "field 'box' and method 'onClick'");
    target.box = Utils.castView(view, R.id.check_box, "field 'box'", ImageView.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_protocol and tv_privacy get only a click listener and no activity field, so unbind has
    // nothing to null on the target for them.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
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
    // Reading and then nulling target first makes a second call throw, instead of touching views
    // that were already released.
    ZYLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views go with the activity, with none of its
    // fields still pointing at them.
    target.phoneEditext = null;
    target.qingchu = null;
    target.passwordEditext = null;
    target.SeePassword = null;
    target.login = null;
    target.ForgetPasswodrd = null;
    target.ImmediateRegistration = null;
    target.weixinLogin = null;
    target.qqLogin = null;
    target.weiboLogin = null;
    target.loginImage = null;
    target.NoSeePassword = null;
    target.qingchuPassword = null;
    target.box = null;

    // Listeners are detached before each reference is dropped, so the views can no longer call
    // back into the activity after unbinding.
    viewQingchu.setOnClickListener(null);
    viewQingchu = null;
    viewSeePassword.setOnClickListener(null);
    viewSeePassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPasswodrd.setOnClickListener(null);
    viewForgetPasswodrd = null;
    viewImmediateRegistration.setOnClickListener(null);
    viewImmediateRegistration = null;
    viewWeixinLogin.setOnClickListener(null);
    viewWeixinLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewWeiboLogin.setOnClickListener(null);
    viewWeiboLogin = null;
    viewLoginImage.setOnClickListener(null);
    viewLoginImage = null;
    viewNoSeePassword.setOnClickListener(null);
    viewNoSeePassword = null;
    viewQingchuPassword.setOnClickListener(null);
    viewQingchuPassword = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
