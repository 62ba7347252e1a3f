/*
 * ButterKnife binding for ZYChapterActivity. It finds the title, tab strip, pager and list
 * container under the given root, stores them in the activity's fields, and sends clicks on the
 * back arrow image to onClick(View). unbind clears those fields and the click listener once; a
 * second call throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;

public class ZYChapterActivity_ViewBinding implements Unbinder {
  private ZYChapterActivity target;

  private View viewLnztJtImage;

  @UiThread
  public ZYChapterActivity_ViewBinding(ZYChapterActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYChapterActivity_ViewBinding(final ZYChapterActivity target, View source) {
    this.target = target;

    View view;
    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
    target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", TabLayout.class);
    target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
    // Kept as a plain View because the activity only hands it to EmptyView.
    target.mPaperListView = Utils.findRequiredView(source, R.id.paper_list_layout, "field 'mPaperListView'");
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "method 'onClick'");
    viewLnztJtImage = view;
    // Repeated taps within the debounce window produce a single onClick, so finish is requested
    // once.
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
    ZYChapterActivity target = this.target;
    // Guards against a second unbind after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsTitle = null;
    target.yearTopicTablayout = null;
    target.yearTopicViewpager = null;
    target.mPaperListView = null;

    viewLnztJtImage.setOnClickListener(null);
    viewLnztJtImage = null;
  }
}
