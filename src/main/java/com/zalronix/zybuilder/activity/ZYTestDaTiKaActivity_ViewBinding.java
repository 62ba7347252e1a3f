/*
 * ButterKnife binding for the answer-sheet activity. The constructor looks up the required views
 * in the source view, stores them in the activity's fields and routes clicks on the commit and
 * back views to the activity's onClick(View). unbind reverses this once.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYTestDaTiKaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, so it also marks whether unbinding has already
   * happened.
   */
  private ZYTestDaTiKaActivity activity;

  private View commitButton;

  private View backButton;

  @UiThread
  public ZYTestDaTiKaActivity_ViewBinding(ZYTestDaTiKaActivity activity) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYTestDaTiKaActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views are nulled, so a second unbind call fails fast with
    // the exception above.
    activity = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mCommitView = null;
    target.ivBack = null;
    target.llAll = null;

    // Listeners are detached so the views no longer hold the activity after unbinding.
    commitButton.setOnClickListener(null);
    commitButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }

  @UiThread
  public ZYTestDaTiKaActivity_ViewBinding(final ZYTestDaTiKaActivity activity, View source) {
    this.activity = activity;

    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because it serves both as the typed field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
    activity.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
    commitButton = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }
}
