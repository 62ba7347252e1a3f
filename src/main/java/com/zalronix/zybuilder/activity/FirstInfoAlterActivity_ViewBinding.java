/*
 * Connects FirstInfoAlterActivity to its layout. The constructor looks up each required view,
 * stores five of them in the activity's fields, and attaches click listeners to eight views that
 * all forward to the activity's single onClick. The clicked views are kept here so that unbind can
 * detach their listeners and clear both the activity's fields and its own. A second unbind call
 * fails.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class FirstInfoAlterActivity_ViewBinding implements Unbinder {
  private FirstInfoAlterActivity target;

  private View headView;

  private View backView;

  private View zuoView;

  private View youView;

  private View lifeZuoView;

  private View lifeYouView;

  private View commitView;

  private View topView;

  @UiThread
  public FirstInfoAlterActivity_ViewBinding(FirstInfoAlterActivity target) {
    // Uses the window decor view as the root, so every id must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstInfoAlterActivity_ViewBinding(final FirstInfoAlterActivity target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target. One lookup serves both: the view is cast
    // into the field and its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_personal_head, "field 'activityPersonalHead' and method 'onClick'");
    target.activityPersonalHead = Utils.castView(view, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
    headView = view;
    // Each listener only forwards to target.onClick. The activity, not this class, decides what a
    // click does, by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are plain fields with no click handling, so unbind only has to null the
    // fields for them.
    target.personChoiceView = Utils.findRequiredViewAsType(source, R.id.person_Choice, "field 'personChoiceView'", TextView.class);
    target.personalLifeTextView = Utils.findRequiredViewAsType(source, R.id.personal_life_text, "field 'personalLifeTextView'", TextView.class);
    target.personalRadioGroup = Utils.findRequiredViewAsType(source, R.id.personal_radio, "field 'personalRadioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_personal_name, "field 'editText'", EditText.class);
    // The back button and the remaining click targets are found only for their listeners and are
    // not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_zuo, "method 'onClick'");
    zuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_you, "method 'onClick'");
    youView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_Life_zuo, "method 'onClick'");
    lifeZuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_Life_you, "method 'onClick'");
    lifeYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTop, "method 'onClick'");
    topView = view;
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
    // Clearing target before anything else makes a repeated unbind throw instead of touching the
    // views again.
    FirstInfoAlterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views. Removing each listener afterwards
    // drops the anonymous classes that capture target.
    target.activityPersonalHead = null;
    target.personChoiceView = null;
    target.personalLifeTextView = null;
    target.personalRadioGroup = null;
    target.editText = null;

    headView.setOnClickListener(null);
    headView = null;
    backView.setOnClickListener(null);
    backView = null;
    zuoView.setOnClickListener(null);
    zuoView = null;
    youView.setOnClickListener(null);
    youView = null;
    lifeZuoView.setOnClickListener(null);
    lifeZuoView = null;
    lifeYouView.setOnClickListener(null);
    lifeYouView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
