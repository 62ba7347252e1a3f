/*
 * Looks up the views of the activity's layout, stores them in the activity's fields, and sends
 * clicks on four of them (btn_delete, select_all, top_title_right_delete, top_title_right_back) to
 * the activity's single onClick. The constructor must run after the layout is set, because each
 * ButterKnife Utils lookup throws when a required id is absent or has the wrong class, and puts
 * the quoted description in its message. unbind reverses both steps and may be called only once
 * per binding.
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

import com.zalronix.zybuilder.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYHistoricalNewsActivity_ViewBinding implements Unbinder {
    private ZYHistoricalNewsActivity target;
    /**
     * Kept only so unbind can detach the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View rightBackView;
    private View btnDeleteView;
    private View selectAllView;
    private View rightDeleteView;

    @UiThread
    public ZYHistoricalNewsActivity_ViewBinding(ZYHistoricalNewsActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHistoricalNewsActivity_ViewBinding(final ZYHistoricalNewsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the view is found once
        // and then cast.
        View view;
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
        btnDeleteView = view;
        // A DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
        selectAllView = view;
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
        target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
        target.activityConsultationRv = Utils.findRequiredViewAsType(source, R.id.acticity_historical_rv, "field 'activityConsultationRv'", RecyclerView.class);
        target.activityHistoricalPtr = Utils.findRequiredViewAsType(source, R.id.activity_historical_ptr, "field 'activityHistoricalPtr'", PtrClassicFrameLayout.class);
        // top_title_right_back has no field in the activity; it is looked up only to attach the
        // click listener.
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        rightBackView = view;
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
        ZYHistoricalNewsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSelectNum = null;
        target.mBtnDelete = null;
        target.btn_delete = null;
        target.mSelectAll = null;
        target.top_title_right_delete = null;
        target.mLlMycollectionBottomDialog = null;
        target.activityConsultationRv = null;
        target.activityHistoricalPtr = null;

        // Listeners are removed because each anonymous listener holds target, so a view kept alive
        // elsewhere would otherwise keep the activity alive.
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        rightDeleteView.setOnClickListener(null);
        rightDeleteView = null;
        rightBackView.setOnClickListener(null);
        rightBackView = null;
    }
}
