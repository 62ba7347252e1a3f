/*
 * Connects AllModeRankFragment's annotated view fields to views in its inflated layout and clears
 * them again. The constructor looks up each id under the source view and casts it to the field's
 * type through Butter Knife's Utils helper, which throws when a view is missing or has the wrong
 * type, so the layout must contain all fourteen ids. unbind nulls every field so the fragment no
 * longer references its views.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class AllModeRankFragment_ViewBinding implements Unbinder {
  private AllModeRankFragment target;

  @UiThread
  public AllModeRankFragment_ViewBinding(AllModeRankFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the lookup fails.
    target.rvAllRank = Utils.findRequiredViewAsType(source, R.id.rvAllRank, "field 'rvAllRank'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tvRank1, "field 'tvRank1'", TextView.class);
    target.tvYear1 = Utils.findRequiredViewAsType(source, R.id.tvYear1, "field 'tvYear1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tvRank2, "field 'tvRank2'", TextView.class);
    target.tvYear2 = Utils.findRequiredViewAsType(source, R.id.tvYear2, "field 'tvYear2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tvRank3 = Utils.findRequiredViewAsType(source, R.id.tvRank3, "field 'tvRank3'", TextView.class);
    target.tvYear3 = Utils.findRequiredViewAsType(source, R.id.tvYear3, "field 'tvYear3'", TextView.class);
    target.llRank1 = Utils.findRequiredViewAsType(source, R.id.llRank1, "field 'llRank1'", LinearLayout.class);
    target.llRank2 = Utils.findRequiredViewAsType(source, R.id.llRank2, "field 'llRank2'", LinearLayout.class);
    target.llRank3 = Utils.findRequiredViewAsType(source, R.id.llRank3, "field 'llRank3'", LinearLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.llRank, "field 'llRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllModeRankFragment target = this.target;
    // Allows a single unbind: target is cleared before the fields, so a second call finds it null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllRank = null;
    target.iv1 = null;
    target.tvRank1 = null;
    target.tvYear1 = null;
    target.iv2 = null;
    target.tvRank2 = null;
    target.tvYear2 = null;
    target.iv3 = null;
    target.tvRank3 = null;
    target.tvYear3 = null;
    target.llRank1 = null;
    target.llRank2 = null;
    target.llRank3 = null;
    target.llRank = null;
  }
}
