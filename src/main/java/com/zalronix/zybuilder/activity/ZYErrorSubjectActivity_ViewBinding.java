/*
 * Connects ZYErrorSubjectActivity's fields to sixteen layout views and routes taps on six of them
 * to the activity's single onClick. The six are the two back buttons, the error test layout, the
 * delete text in the title, select all and the bottom delete button. Lookups run in the
 * constructor against the decor view. unbind clears the sixteen fields first, then detaches the
 * six listeners through the references kept here, and it throws if called a second time.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYErrorSubjectActivity_ViewBinding implements Unbinder {
    private ZYErrorSubjectActivity target;

    /**
     * One reference per clickable view, so unbind can remove each listener; viewTopTitleBack has
     * no matching activity field.
     */
    private View viewActivityHistoricalTestBack;
    private View viewActivityErrorTestLayout;
    private View viewTopTitleRightDelete;
    private View viewSelectAll;
    private View viewBtnDelete;
    private View viewTopTitleBack;

    @UiThread
    public ZYErrorSubjectActivity_ViewBinding(ZYErrorSubjectActivity target) {
        // The decor view is the search root, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYErrorSubjectActivity_ViewBinding(final ZYErrorSubjectActivity target, View source) {
        this.target = target;

        View view;
        // This view becomes both a field and a click source, so it is found once, cast, stored and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack' and method 'onClick'");
        // castView throws if the view is not an ImageView, so the field is only ever assigned a
        // view of the declared type.
        target.activityHistoricalTestBack = Utils.castView(view, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack'", ImageView.class);
        viewActivityHistoricalTestBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler here calls the same onClick, which has to distinguish the six
                // sources by the view it receives.
                target.onClick(p0);
            }
        });
        target.slMyErrorTab = Utils.findRequiredViewAsType(source, R.id.slMyErrorTab, "field 'slMyErrorTab'", SlidingTabLayout.class);
        target.vpMyError = Utils.findRequiredViewAsType(source, R.id.vpMyError, "field 'vpMyError'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_error_test_layout, "field 'activityErrorTestLayout' and method 'onClick'");
        target.activityErrorTestLayout = Utils.castView(view, R.id.activity_error_test_layout, "field 'activityErrorTestLayout'", LinearLayout.class);
        viewActivityErrorTestLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field names and ids differ here: these lookups use the activity_error_subject ids.
        // The mapping is fixed by the ids, not by the names.
        target.activityCollectionTestRv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_rv, "field 'activityCollectionTestRv'", RecyclerView.class);
        target.activityCollectionTestTv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_tv, "field 'activityCollectionTestTv'", TextView.class);
        // Looked up as PtrClassicFrameLayout; a layout view of another type makes the lookup
        // throw.
        target.activityErrorTestPtr = Utils.findRequiredViewAsType(source, R.id.activity_error_test_ptr, "field 'activityErrorTestPtr'", PtrClassicFrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.error_tab_layout_ll = Utils.findRequiredViewAsType(source, R.id.error_tab_layout_ll, "field 'error_tab_layout_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
        target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
        viewTopTitleRightDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // gray_layout is bound as a plain View with no type check or listener.
        target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
        target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_ll, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view has id delete and gets no listener; the clickable delete button is the
        // btn_delete view below.
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        // btn_delete is cast to RelativeLayout, so the layout must use that type for this id.
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found only for its click method, like the back buttons in the other bindings.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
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
        ZYErrorSubjectActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields are cleared before any listener is removed, and the listeners are
        // reached through this class's own references.
        target.activityHistoricalTestBack = null;
        target.slMyErrorTab = null;
        target.vpMyError = null;
        target.activityErrorTestLayout = null;
        target.activityCollectionTestRv = null;
        target.activityCollectionTestTv = null;
        target.activityErrorTestPtr = null;
        target.tabLayout = null;
        target.error_tab_layout_ll = null;
        target.top_title_right_delete = null;
        target.gray_layout = null;
        target.mLlMycollectionBottomDialog = null;
        target.mTvSelectNum = null;
        target.mSelectAll = null;
        target.mBtnDelete = null;
        target.btn_delete = null;

        // Each listener is removed and its reference dropped, so the binding holds no views after
        // unbind.
        viewActivityHistoricalTestBack.setOnClickListener(null);
        viewActivityHistoricalTestBack = null;
        viewActivityErrorTestLayout.setOnClickListener(null);
        viewActivityErrorTestLayout = null;
        viewTopTitleRightDelete.setOnClickListener(null);
        viewTopTitleRightDelete = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
