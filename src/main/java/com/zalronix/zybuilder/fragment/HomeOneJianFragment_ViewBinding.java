/*
 * Connects a HomeOneJianFragment to the views of its inflated layout and later removes that
 * connection. The constructor finds each view under source by resource id, checks it against the
 * field's class and writes it into the fragment's fields. It then gives thirteen clickable views a
 * debouncing listener that passes the tapped view to the fragment's onClick. The binder keeps
 * those thirteen views in its own fields for unbind, which may run only once after construction
 * and clears both sides.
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

public class HomeOneJianFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind. unbind sets it to null and checks for that
   * null to reject a second call.
   */
  private HomeOneJianFragment target;

  /**
   * The binder holds this view and the twelve clickable views declared after it only so that
   * unbind can detach their listeners. None of them is written to the fragment here.
   */
  private View viewHomeHistoryTitle;

  private View viewHomeMode;

  private View viewHomeZhiNeng;

  private View viewHomeMyError;

  private View viewEngineeringEconomy;

  private View viewPM;

  private View viewRegulationsAndRelated;

  private View viewConstructionEngineering;

  private View viewMunicipalEngineering;

  private View viewHighwayEngineering;

  private View viewElectromechanicalEngineering;

  private View viewCommunicationsAndPower;

  private View viewWaterResourcesAndPower;

  /**
   * Must run on the UI thread. Every id looked up below has to exist under source, or construction
   * stops with an exception at the first id that is missing.
   */
  @UiThread
  public HomeOneJianFragment_ViewBinding(final HomeOneJianFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, one after another.
    View view;
    // The banner is found through the bannerErJian id here too, so this layout must contain a view
    // with that id. The quoted text only names the field in the lookup's failure message and has
    // no effect on which view is found.
    target.questionsBander = Utils.findRequiredViewAsType(source, R.id.bannerErJian, "field 'questionsBander'", Banner.class);
    target.elvEngineeringEconomy = Utils.findRequiredViewAsType(source, R.id.elvEngineeringEconomy, "field 'elvEngineeringEconomy'", NestedExpandaleListView.class);
    target.ivEngineeringEconomy = Utils.findRequiredViewAsType(source, R.id.ivEngineeringEconomy, "field 'ivEngineeringEconomy'", ImageView.class);
    // Each section comes as a pair: an expandable list and an image, both looked up with a class
    // check. Adding a section means adding a pair here and clearing the same pair in unbind.
    target.elvPM = Utils.findRequiredViewAsType(source, R.id.elvPM, "field 'elvPM'", NestedExpandaleListView.class);
    target.ivPM = Utils.findRequiredViewAsType(source, R.id.ivPM, "field 'ivPM'", ImageView.class);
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
    target.elvCommunicationsAndPower = Utils.findRequiredViewAsType(source, R.id.elvCommunicationsAndPower, "field 'elvCommunicationsAndPower'", NestedExpandaleListView.class);
    target.ivCommunicationsAndPower = Utils.findRequiredViewAsType(source, R.id.ivCommunicationsAndPower, "field 'ivCommunicationsAndPower'", ImageView.class);
    target.elvWaterResourcesAndPower = Utils.findRequiredViewAsType(source, R.id.elvWaterResourcesAndPower, "field 'elvWaterResourcesAndPower'", NestedExpandaleListView.class);
    target.ivWaterResourcesAndPower = Utils.findRequiredViewAsType(source, R.id.ivWaterResourcesAndPower, "field 'ivWaterResourcesAndPower'", ImageView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tvFirstTime, "field 'tvFirstTime'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tvTwoTime, "field 'tvTwoTime'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tvThreeTime, "field 'tvThreeTime'", TextView.class);
    // Looked up without a class check, so vBottom is typed as a plain View. Its id, v_bottom_home,
    // is not named after the field.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom_home, "field 'vBottom'");
    target.rlBannerAd = Utils.findRequiredViewAsType(source, R.id.rlBannerAd, "field 'rlBannerAd'", RelativeLayout.class);
    target.ivBannerAd = Utils.findRequiredViewAsType(source, R.id.ivBannerAd, "field 'ivBannerAd'", ImageView.class);
    target.ivFloatingAd = Utils.findRequiredViewAsType(source, R.id.ivFloatingAd, "field 'ivFloatingAd'", ImageView.class);
    target.ivFloatingAdClose = Utils.findRequiredViewAsType(source, R.id.ivFloatingAdClose, "field 'ivFloatingAdClose'", ImageView.class);
    target.ivBannerClose = Utils.findRequiredViewAsType(source, R.id.ivBannerClose, "field 'ivBannerClose'", ImageView.class);
    target.llFloatingAdClose = Utils.findRequiredViewAsType(source, R.id.llFloatingAdClose, "field 'llFloatingAdClose'", LinearLayout.class);
    target.slide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slide'", NestedScrollView.class);
    // Each clickable view below follows the same three steps: look it up with the "method
    // 'onClick'" error label, keep it in a binder field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tvHomeHistoryTitle, "method 'onClick'");
    viewHomeHistoryTitle = view;
    // The debouncing listener drops extra clicks until it re-enables itself on a later main-thread
    // pass, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's final target parameter. After unbind sets
        // this.target to null, taps still reach the fragment unless the listener itself has been
        // removed.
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
    // The section rows and the four header texts all reach the same onClick. The fragment can tell
    // which one was tapped only by the view it receives.
    view = Utils.findRequiredView(source, R.id.rlEngineeringEconomy, "method 'onClick'");
    viewEngineeringEconomy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The PM row follows the same pattern as the other section rows, so it needs no dispatch of
    // its own here.
    view = Utils.findRequiredView(source, R.id.rlPM, "method 'onClick'");
    viewPM = view;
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
    // CommunicationsAndPower is looked up only by this binder and not by the HomeErJianFragment
    // binder, so the two layouts do not have to share this id.
    view = Utils.findRequiredView(source, R.id.rlCommunicationsAndPower, "method 'onClick'");
    viewCommunicationsAndPower = view;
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
   * CallSuper obliges any override to call this method. It copies target into a local variable
   * first, so the fields can still be cleared after this.target has been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeOneJianFragment target = this.target;
    // A repeat call finds this.target null and throws IllegalStateException instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binder as spent before any clearing begins.
    this.target = null;

    // Sets to null the same view fields that the constructor filled. Any fragment code that reads
    // them after unbind will get null.
    target.questionsBander = null;
    target.elvEngineeringEconomy = null;
    target.ivEngineeringEconomy = null;
    target.elvPM = null;
    target.ivPM = null;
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
    target.elvCommunicationsAndPower = null;
    target.ivCommunicationsAndPower = null;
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

    // Each listener is detached before the binder drops its reference to the view. Otherwise a tap
    // on a view that is still attached would go on calling onClick on the captured fragment.
    viewHomeHistoryTitle.setOnClickListener(null);
    viewHomeHistoryTitle = null;
    viewHomeMode.setOnClickListener(null);
    viewHomeMode = null;
    viewHomeZhiNeng.setOnClickListener(null);
    viewHomeZhiNeng = null;
    viewHomeMyError.setOnClickListener(null);
    viewHomeMyError = null;
    viewEngineeringEconomy.setOnClickListener(null);
    viewEngineeringEconomy = null;
    viewPM.setOnClickListener(null);
    viewPM = null;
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
    viewCommunicationsAndPower.setOnClickListener(null);
    viewCommunicationsAndPower = null;
    // Last of the thirteen clickable views. After this line the binder holds no references at all.
    viewWaterResourcesAndPower.setOnClickListener(null);
    viewWaterResourcesAndPower = null;
  }
}
