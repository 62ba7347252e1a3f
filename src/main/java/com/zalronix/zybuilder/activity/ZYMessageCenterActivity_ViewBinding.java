/*
 * Assigns ten view fields of ZYMessageCenterActivity from the layout and attaches click listeners
 * to three of them. Two further views, back and mark-all-read, are found only so clicks on them
 * can be handled. Each clickable view is remembered in its own field so that unbind() can detach
 * it later.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;

/**
 * Binds the views of ZYMessageCenterActivity and routes five clicks to its onClick; unbind()
 * reverses every assignment made here.
 */
public class ZYMessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which also marks a repeated unbind.
   */
  private ZYMessageCenterActivity target;

  private View rightBackView;

  private View allReadView;

  private View rightDeleteView;

  private View btnDeleteView;

  private View selectAllView;

  @UiThread
  public ZYMessageCenterActivity_ViewBinding(ZYMessageCenterActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMessageCenterActivity_ViewBinding(final ZYMessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both presence and type; a missing id or a wrong widget type
    // fails here with the quoted field name.
    target.activityMessageCenterRv = Utils.findRequiredViewAsType(source, R.id.activity_message_center_rv, "field 'activityMessageCenterRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.top_title_right_content_tv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'top_title_right_content_tv'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    // Every listener calls the same onClick, which tells the sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
    target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
    rightDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    // Back and mark-all-read are looked up only for their clicks; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    rightBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllRead, "method 'onClick'");
    allReadView = view;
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
    ZYMessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMessageCenterRv = null;
    target.smartRefreshLayout = null;
    target.top_title_right_content_tv = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mTvSelectNum = null;
    target.btn_delete = null;
    target.top_title_right_delete = null;
    target.multipleStatusView = null;
    target.mLlMycollectionBottomDialog = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listener classes hold.
    rightBackView.setOnClickListener(null);
    rightBackView = null;
    allReadView.setOnClickListener(null);
    allReadView = null;
    rightDeleteView.setOnClickListener(null);
    rightDeleteView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
