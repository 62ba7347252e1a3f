/*
 * Butter Knife binding for ZYAgreementActivity. It binds the WebView and the title TextView into
 * the activity; the title is found by the right-side title id. Clicks on the right-side back view
 * go through a debouncing listener to onClick. unbind nulls both fields and detaches that
 * listener, and a second call throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYAgreementActivity_ViewBinding implements Unbinder {
  private ZYAgreementActivity target;

  private View backView;

  @UiThread
  public ZYAgreementActivity_ViewBinding(ZYAgreementActivity target) {
    // Uses the decor view, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYAgreementActivity_ViewBinding(final ZYAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails here, naming the field, if the layout has no WebView with this id.
    target.agreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreementWeb'", WebView.class);
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    // Kept only so unbind can clear its click listener.
    backView = view;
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
    ZYAgreementActivity target = this.target;
    // Nulling target after this check makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementWeb = null;
    target.topTitleContentTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
