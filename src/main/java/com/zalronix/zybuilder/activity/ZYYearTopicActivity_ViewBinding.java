/*
 * Connects the activity's view fields to views found under a given root, which defaults to the
 * window's decor view. Taps on the back image reach the activity's onClick through a debouncing
 * listener. unbind reverses this by nulling each field and removing the listener; a second unbind
 * throws because the target reference is already cleared.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.flycotablayout.CommonTabLayout;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class ZYYearTopicActivity_ViewBinding implements Unbinder {
  private ZYYearTopicActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View clickView;

  @UiThread
  public ZYYearTopicActivity_ViewBinding(ZYYearTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYYearTopicActivity_ViewBinding(final ZYYearTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
    target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
    clickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", TabLayout.class);
    target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
    target.questionstextview = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionstextview'", TextView.class);
    // Bound as a plain View because it only serves as the container given to EmptyView.
    target.mPaperListLayout = Utils.findRequiredView(source, R.id.paper_list_layout, "field 'mPaperListLayout'");
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tabDate, "field 'tabDate'", CommonTabLayout.class);
    target.tabClassify = Utils.findRequiredViewAsType(source, R.id.tabClassify, "field 'tabClassify'", SlidingTabLayout.class);
    target.rvRl = Utils.findRequiredViewAsType(source, R.id.rvRl, "field 'rvRl'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYYearTopicActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnztJtImage = null;
    target.yearTopicTablayout = null;
    target.yearTopicViewpager = null;
    target.questionstextview = null;
    target.mPaperListLayout = null;
    target.tabDate = null;
    target.tabClassify = null;
    target.rvRl = null;
    target.multipleStatusView = null;

    // Removing the listener ends the view's reference back to the activity through the anonymous
    // listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
