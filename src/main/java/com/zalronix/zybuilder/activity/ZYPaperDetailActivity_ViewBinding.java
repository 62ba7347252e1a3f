/*
 * Connects ZYPaperDetailActivity to its layout. Each annotated field is looked up by id under a
 * root view and assigned, and the four clickable views get a DebouncingOnClickListener that
 * forwards to activity.onClick. References to those four views are kept so that unbind can remove
 * their listeners. unbind clears the activity's view fields and listeners once, and a second call
 * throws IllegalStateException.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYPaperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private ZYPaperDetailActivity activity;
    private View redoButton;
    private View continueButton;
    private View startButton;
    /**
     * The back arrow has no field in the activity, so this is its only reference.
     */
    private View backButton;

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(ZYPaperDetailActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(final ZYPaperDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        activity.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleView'", TextView.class);
        activity.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.paper_details_kaoshi_type, "field 'mPaperTypeView'", TextView.class);
        activity.mPaperNameView = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview, "field 'mPaperNameView'", TextView.class);
        activity.mPaperCountView = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview, "field 'mPaperCountView'", TextView.class);
        activity.mTimeView = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview, "field 'mTimeView'", TextView.class);
        activity.mManFenView = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview, "field 'mManFenView'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.paper_redo_button, "field 'mRedoButton' and method 'onClick'");
        activity.mRedoButton = view;
        redoButton = view;
        // Every listener forwards to the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.paper_continue_button, "field 'mCotinueButton' and method 'onClick'");
        // Looked up as a plain View for the listener, then cast so the field holds a TextView.
        activity.mCotinueButton = Utils.castView(view, R.id.paper_continue_button, "field 'mCotinueButton'", TextView.class);
        continueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        activity.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        view = Utils.findRequiredView(source, R.id.paper_start_button, "field 'mStartButton' and method 'onClick'");
        activity.mStartButton = view;
        startButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.paperMPaperDec = Utils.findRequiredViewAsType(source, R.id.paper_mPaperDec, "field 'paperMPaperDec'", TextView.class);
        // The description names only the method, since no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPaperDetailActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call hits the exception above.
        this.activity = null;

        target.mTopTitleView = null;
        target.mPaperTypeView = null;
        target.mPaperNameView = null;
        target.mPaperCountView = null;
        target.mTimeView = null;
        target.mManFenView = null;
        target.mRedoButton = null;
        target.mCotinueButton = null;
        target.mDivider = null;
        target.mStartButton = null;
        target.paperMPaperDec = null;

        // Detaching the listeners drops their reference to the activity.
        redoButton.setOnClickListener(null);
        redoButton = null;
        continueButton.setOnClickListener(null);
        continueButton = null;
        startButton.setOnClickListener(null);
        startButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
