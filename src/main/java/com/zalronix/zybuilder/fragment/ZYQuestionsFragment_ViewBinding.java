/*
 * Connects a ZYQuestionsFragment to the views of an inflated layout and later releases them. The
 * constructor looks up each required view in source by id and stores most of them in the
 * fragment's fields. For seven clickable views it installs a DebouncingOnClickListener that
 * forwards to the fragment's single onClick method, so the fragment must tell those views apart by
 * id. Those seven views are also kept in this object's own fields so that unbind can detach the
 * listeners. unbind works once after construction; a second call throws.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.mycustomcardview.MyCustomCardView;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

public class ZYQuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private ZYQuestionsFragment target;

    /**
     * Held only so that unbind can remove the click listeners. The views for ivKeFu,
     * iv_home_contuine_close and tv_home_contuine_send are kept only here and are never assigned
     * to the fragment.
     */
    private View viewSignUndone,
            viewSignDone,
            viewKeFu,
            viewContinueClose,
            viewIvMore,
            viewIvMsg,
            viewContinueSend;

    @UiThread
    public ZYQuestionsFragment_ViewBinding(final ZYQuestionsFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail when the id is absent from source, and the quoted text
        // names the field in that failure. findRequiredViewAsType also checks the view's type.
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
        // A single lookup serves both the field and the click listener, and castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onClick'");
        target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        viewIvMsg = view;
        // The debouncing listener ignores clicks that follow the first in quick succession, so a
        // fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTop'", RelativeLayout.class);
        // viewTop is bound as a plain View, so its type is not checked.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.tv_sign_undone, "field 'tvSignUndone' and method 'onClick'");
        target.tvSignUndone = Utils.castView(view, R.id.tv_sign_undone, "field 'tvSignUndone'", TextView.class);
        viewSignUndone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_done, "field 'tvSignDone' and method 'onClick'");
        target.tvSignDone = Utils.castView(view, R.id.tv_sign_done, "field 'tvSignDone'", TextView.class);
        viewSignDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.customCV = Utils.findRequiredViewAsType(source, R.id.custom_cv, "field 'customCV'", MyCustomCardView.class);
        target.tVContuineContent = Utils.findRequiredViewAsType(source, R.id.tv_home_contuine_content, "field 'tVContuineContent'", TextView.class);

        // Only a click handler is bound here, and the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.ivKeFu, "method 'onClick'");
        viewKeFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_contuine_close, "method 'onClick'");
        viewContinueClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_contuine_send, "method 'onClick'");
        viewContinueSend = view;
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
        // Copied to a local before the field is cleared, so the fragment's fields can still be
        // nulled afterwards.
        ZYQuestionsFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing this first makes any later unbind call throw instead of touching views that
        // were already released.
        this.target = null;

        // Nulling the fragment's view fields lets it drop the old view hierarchy while the
        // fragment itself lives on.
        target.ivNotice = null;
        target.ivMsg = null;
        target.ivMore = null;
        target.slidingTabLayout = null;
        target.vpHome = null;
        target.rlTop = null;
        target.viewTop = null;
        target.tvSignUndone = null;
        target.tvSignDone = null;
        target.customCV = null;
        target.tVContuineContent = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep the fragment reachable from the views.
        viewIvMsg.setOnClickListener(null);
        viewIvMsg = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewSignUndone.setOnClickListener(null);
        viewSignUndone = null;
        viewSignDone.setOnClickListener(null);
        viewSignDone = null;
        viewKeFu.setOnClickListener(null);
        viewKeFu = null;
        viewContinueClose.setOnClickListener(null);
        viewContinueClose = null;
        viewContinueSend.setOnClickListener(null);
        viewContinueSend = null;
    }
}
