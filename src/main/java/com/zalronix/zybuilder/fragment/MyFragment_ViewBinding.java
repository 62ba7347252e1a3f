/*
 * Connects MyFragment's annotated fields and its onClick method to the views under a given layout
 * root. The constructor looks up each id, throws if a required view is missing or of the wrong
 * type, stores the views in the fragment and attaches a debouncing click listener that forwards to
 * MyFragment.onClick. References to every clickable view are kept here so that unbind can detach
 * their listeners. unbind then clears the fragment fields, and it can be called only once.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.zybuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * Clickable views are held separately because some of them, such as rlMySetting, have no field
   * in MyFragment, yet their listeners still need removing.
   */
  private View llUserInfoView;

  private View rlMyPlannerView;

  private View tvSignUndoneView;

  private View tvSignDoneView;

  private View rlMySettingView;

  private View tvMyClassView;

  private View tvMyDownloadView;

  private View tvMyOrderView;

  private View tvMySaleView;

  private View rlMyNewsView;

  private View rlMyHelpView;

  private View rlMyInviteView;

  private View rlMySignView;

  /**
   * Runs on the main thread after the layout under source has been inflated; the text arguments
   * appear only in the error message when a lookup fails.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
    target.tvNoLogin2 = Utils.findRequiredViewAsType(source, R.id.tvNoLogin2, "field 'tvNoLogin2'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvNickName'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = Utils.castView(view, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    // Extra taps that arrive while a previous tap is still being handled are dropped before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyPlanner, "field 'rlMyPlanner' and method 'onClick'");
    target.rlMyPlanner = Utils.castView(view, R.id.rlMyPlanner, "field 'rlMyPlanner'", RelativeLayout.class);
    rlMyPlannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMyPlanner = Utils.findRequiredViewAsType(source, R.id.ivMyPlanner, "field 'ivMyPlanner'", ImageView.class);
    target.signLinear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'signLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_undone, "field 'tvSignUndone' and method 'onClick'");
    target.tvSignUndone = Utils.castView(view, R.id.tv_sign_undone, "field 'tvSignUndone'", TextView.class);
    tvSignUndoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_done, "field 'tvSignDone' and method 'onClick'");
    target.tvSignDone = Utils.castView(view, R.id.tv_sign_done, "field 'tvSignDone'", TextView.class);
    tvSignDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining nine ids are click targets only; each view is kept just so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.rlMySetting, "method 'onClick'");
    rlMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyClass, "method 'onClick'");
    tvMyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyDownload, "method 'onClick'");
    tvMyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyOrder, "method 'onClick'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMySale, "method 'onClick'");
    tvMySaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyNews, "method 'onClick'");
    rlMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHelp, "method 'onClick'");
    rlMyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyInvite, "method 'onClick'");
    rlMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMySign, "method 'onClick'");
    rlMySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears both the fragment's view fields and the listeners, so neither side keeps references to
   * the other after the layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the null checks on banner and tvNotice in MyFragment are what
    // keep late callbacks from touching released views.
    target.banner = null;
    target.ivUserHead = null;
    target.tvNoLogin = null;
    target.tvNoLogin2 = null;
    target.tvNickName = null;
    target.llUserInfo = null;
    target.tvNotice = null;
    target.rlMyPlanner = null;
    target.ivMyPlanner = null;
    target.signLinear = null;
    target.tvSignUndone = null;
    target.tvSignDone = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // binding no longer calls into the fragment.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    rlMyPlannerView.setOnClickListener(null);
    rlMyPlannerView = null;
    tvSignUndoneView.setOnClickListener(null);
    tvSignUndoneView = null;
    tvSignDoneView.setOnClickListener(null);
    tvSignDoneView = null;
    rlMySettingView.setOnClickListener(null);
    rlMySettingView = null;
    tvMyClassView.setOnClickListener(null);
    tvMyClassView = null;
    tvMyDownloadView.setOnClickListener(null);
    tvMyDownloadView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvMySaleView.setOnClickListener(null);
    tvMySaleView = null;
    rlMyNewsView.setOnClickListener(null);
    rlMyNewsView = null;
    rlMyHelpView.setOnClickListener(null);
    rlMyHelpView = null;
    rlMyInviteView.setOnClickListener(null);
    rlMyInviteView = null;
    rlMySignView.setOnClickListener(null);
    rlMySignView = null;
  }
}
