/*
 * Popup offering two question categories whose names come from the directoryName string array.
 * initView loads the names, makes this popup the click listener for both title views, and gives
 * the window a white background, focus, outside-touch closing and the TopInOutStyle animation. A
 * tap reports the category index and its name to QuestionSelectListener and dismisses the popup,
 * and dismissing restores the host activity's window alpha to 1.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class QuestionTypePopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String[] directoryNames;

    private TextView titleOneView;
    private TextView titleTwoView;

    private QuestionSelectListener listener;

    public QuestionTypePopup(Activity activity) {
        // Fills the width and wraps the content height.
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public QuestionTypePopup(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // The names are read once here; onClick uses entries 0 and 1, so the array needs at least
        // two items.
        this.directoryNames = activity.getResources().getStringArray(R.array.directoryName);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.window_question, null);
        setContentView(rootView);
        titleOneView = (TextView) rootView.findViewById(R.id.questions_titleOne);
        titleTwoView = (TextView) rootView.findViewById(R.id.questions_titleTwo);
        titleOneView.setOnClickListener(this);
        titleTwoView.setOnClickListener(this);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);

        // Sets the activity window back to full opacity whenever the popup closes, however it is
        // closed.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        setAnimationStyle(R.style.TopInOutStyle);
    }

    private void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = f;
        activity.getWindow().setAttributes(attributes);
    }

    public void setSelectListener(QuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // titleOne reports mode 0 with directoryNames[0] and titleTwo reports mode 1 with
        // directoryNames[1]; without a listener the tap still dismisses.
        switch (v.getId()) {
            case R.id.questions_titleOne:
                if (listener != null) {
                    listener.onQuestionSelected(0, directoryNames[0]);
                }
                dismiss();
                break;
            case R.id.questions_titleTwo:
                if (listener != null) {
                    listener.onQuestionSelected(1, directoryNames[1]);
                }
                dismiss();
                break;
        }
    }

    public interface QuestionSelectListener {
        void onQuestionSelected(int questionMode, String questionName);
    }
}
