/*
 * Full-screen guide overlay inflated from dialog_subject_user_guide that steps a user through
 * hints by taps. Views are registered with addGuideView, and setGuideStep highlights or hides the
 * first of them through guideLayout while toggling the pause and swipe buttons. A tap at step 0
 * advances to step 1, and a tap at step 1 or later calls the dismiss listener instead.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.DensityUtils;
import com.zalronix.zybuilder.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectUserGuideLayout extends FrameLayout implements View.OnClickListener {
    private Activity activity;
    private GuideLayout guideLayout;
    private View pauseButton, swipeButton, hintView;
    private OnDismissListener dismissListener;

    public SubjectUserGuideLayout(@NonNull Activity activity) {
        super(activity);
        initView(activity);
    }

    private void initView(Activity activity) {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.dialog_subject_user_guide, this);
        guideLayout = findViewById(R.id.guide_layout);
        int paddingBottom = this.activity.getResources().getDimensionPixelSize(R.dimen.height_30);
        // The top padding keeps the guide below the status bar, and the bottom padding reserves
        // height_30 in pixels.
        guideLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this.activity), 0, paddingBottom);
        // The whole overlay is the click target, so a tap anywhere advances the guide.
        setOnClickListener(this);

        pauseButton = findViewById(R.id.button_click_pause);
        swipeButton = findViewById(R.id.button_swipe_change);
    }

    /**
     * setGuideStep only ever uses the first registered view.
     */
    private List<View> guideViews = new ArrayList<>();

    public void addGuideView(View view) {
        guideViews.add(view);
    }

    private int guideStep = 0;

    /**
     * Step 0 shows the pause button and highlights the first guide view if one exists. Step 1
     * switches to the swipe button and hides that highlight, and any other value also hides the
     * whole overlay. Steps other than 0 call guideViews.get(0) directly, so a view must be added
     * before them.
     */
    public void setGuideStep(int step) {
        guideStep = step;
        if (step == 0) {
            pauseButton.setVisibility(VISIBLE);
            swipeButton.setVisibility(GONE);
            if (guideViews.size() > 0) {
                View view = guideViews.get(0);
                if (guideLayout != null)
                    guideLayout.showGuide(view);
            }
        } else if (step == 1) {
            pauseButton.setVisibility(GONE);
            swipeButton.setVisibility(VISIBLE);
            View view = guideViews.get(0);
            if (guideLayout != null)
                guideLayout.hideGuide(view);
        } else {
            pauseButton.setVisibility(GONE);
            swipeButton.setVisibility(VISIBLE);
            setVisibility(GONE);

            View view = guideViews.get(0);
            if (guideLayout != null)
                guideLayout.hideGuide(view);
        }

    }

    @Override
    public void onClick(View v) {
        // guideStep is pre-incremented before being passed, so from step 0 a tap calls
        // setGuideStep(1). Later taps only reach the listener, so tapping never moves the overlay
        // to step 2.
        if (guideStep < 1)
            setGuideStep(++guideStep);
        else if (dismissListener != null)
            dismissListener.onDismiss();

    }

    /**
     * Replaces any earlier listener; with null, taps after step 0 do nothing.
     */
    public void setOnDismisListener(OnDismissListener listener) {
        dismissListener = listener;

    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
