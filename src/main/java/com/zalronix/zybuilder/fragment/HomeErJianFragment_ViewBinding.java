/*
 * Connects a HomeErJianFragment to the views of its inflated layout and later removes that
 * connection. The constructor finds each view under source by resource id, checks it against the
 * field's class and writes it into the fragment's fields. It then gives eleven clickable views a
 * debouncing listener that forwards the tapped view to the fragment's onClick. The binder keeps
 * those eleven views in its own fields so that unbind can detach their listeners. unbind may run
 * only once after construction, and it clears both the fragment's view fields and the binder's
 * references.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.NestedExpandaleListView;

public class HomeErJianFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private HomeErJianFragment target;

  /**
   * The binder keeps this view and the ten like it only so that unbind can remove the click
   * listener attached in the constructor. This binder never copies them into the fragment.
   */
  private View viewHomeHistoryTitle;

  private View viewHomeMode;

  private View viewHomeZhiNeng;

  private View viewHomeMyError;

  private View viewConstructionManagement;

  private View viewConstructionEngineering;

  private View viewMunicipalEngineering;

  private View viewHighwayEngineering;

  private View viewRegulationsAndRelated;

  private View viewWaterResourcesAndPower;

  private View viewElectromechanicalEngineering;

  /**
   * Must run on the UI thread. source is the root of the inflated layout, and every id below has
   * to exist under it.
   */
  @UiThread
  public HomeErJianFragment_ViewBinding(final HomeErJianFragment target, View source) {
    this.target = target;

    // Scratch variable that is reused for each clickable view in turn.
    View view;
    // Each lookup fails with an exception when the id is missing under source or the view is not
    // of the requested class. The quoted text only labels the field in that error. The banner is
    // found through the bannerErJian id even though the field is named questionsBander.
    target.questionsBander = Utils.findRequiredViewAsType(source, R.id.bannerErJian, "field 'questionsBander'", Banner.class);
    target.elvConstructionManagement = Utils.findRequiredViewAsType(source, R.id.elvConstructionManagement, "field 'elvConstructionManagement'", NestedExpandaleListView.class);
    target.ivConstructionManagement = Utils.findRequiredViewAsType(source, R.id.ivConstructionManagement, "field 'ivConstructionManagement'", ImageView.class);
    target.elvRegulationsAndRelated = Utils.findRequiredViewAsType(source, R.id.elvRegulationsAndRelated, "field 'elvRegulationsAndRelated'", NestedExpandaleListView.class);
    target.ivRegulationsAndRelated = Utils.findRequiredViewAsType(source, R.id.ivRegulationsAndRelated, "field 'ivRegulationsAndRelated'", ImageView.class);
    target.elvConstructionEngineering = Utils.findRequiredViewAsType(source, R.id.elvConstructionEngineering, "field 'elvConstructionEngineering'", NestedExpandaleListView.class);
    target.ivConstructionEngineering = Utils.findRequiredViewAsType(source, R.id.ivConstructionEngineering, "field 'ivConstructionEngineering'", ImageView.class);
    target.elvElectromechanicalEngineering = Utils.findRequiredViewAsType(source, R.id.elvElectromechanicalEngineering, "field 'elvElectromechanicalEngineering'", NestedExpandaleListView.class);
    target.ivElectromechanicalEngineering = Utils.findRequiredViewAsType(source, R.id.ivElectromechanicalEngineering, "field 'ivElectromechanicalEngineering'", ImageView.class);
    target.elvMunicipalEngineering = Utils.findRequiredViewAsType(source, R.id.elvMunicipalEngineering, "field 'elvMunicipalEngineering'", NestedExpandaleListView.class);
    target.ivMunicipalEngineering = Utils.findRequiredViewAsType(source, R.id.ivMunicipalEngineering, "field 'ivMunicipalEngineering'", ImageView.class);
    target.elvHighwayEngineering = Utils.findRequiredViewAsType(source, R.id.elvHighwayEngineering, "field 'elvHighwayEngineering'", NestedExpandaleListView.class);
    target.ivHighwayEngineering = Utils.findRequiredViewAsType(source, R.id.ivHighwayEngineering, "field 'ivHighwayEngineering'", ImageView.class);
    target.elvWaterResourcesAndPower = Utils.findRequiredViewAsType(source, R.id.elvWaterResourcesAndPower, "field 'elvWaterResourcesAndPower'", NestedExpandaleListView.class);
    target.ivWaterResourcesAndPower = Utils.findRequiredViewAsType(source, R.id.ivWaterResourcesAndPower, "field 'ivWaterResourcesAndPower'", ImageView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tvFirstTime, "field 'tvFirstTime'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tvTwoTime, "field 'tvTwoTime'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tvThreeTime, "field 'tvThreeTime'", TextView.class);
    // Found without a class check, so vBottom is typed as a plain View. Its id name also differs
    // from the field name.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom_home, "field 'vBottom'");
    target.rlBannerAd = Utils.findRequiredViewAsType(source, R.id.rlBannerAd, "field 'rlBannerAd'", RelativeLayout.class);
    target.ivBannerAd = Utils.findRequiredViewAsType(source, R.id.ivBannerAd, "field 'ivBannerAd'", ImageView.class);
    target.ivFloatingAd = Utils.findRequiredViewAsType(source, R.id.ivFloatingAd, "field 'ivFloatingAd'", ImageView.class);
    target.ivFloatingAdClose = Utils.findRequiredViewAsType(source, R.id.ivFloatingAdClose, "field 'ivFloatingAdClose'", ImageView.class);
    target.ivBannerClose = Utils.findRequiredViewAsType(source, R.id.ivBannerClose, "field 'ivBannerClose'", ImageView.class);
    target.llFloatingAdClose = Utils.findRequiredViewAsType(source, R.id.llFloatingAdClose, "field 'llFloatingAdClose'", LinearLayout.class);
    target.slide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slide'", NestedScrollView.class);
    // From here on, each clickable view is looked up with "method 'onClick'" as its error label.
    // The view is stored in a binder field and then given its listener.
    view = Utils.findRequiredView(source, R.id.tvHomeHistoryTitle, "method 'onClick'");
    viewHomeHistoryTitle = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter target, not this.target. Nulling this.target
        // in unbind therefore does not stop the call; only removing the listener does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeMode, "method 'onClick'");
    viewHomeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeZhiNeng, "method 'onClick'");
    viewHomeZhiNeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeMyError, "method 'onClick'");
    viewHomeMyError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section rows share the same onClick as the header texts, so the fragment can tell them
    // apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.rlConstructionManagement, "method 'onClick'");
    viewConstructionManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRegulationsAndRelated, "method 'onClick'");
    viewRegulationsAndRelated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlConstructionEngineering, "method 'onClick'");
    viewConstructionEngineering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMunicipalEngineering, "method 'onClick'");
    viewMunicipalEngineering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHighwayEngineering, "method 'onClick'");
    viewHighwayEngineering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlElectromechanicalEngineering, "method 'onClick'");
    viewElectromechanicalEngineering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWaterResourcesAndPower, "method 'onClick'");
    viewWaterResourcesAndPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method. It first copies target into a local
   * variable so that the fields can still be cleared after this.target is set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeErJianFragment target = this.target;
    // A second call finds this.target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first marks the binder as spent before any field is touched.
    this.target = null;

    // The fragment's view fields are set to null so it stops holding the old view hierarchy.
    // Fragment code that reads them after this point will see null.
    target.questionsBander = null;
    target.elvConstructionManagement = null;
    target.ivConstructionManagement = null;
    target.elvRegulationsAndRelated = null;
    target.ivRegulationsAndRelated = null;
    target.elvConstructionEngineering = null;
    target.ivConstructionEngineering = null;
    target.elvElectromechanicalEngineering = null;
    target.ivElectromechanicalEngineering = null;
    target.elvMunicipalEngineering = null;
    target.ivMunicipalEngineering = null;
    target.elvHighwayEngineering = null;
    target.ivHighwayEngineering = null;
    target.elvWaterResourcesAndPower = null;
    target.ivWaterResourcesAndPower = null;
    target.tvFirstTime = null;
    target.tvTwoTime = null;
    target.tvThreeTime = null;
    target.vBottom = null;
    target.rlBannerAd = null;
    target.ivBannerAd = null;
    target.ivFloatingAd = null;
    target.ivFloatingAdClose = null;
    target.ivBannerClose = null;
    target.llFloatingAdClose = null;
    target.slide = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep
    // calling onClick on the fragment that the listener captured.
    viewHomeHistoryTitle.setOnClickListener(null);
    viewHomeHistoryTitle = null;
    viewHomeMode.setOnClickListener(null);
    viewHomeMode = null;
    viewHomeZhiNeng.setOnClickListener(null);
    viewHomeZhiNeng = null;
    viewHomeMyError.setOnClickListener(null);
    viewHomeMyError = null;
    viewConstructionManagement.setOnClickListener(null);
    viewConstructionManagement = null;
    viewRegulationsAndRelated.setOnClickListener(null);
    viewRegulationsAndRelated = null;
    viewConstructionEngineering.setOnClickListener(null);
    viewConstructionEngineering = null;
    viewMunicipalEngineering.setOnClickListener(null);
    viewMunicipalEngineering = null;
    viewHighwayEngineering.setOnClickListener(null);
    viewHighwayEngineering = null;
    viewElectromechanicalEngineering.setOnClickListener(null);
    viewElectromechanicalEngineering = null;
    viewWaterResourcesAndPower.setOnClickListener(null);
    viewWaterResourcesAndPower = null;
  }
}
