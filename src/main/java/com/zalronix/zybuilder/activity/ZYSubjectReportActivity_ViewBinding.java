/*
 * Binds the views of ZYSubjectReportActivity into its fields and routes six of them to its onClick
 * method. The second constructor walks the given root view once, looking up each id, checking its
 * type and storing it on the target; the first constructor feeds it the window's decor view. The
 * six clickable views are also kept in this object's own fields so that unbind can later detach
 * their listeners. unbind nulls every bound field and listener and may run only once per binding;
 * a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.ArcProgress;

/**
 * 报告页面
 */
public class ZYSubjectReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, and that null is the marker
     * that the bindings are cleared.
     */
    private ZYSubjectReportActivity target;
    /**
     * Views kept only so unbind can remove the click listeners set on them; each one is also
     * stored on the target under its own field name.
     */
    private View viewReportErrorSubjectJiexi;
    private View viewReportAllSubjectJiexi;
    private View viewReportRedo;
    private View viewSubjectBtn;
    private View viewTopShare;
    private View viewTopTitleBack;

    @UiThread
    public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target) {
        // Uses the window's decor view as the search root, so any id in the whole activity window
        // can be found; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view; every id below must exist under source, and the
     * target's fields must be non-private so they can be assigned from this class.
     */
    @UiThread
    public ZYSubjectReportActivity_ViewBinding(final ZYSubjectReportActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call looks up the id under source and casts it to the given
        // class. It throws an exception whose message includes the quoted field description when
        // the id is missing or the view is of another type, so a layout change that drops or
        // retypes one of these ids breaks binding when the screen opens rather than later.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dati_report_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'mArcProgress'", ArcProgress.class);
        target.mDefenTwoTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defentwo, "field 'mDefenTwoTextview'", TextView.class);
        target.mZhengQueLvTextView = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv, "field 'mZhengQueLvTextView'", TextView.class);
        target.mSpendTimeView = Utils.findRequiredViewAsType(source, R.id.report_use_time, "field 'mSpendTimeView'", TextView.class);
        target.mZongFenView = Utils.findRequiredViewAsType(source, R.id.report_zongfen, "field 'mZongFenView'", TextView.class);
        target.datiTopArcProgress = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress, "field 'datiTopArcProgress'", RelativeLayout.class);
        target.activitySubjectReportRl = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl, "field 'activitySubjectReportRl'", RelativeLayout.class);
        // This field is cast to ArcProgress like mArcProgress, so the layout must declare
        // report_defen_progress_text with that class.
        target.reportDefenProgressText = Utils.findRequiredViewAsType(source, R.id.report_defen_progress_text, "field 'reportDefenProgressText'", ArcProgress.class);
        target.activitySubjectNumber = Utils.findRequiredViewAsType(source, R.id.activity_subject_number, "field 'activitySubjectNumber'", TextView.class);
        target.activitySubjectNumberTotal = Utils.findRequiredViewAsType(source, R.id.activity_subject_number_total, "field 'activitySubjectNumberTotal'", TextView.class);
        target.datiTopArcProgressText = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress_text, "field 'datiTopArcProgressText'", RelativeLayout.class);
        target.reportDefenZhengquelvText = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv_text, "field 'reportDefenZhengquelvText'", TextView.class);
        target.reportUseTimeText = Utils.findRequiredViewAsType(source, R.id.report_use_time_text, "field 'reportUseTimeText'", TextView.class);
        target.activitySubjectAll = Utils.findRequiredViewAsType(source, R.id.activity_subject_all, "field 'activitySubjectAll'", LinearLayout.class);
        target.reportZongfenText = Utils.findRequiredViewAsType(source, R.id.report_zongfen_text, "field 'reportZongfenText'", TextView.class);
        target.activitySubjectReportRlTwo = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl_two, "field 'activitySubjectReportRlTwo'", RelativeLayout.class);
        // Two-step binding for views that are both fields and click targets: findRequiredView
        // keeps the untyped view for the listener, then castView checks the type for the field;
        // the description names both uses so an error message shows which one failed.
        viewReportErrorSubjectJiexi = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi' and method 'onClick'");
        target.reportErrorSubjectJiexi = Utils.castView(viewReportErrorSubjectJiexi, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi'", TextView.class);

        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable is
        // posted back to the main thread, and that flag is shared across these listeners, so a
        // quick double tap calls onClick once; all six forward to the same target.onClick, which
        // must tell the views apart by id.
        viewReportErrorSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewReportAllSubjectJiexi = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi' and method 'onClick'");
        target.reportAllSubjectJiexi = Utils.castView(viewReportAllSubjectJiexi, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi'", TextView.class);

        viewReportAllSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewReportRedo = Utils.findRequiredView(source, R.id.report_redo, "field 'reportRedo' and method 'onClick'");
        target.reportRedo = Utils.castView(viewReportRedo, R.id.report_redo, "field 'reportRedo'", TextView.class);

        viewReportRedo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activitySubjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_subject_title, "field 'activitySubjectTitle'", TextView.class);
        target.activitySubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_subject_title_tv, "field 'activitySubjectTitleTv'", TextView.class);
        // The share control is bound as a LinearLayout, not a TextView, so the whole layout is the
        // click target.
        viewTopShare = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
        target.topShareView = Utils.castView(viewTopShare, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);

        viewTopShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.datiReportTv = Utils.findRequiredViewAsType(source, R.id.dati_report_tv, "field 'datiReportTv'", TextView.class);
        target.linear_planner1 = Utils.findRequiredViewAsType(source, R.id.linear_planner1, "field 'linear_planner1'", LinearLayout.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
        target.planner_remind1 = Utils.findRequiredViewAsType(source, R.id.planner_remind1, "field 'planner_remind1'", TextView.class);
        target.iv_code1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'iv_code1'", ImageView.class);
        target.next_tv1 = Utils.findRequiredViewAsType(source, R.id.next_tv1, "field 'next_tv1'", TextView.class);
        target.linear_planner2 = Utils.findRequiredViewAsType(source, R.id.linear_planner2, "field 'linear_planner2'", LinearLayout.class);
        target.planner_remind2 = Utils.findRequiredViewAsType(source, R.id.planner_remind2, "field 'planner_remind2'", TextView.class);
        target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.next_tv2 = Utils.findRequiredViewAsType(source, R.id.next_tv2, "field 'next_tv2'", TextView.class);
        target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tvSubjectType, "field 'tvSubjectType'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        // The back view is cast to ImageView; its clicks reach the same onClick as the report
        // buttons.
        viewTopTitleBack = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(viewTopTitleBack, R.id.top_title_back, "field 'ivBack'", ImageView.class);

        viewTopTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.tcDeFen = Utils.findRequiredViewAsType(source, R.id.tcDeFen, "field 'tcDeFen'", TextView.class);
        target.tvZhengQueLv = Utils.findRequiredViewAsType(source, R.id.tvZhengQueLv, "field 'tvZhengQueLv'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tvMyTime, "field 'tvMyTime'", TextView.class);
        target.tvRemindTile = Utils.findRequiredViewAsType(source, R.id.tvRemindTile, "field 'tvRemindTile'", TextView.class);
        // activity_subject_bt is the last of the six click targets; its view is held in
        // viewSubjectBtn for unbind.
        viewSubjectBtn = Utils.findRequiredView(source, R.id.activity_subject_bt, "field 'tvSubjectBtn' and method 'onClick'");
        target.tvSubjectBtn = Utils.castView(viewSubjectBtn, R.id.activity_subject_bt, "field 'tvSubjectBtn'", TextView.class);

        viewSubjectBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tvLine2, "field 'tvLine2'", TextView.class);
        // line1 and line3 come back from findRequiredView with no cast, so any View subclass is
        // accepted for these ids.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tvLine4, "field 'tvLine4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the null check catches a second
        // unbind and the rest of the method still has the activity to clear.
        ZYSubjectReportActivity target = this.target;
        // A repeated unbind fails here with IllegalStateException instead of running on again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the activity stops referring to views of a
        // layout that is being torn down; this list must stay in step with the constructor when a
        // binding is added or removed.
        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mArcProgress = null;
        target.mDefenTwoTextview = null;
        target.mZhengQueLvTextView = null;
        target.mSpendTimeView = null;
        target.mZongFenView = null;
        target.datiTopArcProgress = null;
        target.activitySubjectReportRl = null;
        target.reportDefenProgressText = null;
        target.activitySubjectNumber = null;
        target.activitySubjectNumberTotal = null;
        target.datiTopArcProgressText = null;
        target.reportDefenZhengquelvText = null;
        target.reportUseTimeText = null;
        target.activitySubjectAll = null;
        target.reportZongfenText = null;
        target.activitySubjectReportRlTwo = null;
        target.reportErrorSubjectJiexi = null;
        target.reportAllSubjectJiexi = null;
        target.reportRedo = null;
        target.activitySubjectTitle = null;
        target.activitySubjectTitleTv = null;
        target.topShareView = null;
        target.datiReportTv = null;
        target.linear_planner1 = null;
        target.body = null;
        target.planner_remind1 = null;
        target.iv_code1 = null;
        target.next_tv1 = null;
        target.linear_planner2 = null;
        target.planner_remind2 = null;
        target.iv_name = null;
        target.tv_name = null;
        target.next_tv2 = null;
        target.tvSubjectType = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvTimeTitle = null;
        target.ivBack = null;
        target.llAll = null;
        target.tcDeFen = null;
        target.tvZhengQueLv = null;
        target.tvScore = null;
        target.tvMyTime = null;
        target.tvRemindTile = null;
        target.tvSubjectBtn = null;
        target.tvLine2 = null;
        target.line1 = null;
        target.line3 = null;
        target.tvLine4 = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the target; each view must be read for this call before its own field is nulled on
        // the following line.
        viewReportErrorSubjectJiexi.setOnClickListener(null);
        viewReportErrorSubjectJiexi = null;
        viewReportAllSubjectJiexi.setOnClickListener(null);
        viewReportAllSubjectJiexi = null;
        viewReportRedo.setOnClickListener(null);
        viewReportRedo = null;
        viewTopShare.setOnClickListener(null);
        viewTopShare = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewSubjectBtn.setOnClickListener(null);
        viewSubjectBtn = null;
    }
}
