/*
 * Binds the personal data screen's views to fields of a ZYPersonalDataActivity and sends clicks on
 * eight of them to its single onClick method. The constructor finds each view by id inside a
 * source view, casting it to the field's declared type, and keeps every clicked view in a private
 * field so that unbind can detach its listener later. Call unbind at most once after construction,
 * because a second call throws. Both constructors and unbind are marked for the UI thread.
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

public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
  private ZYPersonalDataActivity target;

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
    this.target = target;

    target.activityPersonalHead = Utils.findRequiredViewAsType(source, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
    View view;
    // This view is both a field and a click source, so the plain view is found first and then
    // cast. The quoted text names the field and method in the error if the id is missing or the
    // type is wrong.
    view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onClick'");
    target.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
    nameView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityPersonalSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'activityPersonalSex'", TextView.class);
    target.activityPersonalEducation = Utils.findRequiredViewAsType(source, R.id.activity_personal_education, "field 'activityPersonalEducation'", TextView.class);
    target.activityPersonalLife = Utils.findRequiredViewAsType(source, R.id.activity_personal_life, "field 'activityPersonalLife'", TextView.class);
    target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    // The row containers have no field on the activity, because only their click listener is
    // wanted. They are stored only in this class so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.activity_personal_life_ll, "method 'onClick'");
    lifeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_head_ll, "method 'onClick'");
    headRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_ll, "method 'onClick'");
    nameRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_sex_ll, "method 'onClick'");
    sexRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_education_ll, "method 'onClick'");
    educationRow = view;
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
    ZYPersonalDataActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails at the check above
    // instead of dereferencing nulled views.
    this.target = null;

    target.activityPersonalHead = null;
    target.activityPersonalName = null;
    target.activityPersonalSex = null;
    target.activityPersonalEducation = null;
    target.activityPersonalLife = null;
    target.topTitleRightContentTv = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    nameView.setOnClickListener(null);
    nameView = null;
    lifeRow.setOnClickListener(null);
    lifeRow = null;
    backButton.setOnClickListener(null);
    backButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    headRow.setOnClickListener(null);
    headRow = null;
    nameRow.setOnClickListener(null);
    nameRow = null;
    sexRow.setOnClickListener(null);
    sexRow = null;
    educationRow.setOnClickListener(null);
    educationRow = null;
  }

  /**
   * These hold the views that were given listeners. They are set in the constructor and nulled in
   * unbind.
   */
  private View nameView;

  private View lifeRow;

  private View backButton;

  private View saveButton;

  private View headRow;

  private View nameRow;

  private View sexRow;

  private View educationRow;
}
